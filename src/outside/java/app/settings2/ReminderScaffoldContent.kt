/*
 * Chooses between two outputs on each run: when reminderState.f is true only h.a_2.b is called.
 * Otherwise, DynamicFlashcardContent and ReminderDetailsContent are each wrapped by j0.d_2.e under
 * a fixed key and passed, together with sheetState, to androidx.compose.material.a_2.a.
 */
package app.settings2

import F.l0_2
import S.y1_2
import android.content.Context
import z.x0_2

class ReminderScaffoldContent(
    val reminderState: B9.n_2,
    val sheetState: y1_2,
    val titleRes: Int,
    val onConfirm: (Any?) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val navController: x0_2,
    val onBack: () -> Unit,
    val onSave: () -> Unit,
    val context: Context,
    val onDeleteAction: () -> Unit,
    val onSkipAction: () -> Unit,
    val onPick: (Any?) -> Unit,
    val onSelect: (Any?) -> Unit
) : Function3<l0_2, b0.o_2, Int, Unit> {
    override fun invoke(it: l0_2, composer: b0.o_2, changed: Int) {
        // Bit 16 must be set and bit 1 clear: 16 or 20 qualify, 17 does not; only then is
        // composer.y() checked.
        if ((changed and 17) == 16 && composer.y()) {
            composer.O()
        } else {
            val state = reminderState
            if (state.f) {
                composer.U(-924122336)
                h.a_2.b(0, composer)
                composer.q(false)
            } else {
                composer.U(-923853380)
                val headerContent = j0.d_2.e(1643646523, DynamicFlashcardContent(titleRes, 0, state, onConfirm, onDismiss), composer)
                // Arguments are positional: onBack and onSave become onEditClick and
                // onDeleteClick, and onDeleteAction and onSkipAction become onDateClick and
                // onToggleClick.
                val detailsContent = j0.d_2.e(640393954, ReminderDetailsContent(navController, reminderState, onBack, onSave, context, onDeleteAction, onSkipAction, onPick, onSelect), composer)
                androidx.compose.material.a_2.a(headerContent, null, sheetState, false, null, 0.0f, 0L, 0L, 0L, detailsContent, composer, 805306886)
                composer.q(false)
            }
        }
    }
}
