/*
 * Suspend block of arity three that joins two lists of habit logs, drops any log whose id was
 * already seen, and keeps the logs the predicate accepts. invoke builds a fresh instance per call,
 * stores both lists in L$0 and L$1, and runs the body straight away with Unit. The body has no
 * suspension point, so the filtered list is returned directly.
 */
package app.habit.sync;

import continuation.Continuation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import app.habit.model.HabitLog;
import app.stopwatch.LambdaDispatcher;

public final class DistinctFilterBlock extends internal.SuspendLambda implements functions.Function3 {
    public List L$0;
    public List L$1;
    public final LambdaDispatcher $predicate;

    public DistinctFilterBlock(LambdaDispatcher lambdaDispatcher, Continuation continuation) {
        super(3, continuation);
        this.$predicate = lambdaDispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DistinctFilterBlock distinctFilterBlock = new DistinctFilterBlock(this.$predicate, (Continuation) obj3);
        distinctFilterBlock.L$0 = (List) obj;
        distinctFilterBlock.L$1 = (List) obj2;
        return distinctFilterBlock.invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.util.AppUtils.throwIfFailure(obj);
        // The first list's logs come first, so on duplicate ids the first list wins. Example: [x1,
        // y1] and [x2, z2], where x1 and x2 share an id, yield x1, y1, z2.
        List combined = collections.ArrayUtils.plus((List) this.L$0, (List) this.L$1);
        DistinctFilterBlock distinctFilterBlock = this;
        LambdaDispatcher lambdaDispatcher = distinctFilterBlock.$predicate;
        // Keep the first log for each id, then apply the predicate
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : combined) {
            if (hashSet.add(((HabitLog) obj2).id)) {
                arrayList.add(obj2);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // The predicate sees only deduplicated logs, so a rejected log is not replaced by its
            // later duplicate. Each result must be a Boolean, or the cast throws.
            if (((Boolean) lambdaDispatcher.invoke(next)).booleanValue()) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }
}
