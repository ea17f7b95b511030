/*
 * Draws one of two fixed pieces of Compose UI, chosen by an integer kind: either the settings
 * icon, tinted to match the current surface colour, or a padded, centred column holding a date
 * header. The companion holds two ready-made instances, one for each branch.
 */
package app.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.compose.util.ComposeHelpers
import app.ui.common.AppUiHelpers
import java.util.Date

/**
 * 日付ピッカー関連の Compose コンテンツ。
 *
 * 種類 0 はアイコン、それ以外は現在日時の日付表示を描く。
 */
class ComposeContent(@JvmField val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Icon(
                    imageVector = AppUiHelpers.settingsIcon,
                    contentDescription = stringResource(2131886632),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
            else -> {
                // No remember is used, so a new Date is taken each time this branch recomposes,
                // and the header can show a later time after a redraw.
                val now = Date()
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The click handler is empty, so tapping the header does nothing here.
                    ComposeHelpers.DateHeader(onClick = {}, date = now)
                }
            }
        }
    }

    companion object {
        @JvmField
        val OldTextContent = ComposeContent(0)

        /**
         * Kind 1 falls into the else branch, so PickerContent draws the date column; any other
         * non-zero kind would draw it too.
         */
        @JvmField
        val PickerContent = ComposeContent(1)
    }
}
