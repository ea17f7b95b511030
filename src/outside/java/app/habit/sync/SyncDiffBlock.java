package app.habit.sync;

import continuation.Continuation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import model.Habit;

/**
 * Diff step: pushes every pending habit, then uploads local habits that the remote list lacks.
 */
public final class SyncDiffBlock extends internal.SuspendLambda implements functions.Function2 {
    public Object L$0;
    public final List<Habit> $localItems;
    public final ArrayList<Habit> $pendingItems;
    public final List<Habit> $remoteItems;
    public final HabitRepository2 worker;

    public SyncDiffBlock(ArrayList<Habit> arrayList, List<Habit> list, List<Habit> list2, HabitRepository2 habitRepository2, Continuation continuation) {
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
        return ((SyncDiffBlock) create((coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any job starts.
        app.util.AppUtils.throwIfFailure(obj);
        coroutines.CoroutineScope coroutineScope = (coroutines.CoroutineScope) this.L$0;
        Iterator it = this.$pendingItems.iterator();
        while (it.hasNext()) {
            // One fire-and-forget job per pending habit; a duplicate in the list is added twice.
            coroutines.CoroutineBuilders.launch(coroutineScope, null, null, new ApplyAddJob(this.worker, (Habit) it.next(), null), 3);
        }
        List<Habit> list = this.$localItems;
        // The map is sized for the list length with a floor of 16, so small lists avoid early
        // rehashing.
        int capacity = collections.MapsKt.mapCapacity(collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj2 : list) {
            // With duplicate ids the later habit replaces the earlier one, while the key keeps its
            // first position.
            linkedHashMap.put(((Habit) obj2).id, obj2);
        }
        List<Habit> list2 = this.$remoteItems;
        int capacity2 = collections.MapsKt.mapCapacity(collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2 >= 16 ? capacity2 : 16);
        for (Object obj3 : list2) {
            linkedHashMap2.put(((Habit) obj3).id, obj3);
        }
        // Local habits whose id is absent from the remote ones
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        // Local insertion order is kept, so uploads start in local list order.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (!linkedHashMap2.containsKey((String) entry.getKey())) {
                linkedHashMap3.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it2 = linkedHashMap3.values().iterator();
        while (it2.hasNext()) {
            // Uploads are not awaited; the block returns Unit while they may still be running.
            coroutines.CoroutineBuilders.launch(coroutineScope, null, null, new HabitUploadJob(this.worker, (Habit) it2.next(), null), 3);
        }
        return core.Unit.INSTANCE;
    }
}
