package app.settings

import components.SelectionScreens
import pager.PageItem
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
                val composer = p2 as b0.o_2
                InfoScreens.RoadmapScreen(null, this.source as y2.r_2, composer, 0)
                return Unit
            }
            1 -> {
                val composer2 = p2 as b0.o_2
                SelectionScreens.SelectionScreen(0, this.source as (Any?) -> Unit, null, composer2, 0)
                return Unit
            }
            else -> {
                // p1 is the page index and p3 the change flags.
                val intValue = (p1 as Number).toInt()
                val composer3 = p2 as b0.o_2
                var intValue2 = (p3 as Number).toInt()
                // Skips the page when its index has not changed.
                if ((intValue2 and 0x30) == 0) {
                    intValue2 = intValue2 or (if (composer3.e(intValue)) 32 else 16)
                }
                if ((intValue2 and 0x91) == 144 && composer3.y()) {
                    composer3.O()
                } else {
                    // The index is used directly, so it must be within the bounds of the source
                    // list.
                    b1.c_2.f(androidx.compose.foundation.layout.c_2.c, (source as List<*>)[intValue] as PageItem, composer3, 6)
                }
                return Unit
            }
        }
    }
}
