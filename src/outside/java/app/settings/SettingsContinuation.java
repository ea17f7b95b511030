package app.settings;

/**
 * Continuation that re-enters SuspendStep.g after a suspension, carrying the resumed result and
 * the state label.
 */
public final class SettingsContinuation extends Wb.c_2 {
    public Object result;
    public int label;
    public final SuspendStep step;

    public SettingsContinuation(SuspendStep step, Ub.c_2 completion) {
        super(completion);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption of the suspended step
        label |= 0x80000000;
        // Passes null as the value because the real input is read back from result on this
        // continuation.
        return step.g(null, this);
    }
}
