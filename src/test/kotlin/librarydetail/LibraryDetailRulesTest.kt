package librarydetail

import android.content.Context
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
    private val repository by lazy {
        ExerciseLocalAdapter(ExerciseTestResultLoader(ServiceFactory.getDatabase(context).exerciseTestDao()))
    }

    @After
    fun tearDown() {
        WorkoutsDatabase.instance?.close()
        WorkoutsDatabase.instance = null
    }

    private fun detail() = LibraryDetailViewModel(SavedStateHandle(mapOf(LibraryDetailViewModel.EXERCISE_KEY to "PUSH_UP")), repository)

    private fun stored() = runBlocking { repository.getTestResults(Exercise.PUSH_UP).getOrThrow().map { it.maxReps } }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun anEmptyValueIsRefusedAndASavedValueIsKeptAndReplacedTheSameDay() {
        val viewModel = detail()
        viewModel.onFirstDialogInputChanged("  ")
        viewModel.onFirstDialogInputSaveClick()
        assertTrue(viewModel.uiState.value.inputRefused)
        viewModel.onFirstDialogInputFlow("12")
        assertTrue(!viewModel.uiState.value.inputRefused)
        viewModel.onFirstDialogSaveFlow()
        await { viewModel.uiState.value.kept?.maxReps == 12 }
        viewModel.onFirstDialogInputChanged("15")
        viewModel.onFirstDialogInputSaveClick()
        await { viewModel.uiState.value.kept?.maxReps == 15 }
        assertEquals(listOf(15), stored())
        val reopened = detail()
        await { reopened.uiState.value.kept?.maxReps == 15 }
    }

    @Test
    fun removingDeletesTheKeptValueAndRemovingNothingIsANoOp() {
        val viewModel = detail()
        viewModel.onFirstDialogRemoveFlow()
        viewModel.onFirstDialogInputChanged("9")
        viewModel.onFirstDialogInputSaveClick()
        await { viewModel.uiState.value.kept?.maxReps == 9 }
        viewModel.onFirstDialogInputRemoveClick()
        await { viewModel.uiState.value.kept == null }
        assertEquals(emptyList<Int>(), stored())
        assertNull(detail().uiState.value.kept)
    }
}
