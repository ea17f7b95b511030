/*
 * Draws the library detail's input card from LibraryDetailViewModel's state: the exercise label,
 * the kept max reps or a no-value line, a numeric field for a new value, and Save and Remove
 * buttons. The card only reads state. Typing, saving and removing go straight to the caller's
 * callbacks, so any change on screen comes from the caller acting on them and the view model
 * emitting a new state.
 */
package com.melrelia.tabits.presentation.library.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrelia.tabits.R
import com.melrelia.tabits.presentation.library.list.exerciseLabel
import librarydetail.LibraryDetailViewModel

/**
 * The detail's input card: the exercise's name and kept max reps, a field for a new value, and
 * Save and Remove, each reported through the handlers the activity binds.
 */
@Composable
fun LibraryDetailInputDialog(
    onValueChanged: (String) -> Unit,
    onSaveClick: () -> Unit,
    onRemoveClick: () -> Unit,
    viewModel: LibraryDetailViewModel = viewModel(),
) {
    // By default the view model comes from the nearest ViewModelStoreOwner, so the card shares the
    // host's instance.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    AppTheme(false) {
        Surface(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(exerciseLabel(state.exercise), style = MaterialTheme.typography.titleLarge)
                // With a kept value of 12, this shows the max-reps string filled with 12; with
                // nothing kept, it shows the no-value string.
                Text(
                    state.kept?.let { stringResource(R.string.library_max_reps, it.maxReps) }
                        ?: stringResource(R.string.library_no_value)
                )
                // The field shows state.input, so typed text appears only once the caller feeds it
                // back into the state. inputRefused turns on both the error look and the refusal
                // text.
                OutlinedTextField(
                    value = state.input,
                    onValueChange = onValueChanged,
                    label = { Text(stringResource(R.string.library_max_reps_label)) },
                    isError = state.inputRefused,
                    supportingText = if (state.inputRefused) {
                        { Text(stringResource(R.string.library_value_refused)) }
                    } else null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = onSaveClick) { Text(stringResource(R.string.library_save)) }
                    // Remove is disabled while nothing is kept, so onRemoveClick fires only when
                    // there is a value to remove.
                    OutlinedButton(onClick = onRemoveClick, enabled = state.kept != null) {
                        Text(stringResource(R.string.library_remove))
                    }
                }
            }
        }
    }
}
