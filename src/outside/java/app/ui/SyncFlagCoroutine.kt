/*
 * Writes expected into the SyncState through AppUtils.emitValue under its preference key, but only
 * when the flow's current value differs.
 */
package app.ui

import app.util.AppUtils
import app.ui.common.SyncState
import kotlinx.coroutines.CoroutineScope

class SyncFlagCoroutine(
    private val expected: Boolean,
    private val source: SyncState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val current = source.flow.value
        if (expected != current) {
            AppUtils.emitValue(source, expected, source.preference.key())
        }
    }
}
