/*
 * Provides two composable slot bodies, one taking a host state and one drawing a label, with
 * prebuilt instances of kind 0 and 1 in the companion object.
 */
package app.task

import F.t0_2
import S.Z2_2
import S.b3_2
import S.l2
import T4.e_2
import androidx.compose.runtime.Composable
import app.theme.AppColors
import com.melrelia.tabits.timer.R

internal class ButtonSlots(private val kind: Int) {

    @Composable
    fun SnackbarSlot(hostState: l2) {
        e_2.l(hostState, null, null)
    }

    @Composable
    fun t0_2.LabelSlot() {
        // The label text is the restore-backup string resource drawn in AppColors.textPrimary; the
        // other arguments are null, zero or false.
        Z2_2.b(
            h8.l_2.U(R.string.button_restore_backup),
            null,
            AppColors.textPrimary,
            0L,
            0L,
            i1.l_2.c,
            null,
            0L,
            0,
            false,
            0,
            0,
            b3_2.b.current.g,
        )
    }

    companion object {
        /** Snackbar host slot for the given host state. */
        val iconContent: ButtonSlots = ButtonSlots(0)

        /** Text button content showing the label. */
        val labelContent: ButtonSlots = ButtonSlots(1)
    }
}
