/*
 * Click action for one workout item: it ties a workout to the WorkoutsObserver that built the item
 * and, on invoke, asks that observer's activity to show the remove confirmation for that workout.
 */
package com.evmerio.tabatatimer.presentation.home;

import com.evmerio.tabatatimer.domain.model.Workout;

import h.n;
import h.t.d.k;

final class RemoveWorkoutAction extends k implements h.t.c.a {
    final Workout workout;
    final WorkoutsObserver observer;

    RemoveWorkoutAction(Workout workout, WorkoutsObserver observer) {
        super(0);
        this.workout = workout;
        this.observer = observer;
    }

    public final void invoke() {
        MainActivity.onRemoveRequested(observer.activity, workout);
    }

    @Override
    public Object c() {
        invoke();
        return n.a;
    }
}
