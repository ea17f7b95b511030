/*
 * Resumes ReminderManager.deactivateReminder after a suspension. key and service are slots for
 * that function's saved state, and value takes the resumed result. invokeSuspend then calls the
 * function again with this object.
 */
package app.reminders;

import coroutines.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import java.io.Serializable;

import results.Result;

public final class DeactivateContinuation extends ContinuationImpl {
    public String key;
    public ReminderManager service;
    public Object value;
    public int label;

    public final ReminderManager owner;

    public DeactivateContinuation(ReminderManager ReminderManager, ContinuationImpl obj) {
        super(obj);
        this.owner = ReminderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Serializable objDeactivateReminder = owner.deactivateReminder(null, this);
        if (objDeactivateReminder == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objDeactivateReminder;
        }
        // A completed call's return is boxed in Result; COROUTINE_SUSPENDED came back unwrapped
        // above so the caller knows to wait.
        return new Result(objDeactivateReminder);
    }
}
