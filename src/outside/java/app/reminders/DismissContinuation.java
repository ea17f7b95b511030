/*
 * Continuation for ReminderManager.dismissReminder, holding cached and service as slots for the
 * function's saved state.
 */
package app.reminders;

import app.reminders.model.Reminder;

import coroutines.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import java.io.Serializable;

import results.Result;

public final class DismissContinuation extends ContinuationImpl {
    public Reminder cached;
    public ReminderManager service;
    public Object value;
    public int label;

    public final ReminderManager owner;

    public DismissContinuation(ReminderManager ReminderManager, ContinuationImpl obj) {
        super(obj);
        this.owner = ReminderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so dismissReminder can read it from this
        // object.
        this.value = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Serializable reminderObj = owner.dismissReminder(null, this);
        if (reminderObj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return reminderObj;
        }
        // Non-suspended results are boxed in Result before returning to the caller.
        return new Result(reminderObj);
    }
}
