package app.exercise

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.util.call
import kotlin.jvm.functions.Function3

class ButtonContentLambda(
    val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(boxScope: RowScope, composer: Composer, flags: Int) {
        // The skip path runs only when the flags masked with 0x11 equal exactly 0x10 and
        // composer.skipping is true. Otherwise the text is emitted.
        if ((flags and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call { Text(stringResource(2131886706)) }
    }

    companion object {
        @JvmField
        val PRIMARY = ButtonContentLambda(0)

        @JvmField
        val SECONDARY = ButtonContentLambda(1)
    }
}
