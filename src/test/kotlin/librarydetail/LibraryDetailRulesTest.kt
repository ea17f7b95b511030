/*
 * Tests LibraryDetailViewModel for the push-up exercise. The rules covered are: blank input is
 * refused; a saved max-reps value replaces the earlier one from the same day instead of adding a
 * row; removal deletes the stored value; and a new view model or a reopened LibraryDetailActivity
 * shows what is stored. The repository is an ExerciseLocalAdapter over the app database's exercise
 * test DAO. The last test walks from LibraryActivity's list into the detail screen. The UI helpers
 * first wait until their label is shown, then click or type through Compose semantics actions.
 */
package librarydetail

import start.texts
import start.semanticsNodes
import start.clickTarget
import android.content.Context
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import com.melrelia.tabits.presentation.library.detail.LibraryDetailActivity
import com.melrelia.tabits.presentation.library.list.LibraryActivity
import org.robolectric.Robolectric
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.repository.ExerciseLocalAdapter
import app.platform.ServiceFactory
import app.trainingplan.ExerciseTestResultLoader
import app.workout.Exercise
import com.melrelia.tabits.local.datasource.data.impl.WorkoutsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LibraryDetailRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Created lazily, so the database opens only when a test first uses the repository.
     */
    private val repository by lazy {
        ExerciseLocalAdapter(ExerciseTestResultLoader(ServiceFactory.getDatabase(context).exerciseTestDao()))
    }

    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    /**
     * Each call makes a new view model, reading the saved-state key as "PUSH_UP", the same
     * exercise that stored() queries.
     */
    private fun detail() = LibraryDetailViewModel(SavedStateHandle(mapOf(LibraryDetailViewModel.EXERCISE_KEY to "PUSH_UP")), repository)

    /**
     * Gives the max reps of every stored result, so the list size is the row count.
     */
    private fun stored() = runBlocking { repository.getTestResults(Exercise.PUSH_UP).getOrThrow().map { it.maxReps } }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // A frame's time passes, so the screen's effects and recompositions run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun anEmptyValueIsRefusedAndASavedValueIsKeptAndReplacedTheSameDay() {
        val viewModel = detail()
        // Whitespace-only input counts as empty and sets the refusal flag on save.
        viewModel.onFirstDialogInputChanged("  ")
        viewModel.onFirstDialogInputSaveClick()
        assertTrue(viewModel.uiState.value.inputRefused)
        // Entering "12" through this second input path clears the refusal.
        viewModel.onFirstDialogInputFlow("12")
        assertTrue(!viewModel.uiState.value.inputRefused)
        viewModel.onFirstDialogSaveFlow()
        await { viewModel.uiState.value.kept?.maxReps == 12 }
        viewModel.onFirstDialogInputChanged("15")
        viewModel.onFirstDialogInputSaveClick()
        await { viewModel.uiState.value.kept?.maxReps == 15 }
        // A single row holding 15, so the second save on the same day replaced the first.
        assertEquals(listOf(15), stored())
        val reopened = detail()
        // The new view model loads the value from the database, not from the earlier view model.
        await { reopened.uiState.value.kept?.maxReps == 15 }
    }

    @Test
    fun removingDeletesTheKeptValueAndRemovingNothingIsANoOp() {
        val viewModel = detail()
        // Removing when nothing is kept must not fail or change anything; the test then goes on to
        // save as normal.
        viewModel.onFirstDialogRemoveFlow()
        viewModel.onFirstDialogInputChanged("9")
        viewModel.onFirstDialogInputSaveClick()
        await { viewModel.uiState.value.kept?.maxReps == 9 }
        viewModel.onFirstDialogInputRemoveClick()
        await { viewModel.uiState.value.kept == null }
        // The row is gone from the database as well as from the view model's state.
        assertEquals(emptyList<Int>(), stored())
        // A fresh view model is read without waiting, and it shows nothing kept.
        assertNull(detail().uiState.value.kept)
    }

    // The job: from the library's list to a detail whose saved value is kept when it is opened again.

    @Test
    fun fromTheLibraryToADetailWhoseSavedValueIsKept() {
        val libraryController = Robolectric.buildActivity(LibraryActivity::class.java).setup()
        val library = libraryController.get()
        click(library, "Push up")
        // The start is recorded only after the click's effects run, so the test waits for it
        // before reading the intent.
        await { shadowOf(library).peekNextStartedActivity() != null }
        val intent = shadowOf(library).nextStartedActivity
        assertEquals(LibraryDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(LibraryDetailActivity::class.java, intent).setup()
        // Before any save, the screen shows the empty state.
        shown(detail.get(), "No max reps saved")
        type(detail.get(), "Max reps", "12")
        click(detail.get(), "Save")
        shown(detail.get(), "Max reps: 12")
        // The first detail screen is destroyed before the same intent opens a new one, so only
        // stored data can explain the value shown.
        detail.pause().stop().destroy()
        val reopened = Robolectric.buildActivity(LibraryDetailActivity::class.java, intent).setup()
        shown(reopened.get(), "Max reps: 12")
        // One row holding 12 is stored.
        assertEquals(listOf(12), stored())
    }

    private fun nodes(activity: Activity): List<SemanticsNode> = semanticsNodes(activity.window.decorView)

    /**
     * Waits until some node's texts contain the exact string given.
     */
    private fun shown(activity: Activity, text: String) = await { nodes(activity).any { text in texts(it) } }

    private fun click(activity: Activity, label: String) {
        shown(activity, label)
        // Among all nodes with the label, the first that has a click target is used.
        val node = nodes(activity).filter { label in texts(it) }
            .firstNotNullOf { clickTarget(it) }
        node.config[SemanticsActions.OnClick].action!!()
        // The click's effects run on the main looper before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(activity: Activity, label: String, text: String) {
        shown(activity, label)
        // A field matches when its own texts or its direct children's texts contain the label.
        val field = nodes(activity).first { SemanticsActions.SetText in it.config && (texts(it) + it.children.flatMap(::texts)).contains(label) }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
