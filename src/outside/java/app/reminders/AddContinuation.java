/*
 * State holder for resuming ReminderManager.addReminder, whose fields are slots for values the
 * function keeps across a suspension. invokeSuspend records the incoming value, then calls
 * addReminder again with a null argument and this continuation.
 */
package app.reminders;

import app.reminders.model.Reminder;

import coroutines.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import java.io.Serializable;

import results.Result;

public final class AddContinuation extends ContinuationImpl {
    public Reminder cached;
    public String key;
    public ReminderManager service;
    public Object value;
    public int label;

    public final ReminderManager owner;

    /**
     * obj becomes the completion, the caller's continuation that receives the final result.
     */
    public AddContinuation(ReminderManager service, ContinuationImpl obj) {
        super(obj);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Serializable reminderObj = owner.addReminder(null, this);
        if (reminderObj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return reminderObj;
        }
        return new Result(reminderObj);
    }
}
