package app.habit.sync;

import continuation.Continuation;
import java.util.LinkedHashMap;

/**
 * Coroutine body that starts the local and remote habit loads side by side, each job filling the
 * map it was handed.
 */
public final class SyncBothBlock extends internal.SuspendLambda implements functions.Function2 {
    public Object L$0;
    public final LinkedHashMap $localItems;
    public final LinkedHashMap $remoteItems;
    public final HabitRepository $source;

    public SyncBothBlock(LinkedHashMap linkedHashMap, HabitRepository habitRepository, LinkedHashMap linkedHashMap2, Continuation continuation) {
        super(2, continuation);
        this.$localItems = linkedHashMap;
        this.$source = habitRepository;
        this.$remoteItems = linkedHashMap2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance so the scope held in L$0 is never shared between runs.
        SyncBothBlock syncBothBlock = new SyncBothBlock(this.$localItems, this.$source, this.$remoteItems, continuation);
        syncBothBlock.L$0 = obj;
        return syncBothBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncBothBlock) create((coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before any job is launched.
        app.util.AppUtils.throwIfFailure(obj);
        coroutines.CoroutineScope coroutineScope = (coroutines.CoroutineScope) this.L$0;
        HabitRepository habitRepository = this.$source;
        // Both jobs run concurrently in the same scope; the second job is the result
        coroutines.CoroutineBuilders.launch(coroutineScope, null, null, new LoadLocalJob(this.$localItems, habitRepository, null), 3);
        // Neither job is awaited, so both maps may still be filling when this returns.
        return coroutines.CoroutineBuilders.launch(coroutineScope, null, null, new LoadRemoteJob(this.$remoteItems, habitRepository, null), 3);
    }
}
