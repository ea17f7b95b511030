package app.planner.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme as M2MaterialTheme
import androidx.compose.material.OutlinedTextField as M2OutlinedTextField
import androidx.compose.material.Text as M2Text
import app.ui.AppColors

// Moved out of the merged Divider.kt (outside) so the create form can use it.

@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    helperText: String? = null,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    Column(modifier = modifier) {
        M2OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            textStyle = M2MaterialTheme.typography.body1,
            label = { M2Text(label) },
            trailingIcon = trailingIcon,
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedLabelColor = M2MaterialTheme.colors.onSurface,
                textColor = M2MaterialTheme.colors.onSurface,
                focusedBorderColor = AppColors.focusedBorder,
                unfocusedBorderColor = AppColors.unfocusedBorder,
                errorBorderColor = M2MaterialTheme.colors.error,
                cursorColor = M2MaterialTheme.colors.onSurface,
            )
        )
        if (helperText != null) {
            M2Text(
                text = helperText,
                modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 4.dp),
                color = M2MaterialTheme.colors.onSurface.copy(alpha = 0.7f),
                style = M2MaterialTheme.typography.body1
            )
        }
    }
}
