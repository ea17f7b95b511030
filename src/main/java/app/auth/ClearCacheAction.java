/*
 * Runs FirebaseAccountManager.clearCache as a two-argument suspend lambda and ends with
 * JavaBridge.successResult wrapping Unit. create copies the lambda around a new continuation,
 * invoke builds that copy and runs its body once with Unit, and invokeSuspend does the work
 * without ever suspending.
 */
package app.auth;

import kotlin.ResultKt;

import app.compose.util.JavaBridge;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearCacheAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirebaseAccountManager accountManager;

    public ClearCacheAction(FirebaseAccountManager firebaseAccountManager, Continuation continuation) {
        super(2, continuation);
        this.accountManager = firebaseAccountManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so running coroutines share only the manager reference
        // and no continuation state.
        return new ClearCacheAction(this.accountManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so clearCache runs only after a successful
        // resume.
        ResultKt.throwOnFailure(obj);
        this.accountManager.clearCache();
        return JavaBridge.successResult(Unit.INSTANCE);
    }
}
