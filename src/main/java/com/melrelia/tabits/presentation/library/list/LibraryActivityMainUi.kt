/*
 * Shows the exercise list from LibraryViewModel and opens the detail screen for each exercise that
 * the view model emits on openDetail. Row taps go to the caller through onClick, and the screen
 * itself starts an activity only when openDetail emits. The list and the navigation events both
 * come from the one view model passed in, so that view model must both hold the exercises and emit
 * openDetail.
 */
package com.melrelia.tabits.presentation.library.list

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.workout.Exercise
import com.melrelia.tabits.R
import com.melrelia.tabits.presentation.library.detail.LibraryDetailActivity
import library.LibraryViewModel
import librarydetail.LibraryDetailViewModel

/** The exercise library: one row per exercise; a tap calls [onClick], and the detail opens. */
@Composable
fun LibraryActivityMainUi(onClick: (Exercise) -> Unit, viewModel: LibraryViewModel = viewModel()) {
    // Collected only while the lifecycle is at least started, so the list stops updating in the
    // background and picks up the latest value on return.
    val exercises by viewModel.exercises.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the view model, so the collection starts once and restarts only if a different view
    // model is passed. Each emitted exercise launches the detail activity with the exercise's enum
    // name as the extra, for example PUSH_UP rather than its label.
    LaunchedEffect(viewModel) {
        viewModel.openDetail.collect { exercise ->
            context.startActivity(
                Intent(context, LibraryDetailActivity::class.java)
                    .putExtra(LibraryDetailViewModel.EXERCISE_KEY, exercise.name)
            )
        }
    }
    AppTheme(false) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.safeDrawingPadding()) {
                Text(
                    stringResource(R.string.library_title),
                    Modifier.padding(16.dp),
                    style = MaterialTheme.typography.headlineSmall,
                )
                LazyColumn {
                    items(exercises) { exercise ->
                        Text(
                            exerciseLabel(exercise),
                            Modifier.fillMaxWidth().clickable { onClick(exercise) }.padding(16.dp),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

/** An exercise's name as shown: "PUSH_UP" reads "Push up". */
fun exerciseLabel(exercise: Exercise): String =
    exercise.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
