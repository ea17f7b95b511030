package app.settings;

import app.flow.d0_2;

/**
 * Collects a source through a SuspendStep whose mode is chosen by variant, so one class can serve
 * several flow pipelines.
 */
public final class SuspendBlockRunner implements qc.g_2 {
    public final int variant;
    public final d0_2 source;

    public SuspendBlockRunner(d0_2 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    // Each variant wraps the collector in a step of its own mode, then collects the source into it.
    @Override
    public final Object b(qc.h_2 collector, Ub.c_2 continuation) {
        // The variant does not equal the step mode from 5 upward: 5 maps to 6, 6 to 8, 7 to 19,
        // then 8 to 11 map to 21 to 24, and any other value falls through to 25.
        switch (variant) {
            case 0:
                {
                    SuspendStep step = new SuspendStep(collector, 0);
                    source.b(step, continuation);
                    // Always reports suspension, whatever the source's collect call returned, so
                    // callers must wait for the continuation to resume.
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 1:
                {
                    SuspendStep step = new SuspendStep(collector, 1);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 2:
                {
                    SuspendStep step = new SuspendStep(collector, 2);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 3:
                {
                    SuspendStep step = new SuspendStep(collector, 3);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 4:
                {
                    SuspendStep step = new SuspendStep(collector, 4);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 5:
                {
                    // Modes 5 and 7 are skipped here; keep this mapping in step with whatever
                    // modes SuspendStep accepts.
                    SuspendStep step = new SuspendStep(collector, 6);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 6:
                {
                    SuspendStep step = new SuspendStep(collector, 8);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 7:
                {
                    SuspendStep step = new SuspendStep(collector, 19);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 8:
                {
                    SuspendStep step = new SuspendStep(collector, 21);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 9:
                {
                    SuspendStep step = new SuspendStep(collector, 22);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 10:
                {
                    SuspendStep step = new SuspendStep(collector, 23);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            case 11:
                {
                    SuspendStep step = new SuspendStep(collector, 24);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
            // Negative variants and anything above 11 also land here and run mode 25.
            default:
                {
                    SuspendStep step = new SuspendStep(collector, 25);
                    source.b(step, continuation);
                    return Vb.a_2.COROUTINE_SUSPENDED;
                }
        }
    }
}
