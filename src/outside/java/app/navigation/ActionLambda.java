package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler that opens the drawer when kind is 0 and closes it for any other kind.
 */
public final class ActionLambda implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final S.y1_2 drawerState;

    public ActionLambda(int kind, S.y1_2 drawerState, CoroutineScope scope) {
        this.kind = kind;
        this.scope = scope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        // Drawer animations suspend, so each branch launches them in scope rather than running
        // inline.
        switch (this.kind) {
            case 0: {
                DrawerOpenLambda lambda = new DrawerOpenLambda(this.drawerState, null);
                nc.D_2.y(this.scope, null, null, lambda, 3);
                return Unit.INSTANCE;
            }
            default: {
                DrawerCloseLambda lambda = new DrawerCloseLambda(this.drawerState, null);
                nc.D_2.y(this.scope, null, null, lambda, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
