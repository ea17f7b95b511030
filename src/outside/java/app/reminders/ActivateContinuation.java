/*
 * Continuation used by ReminderManager.activateReminder, whose public fields give that function
 * slots to keep values across suspensions. When it resumes, invokeSuspend re-enters
 * activateReminder with this object. It passes the suspension marker through and boxes any other
 * return value in Result.
 */
package app.reminders;

import app.reminders.model.Reminder;

import coroutines.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import j$.time.LocalDateTime;

import java.io.Serializable;

import results.Result;

public final class ActivateContinuation extends ContinuationImpl {
    public Reminder cached;
    public String key;
    public LocalDateTime startedAt;
    public ReminderManager service;
    public Object value;
    public Reminder previous;
    /**
     * Resume point; the sign bit is set on resumption, so a stored 2 arrives as -2147483646 and
     * its low bits still read 2.
     */
    public int label;

    public final ReminderManager owner;

    public ActivateContinuation(ReminderManager ReminderManager, ContinuationImpl obj) {
        super(obj);
        this.owner = ReminderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flag the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Serializable objActivateReminder = owner.activateReminder(null, this);
        if (objActivateReminder == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objActivateReminder;
        }
        return new Result(objActivateReminder);
    }
}
