/*
 * Coroutine body that reconciles three habit lists inside one scope. It first launches an add job
 * for each pending habit, then indexes local and remote habits by id in insertion-ordered maps,
 * and finally launches an upload job for each local habit whose id has no remote counterpart. All
 * jobs share the one worker and run as unawaited children of the scope, so the block returns Unit
 * while they may still be running. create rebinds the captured lists and worker to a new scope;
 * invoke runs that copy once.
 */
package app.habit.sync;

import app.habit.model.Habit;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SyncDiffBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final List<Habit> $localItems;
    public final List<Habit> $pendingItems;
    public final List<Habit> $remoteItems;
    public final HabitRepository2 worker;

    /**
     * Parameter order is pending, local, remote, worker; create relies on it.
     */
    public SyncDiffBlock(List<Habit> arrayList, List<Habit> list, List<Habit> list2, HabitRepository2 habitRepository2, Continuation continuation) {
        super(2, continuation);
        this.$pendingItems = arrayList;
        this.$localItems = list;
        this.$remoteItems = list2;
        this.worker = habitRepository2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SyncDiffBlock syncDiffBlock = new SyncDiffBlock(this.$pendingItems, this.$localItems, this.$remoteItems, this.worker, continuation);
        syncDiffBlock.L$0 = obj;
        return syncDiffBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncDiffBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any job starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Pending habits are launched unconditionally, with no check against either id map.
        Iterator it = this.$pendingItems.iterator();
        while (it.hasNext()) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyAddJob(this.worker, (Habit) it.next()));
        }
        List<Habit> list = this.$localItems;
        // Presizing: collectionSizeOrDefault gives the list size and mapCapacity scales it so
        // entries fit without rehashing, with a floor of 16. Example: 3 habits give 4, raised to
        // 16; 30 habits give 40.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj2 : list) {
            // A repeated id keeps the later habit as its value, while its position stays where the
            // id first appeared.
            linkedHashMap.put(((Habit) obj2).getId(), obj2);
        }
        List<Habit> list2 = this.$remoteItems;
        int capacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 10));
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2 >= 16 ? capacity2 : 16);
        for (Object obj3 : list2) {
            linkedHashMap2.put(((Habit) obj3).getId(), obj3);
        }
        // Local habits whose id is absent from the remote ones
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        // Example: local ids a, b, c against remote id b give a and c, in local order; an empty
        // remote list selects every local habit.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (!linkedHashMap2.containsKey((String) entry.getKey())) {
                linkedHashMap3.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it2 = linkedHashMap3.values().iterator();
        while (it2.hasNext()) {
            // One upload job per selected habit, all sharing the worker.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HabitUploadJob(this.worker, (Habit) it2.next()));
        }
        return Unit.INSTANCE;
    }
}
