package app.settings

/**
 * Kinds 0 to 6 all make the same call on navController. Kind 7 recomputes whether back handling is
 * enabled. Any other kind returns a new y2.s_2.
 */
public class SettingsStateCallback public constructor(navController: y2.r_2, i: Int) : () -> Any {
    public final val navController: y2.r_2
    public final val kind: Int

    init {
        this.kind = i
        this.navController = navController
    }

    public override operator fun invoke(): Any {
        when (this.kind) {
            0, 1, 2, 3, 4, 5, 6 -> {
                this.navController.c()
                return Unit
            }
            7 -> {
                val navController = this.navController
                val backCallback = navController.f
                var enabled = false
                // Back handling stays enabled only while more than one non-graph destination is on the back stack.
                if (navController.g) {
                    val count = navController.b.f.count { it.b !is y2.o_2 }
                    if (count > 1) {
                        enabled = true
                    }
                }
                // The flag is written on every call, so it turns false as soon as the count drops
                // to one.
                backCallback.a = enabled
                val backHandlerState = backCallback.c
                (backHandlerState as (() -> Any?)?)?.invoke()

                return Unit
            }
            else -> {
                return y2.s_2()
            }
        }
    }
}
