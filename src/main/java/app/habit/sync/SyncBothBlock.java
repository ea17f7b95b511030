/*
 * Coroutine body that, once bound to a scope, starts two child jobs in that scope: one given the
 * local map and one given the remote map, both given the same repository. create copies the
 * captured maps and repository into a fresh instance tied to the new scope, and invoke runs that
 * copy once with Unit. Neither job is awaited, so the block returns as soon as both are started.
 */
package app.habit.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import java.util.LinkedHashMap;

public final class SyncBothBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope passed to create; invokeSuspend casts it back to CoroutineScope.
     */
    public Object L$0;
    public final LinkedHashMap $localItems;
    public final LinkedHashMap $remoteItems;
    public final HabitRepository $source;

    /**
     * Arity 2 declares a receiver plus a continuation; create passes arguments in this same local,
     * repository, remote order, so reordering parameters must be mirrored there.
     */
    public SyncBothBlock(LinkedHashMap linkedHashMap, HabitRepository habitRepository, LinkedHashMap linkedHashMap2, Continuation continuation) {
        super(2, continuation);
        this.$localItems = linkedHashMap;
        this.$source = habitRepository;
        this.$remoteItems = linkedHashMap2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncBothBlock syncBothBlock = new SyncBothBlock(this.$localItems, this.$source, this.$remoteItems, continuation);
        syncBothBlock.L$0 = obj;
        return syncBothBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncBothBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value carrying a failure is rethrown here, so neither job is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        HabitRepository habitRepository = this.$source;
        // Both jobs run concurrently in the same scope; the second job is the result
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLocalJob(this.$localItems, habitRepository));
        // The returned Job is that of the remote load only; the local job runs in the same scope
        // but is not handed back.
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRemoteJob(this.$remoteItems, habitRepository));
    }
}
