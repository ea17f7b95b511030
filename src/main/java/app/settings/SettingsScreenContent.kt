package app.settings

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.util.call
import screens.InfoScreens

/**
 * What source holds depends on kind: a navController for 0, a callback for 1, otherwise a list of
 * PageItem indexed by page.
 */
public class SettingsScreenContent public constructor(obj: Any, i: Int) : (Any?, Any?, Any?, Any?) -> Any {
    public final val kind: Int
    public final val source: Any

    init {
        this.kind = i
        this.source = obj
    }

    public override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                val navController = this.source as NavHostController
                composer.call { InfoScreens.RoadmapScreen(null, navController) }
                return Unit
            }
            1 -> {
                // Not joined: SelectionScreens.SelectionScreen is missing and nothing in the build
                // makes this kind (see the README).
                // val composer2 = p2 as b0.o_2
                // SelectionScreens.SelectionScreen(0, this.source as (Any?) -> Unit, null, composer2, 0)
                return Unit
            }
            else -> {
                // Not joined: the pager's PageItem and its page composable are missing and nothing in
                // the build makes this kind (app/ui/sample/ComposeContent.kt, outside).
                // p1 is the page index and p3 the change flags.
                // val intValue = (p1 as Number).toInt()
                // val composer3 = p2 as b0.o_2
                // var intValue2 = (p3 as Number).toInt()
                // if ((intValue2 and 0x30) == 0) {
                //     intValue2 = intValue2 or (if (composer3.e(intValue)) 32 else 16)
                // }
                // if ((intValue2 and 0x91) == 144 && composer3.y()) {
                //     composer3.O()
                // } else {
                //     b1.c_2.f(androidx.compose.foundation.layout.c_2.c, (source as List<*>)[intValue] as PageItem, composer3, 6)
                // }
                return Unit
            }
        }
    }
}
