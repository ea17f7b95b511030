/*
 * Draws a button's content inside a row, chosen only by the variant number; the names of the
 * shared instances play no part. Variants 0 and 4 draw the same single string resource, as do 3
 * and every other value, while 1 and 2 draw a delete icon followed by text padded 8 dp from it.
 * Every branch first checks whether Compose may skip the group and otherwise emits its content
 * through call.
 */
package ui.workoutsettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.call

/**
 * Button content slots; [variant] selects which one is drawn.
 */
class ButtonSlotFactory(val variant: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    /**
     * Six shared instances numbered 0 to 5; creating another with the same number draws identical
     * content.
     */
    companion object {
        @JvmField
        val PrimaryButton: ButtonSlotFactory = ButtonSlotFactory(0)
        @JvmField
        val TonalButton: ButtonSlotFactory = ButtonSlotFactory(1)
        @JvmField
        val TonalIconButton: ButtonSlotFactory = ButtonSlotFactory(2)
        @JvmField
        val TextButton: ButtonSlotFactory = ButtonSlotFactory(3)
        @JvmField
        val OutlinedButton: ButtonSlotFactory = ButtonSlotFactory(4)
        @JvmField
        val PlainTextButton: ButtonSlotFactory = ButtonSlotFactory(5)
    }

    /**
     * The mask 17 keeps bits 0 and 4 of changed: changed = 16 gives 16, so the group is skipped
     * when skipping is allowed, while changed = 17 or 0 gives 17 or 0 and always redraws.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips the redraw when bits 17 of changed equal 16 and composer.skipping allows
                // skipping; skipToGroupEnd() then skips this group.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { Text(stringResource(2131886254)) }
                }
            }

            1 -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { Icon(Icons.Filled.Delete, null) }
                    composer.call { Text(stringResource(2131886732), Modifier.padding(start = 8.dp)) }
                }
            }

            2 -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same layout as variant 1; only the string resource for the label differs.
                    composer.call { Icon(Icons.Filled.Delete, null) }
                    composer.call { Text(stringResource(2131886736), Modifier.padding(start = 8.dp)) }
                }
            }

            3 -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { Text(stringResource(2131886198)) }
                }
            }
            4 -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { Text(stringResource(2131886254)) }
                }
            }

            else -> {
                // Reached for variant 5 and for any number outside 0 to 4, including negatives.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { Text(stringResource(2131886198)) }
                }
            }
        }
    }
}
