/*
 * Packs two zero-argument actions into one class chosen by kind: 0 launches a DrawerOpenLambda on
 * the given scope, and any other value launches a DrawerCloseLambda. Both act on the same
 * ModalBottomSheetState.
 */
package app.navigation;

import androidx.compose.material.ModalBottomSheetState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final ModalBottomSheetState drawerState;

    public ActionLambda(int kind, ModalBottomSheetState drawerState, CoroutineScope scope) {
        this.kind = kind;
        this.scope = scope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        // invoke returns Unit as soon as the coroutine is launched and does not wait for it to
        // finish; exceptions from the launched work surface through the scope, not from this call.
        switch (this.kind) {
            case 0: {
                DrawerOpenLambda lambda = new DrawerOpenLambda(this.drawerState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lambda);
                return Unit.INSTANCE;
            }
            default: {
                DrawerCloseLambda lambda = new DrawerCloseLambda(this.drawerState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, lambda);
                return Unit.INSTANCE;
            }
        }
    }
}
