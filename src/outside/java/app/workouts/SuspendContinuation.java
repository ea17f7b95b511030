/*
 * Continuation that lets SuspendStep.execute resume: invokeSuspend stores the resumed value in
 * result and calls execute again with a null argument and this object, returning its outcome
 * directly with no Result wrapper.
 */
package app.workouts;

import app.settings.SuspendStep;

import continuations.Continuation;

import coroutines.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SuspendStep owner;

    public SuspendContinuation(SuspendStep suspendStep, Continuation completion) {
        super(completion);
        this.owner = suspendStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
