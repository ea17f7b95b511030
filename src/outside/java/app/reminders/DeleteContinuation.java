/*
 * Continuation for ReminderManager.deleteReminder, with key and service as slots for its saved
 * state. On resumption, invokeSuspend re-runs deleteReminder with this object. It returns the
 * suspension marker as is or the completed value inside Result.
 */
package app.reminders;

import coroutines.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import java.io.Serializable;

import results.Result;

public final class DeleteContinuation extends ContinuationImpl {
    public String key;
    public ReminderManager service;
    public Object value;
    /**
     * Resume point: after resumption a stored 1 reads as -2147483647, that is 0x80000001, with the
     * sign bit marking re-entry.
     */
    public int label;

    public final ReminderManager owner;

    public DeleteContinuation(ReminderManager ReminderManager, ContinuationImpl obj) {
        super(obj);
        this.owner = ReminderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Serializable objDeleteReminder = owner.deleteReminder(null, this);
        if (objDeleteReminder == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objDeleteReminder;
        }
        return new Result(objDeleteReminder);
    }
}
