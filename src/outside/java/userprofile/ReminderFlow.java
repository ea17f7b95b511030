/*
 * Flow that sends each collection of one upstream SourceFlow through a new SuspendStep wrapping
 * the downstream collector. The step's second argument depends on index: 0 through 7 give 7, 9,
 * 10, 11, 13, 14, 16 and 17, and any other index gives 18.
 */
package userprofile;

import Qb.Unit;

import Ub.Continuation;

import Vb.CoroutineSingletons;

import app.settings.SuspendStep;

import app.today.SourceFlow;

import app.flow.Flow;
import app.flow.FlowCollector;

public final class ReminderFlow implements Flow {
    public final int index;
    public final SourceFlow upstream;

    /**
     * Arguments arrive with the upstream first and the index second. index is kept as given, with
     * no range check.
     */
    public ReminderFlow(SourceFlow sourceFlow, int i) {
        this.index = i;
        this.upstream = sourceFlow;
    }

    @Override // app.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // For example, ReminderFlow(src, 3) collects src into SuspendStep(collector, 11). A fresh
        // step is built on every collect call, so repeated collections never share one.
        switch (index) {
            case 0:
                // The cases differ only in the number handed to SuspendStep. The collector and
                // continuation pass through unchanged.
                SuspendStep suspendStep = new SuspendStep(flowCollector, 7);
                Object collect = this.upstream.collect(suspendStep, continuation);
                // A suspended upstream returns COROUTINE_SUSPENDED, which is passed up as is so
                // the caller suspends too. Any other result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                SuspendStep suspendStep2 = new SuspendStep(flowCollector, 9);
                Object collect2 = this.upstream.collect(suspendStep2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                SuspendStep suspendStep3 = new SuspendStep(flowCollector, 10);
                Object collect3 = this.upstream.collect(suspendStep3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                SuspendStep suspendStep4 = new SuspendStep(flowCollector, 11);
                Object collect4 = this.upstream.collect(suspendStep4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                SuspendStep suspendStep5 = new SuspendStep(flowCollector, 13);
                Object collect5 = this.upstream.collect(suspendStep5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                SuspendStep suspendStep6 = new SuspendStep(flowCollector, 14);
                Object collect6 = this.upstream.collect(suspendStep6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                SuspendStep suspendStep7 = new SuspendStep(flowCollector, 16);
                Object collect7 = this.upstream.collect(suspendStep7, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                SuspendStep suspendStep8 = new SuspendStep(flowCollector, 17);
                Object collect8 = this.upstream.collect(suspendStep8, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            // Index 8, negative indices and any larger value all land here.
            default:
                SuspendStep suspendStep9 = new SuspendStep(flowCollector, 18);
                Object collect9 = this.upstream.collect(suspendStep9, continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
        }
    }
}
