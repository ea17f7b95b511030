/*
 * Wraps a d0_2 source so that collecting through b builds a SuspendStep around the downstream
 * collector and collects the source into that step. The step's mode comes from variant: 0 to 4 map
 * to themselves, 5 to 11 map to 6, 8, 19, 21, 22, 23 and 24, and any other variant gets 25. The
 * continuation is passed straight through, so suspension of the source suspends this call.
 */
package app.settings;

import app.flow.d0_2;

public final class SuspendBlockRunner implements qc.g_2 {
    /**
     * Chooses the SuspendStep mode but equals that mode only for values 0 to 4.
     */
    public final int variant;
    /**
     * Collected once per call to b, with a fresh step each time.
     */
    public final d0_2 source;

    public SuspendBlockRunner(d0_2 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    // Each variant wraps the collector in a step of its own mode, then collects the source into it.
    @Override
    public final Object b(qc.h_2 collector, Ub.c_2 continuation) {
        // Variant numbers and step modes diverge at 5; for example, variant 7 builds a step of
        // mode 19.
        switch (variant) {
            case 0:
                {
                    SuspendStep step = new SuspendStep(collector, 0);
                    // Runs on the caller's continuation, so this call finishes or suspends
                    // together with the source.
                    Object collected = source.b(step, continuation);
                    // Reports suspension only when the source's collect call suspended.
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 1:
                {
                    SuspendStep step = new SuspendStep(collector, 1);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 2:
                {
                    SuspendStep step = new SuspendStep(collector, 2);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 3:
                {
                    SuspendStep step = new SuspendStep(collector, 3);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 4:
                {
                    SuspendStep step = new SuspendStep(collector, 4);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 5:
                {
                    // No variant produces modes 5, 7, 9 to 18 or 20; variant 5 maps to 6.
                    SuspendStep step = new SuspendStep(collector, 6);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 6:
                {
                    SuspendStep step = new SuspendStep(collector, 8);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 7:
                {
                    SuspendStep step = new SuspendStep(collector, 19);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 8:
                {
                    // From here, variants 8 to 11 take the consecutive modes 21 to 24.
                    SuspendStep step = new SuspendStep(collector, 21);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 9:
                {
                    SuspendStep step = new SuspendStep(collector, 22);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 10:
                {
                    SuspendStep step = new SuspendStep(collector, 23);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            case 11:
                {
                    SuspendStep step = new SuspendStep(collector, 24);
                    Object collected = source.b(step, continuation);
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
            default:
                {
                    // Reached by variant 12 or any value outside 0 to 11, including negatives, all
                    // using mode 25.
                    SuspendStep step = new SuspendStep(collector, 25);
                    Object collected = source.b(step, continuation);
                    // Whatever the variant, a collect that did not suspend returns Qb.p_2.a and
                    // drops the source's own result.
                    return collected == Vb.a_2.COROUTINE_SUSPENDED ? collected : Qb.p_2.a;
                }
        }
    }
}
