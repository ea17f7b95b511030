/*
 * Coroutine body that launches an ActionSyncCoroutine and then returns Unit at once without
 * suspending. The coroutine is built from the captured message state, strings, action, request and
 * the two mutable states. Invoke builds a fresh copy through create and runs its invokeSuspend
 * directly, so each call launches one new coroutine.
 */
package app.compose;

import widgets.MessageState;

import app.util.AppUtils;

import runtime.MutableState;

import scopes.ApplicationScope;
import scopes.Launcher;

import lang.Unit;

import functions.Action;

import sync.SyncRequest;

import app.context.Continuation;

import coroutines.SuspendLambda;

import intrinsics.SuspendState;

public final class LaunchSuspendLambda extends SuspendLambda implements functions.Function2 {
    public final MutableState stateA;
    public final MutableState stateB;
    public final String subtitle;
    public final MessageState tint;
    public final SyncRequest shape;
    public final String title;
    public final Action onClick;

    public final ApplicationScope scope;


    public LaunchSuspendLambda(ApplicationScope scope, MessageState tint, String title, Action onClick, String subtitle, SyncRequest shape, MutableState stateA, MutableState stateB, Continuation continuation) {
        // Arity 2 matches invoke's receiver and continuation arguments.
        super(2, continuation);
        this.scope = scope;
        this.tint = tint;
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.shape = shape;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value including scope, so the launch goes to this instance's scope
        // whatever receiver invoke was given.
        return new LaunchSuspendLambda(scope, tint, title, onClick, subtitle, shape, stateA, stateB, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchSuspendLambda launchSuspendLambda = (LaunchSuspendLambda) create((ApplicationScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState state = SuspendState.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailure(obj);
        SyncRequest request = shape;
        MutableState stateA = this.stateA;
        MutableState stateB = this.stateB;
        ActionSyncCoroutine syncCoroutine = new ActionSyncCoroutine(tint, title, onClick, subtitle, request, stateA, stateB, null);
        // The sync coroutine is created with a null continuation and handed to Launcher.launch
        // with null for the two middle arguments and 3 last.
        Launcher.launch(scope, null, null, syncCoroutine, 3);
        return Unit.INSTANCE;
    }
}
