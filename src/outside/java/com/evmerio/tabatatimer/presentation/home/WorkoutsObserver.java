/*
 * Rebuilds the home screen's workouts section from each workout list it receives: the section's
 * p() runs first, then one WorkoutItem per workout is added with the shared span count and start
 * and remove actions bound to that workout.
 */
package com.evmerio.tabatatimer.presentation.home;

import androidx.lifecycle.a0;

import com.evmerio.tabatatimer.domain.model.Workout;
import com.evmerio.tabatatimer.presentation.home.items.WorkoutItem;

import e.b.a.l;

import java.util.List;

public final class WorkoutsObserver<T> implements a0<T> {
    final MainActivity activity;
    final l section;
    final int spanCount;

    public WorkoutsObserver(MainActivity activity, l section, int spanCount) {
        this.activity = activity;
        this.section = section;
        this.spanCount = spanCount;
    }

    /**
     * value must be a List of Workout: another type fails the cast, and null fails the loop. An
     * empty list adds no items after p().
     */
    @Override
    public final void a(T value) {
        Iterable workouts = (List) value;
        section.p();
        for (Workout workout : (Iterable<Workout>) workouts) {
            section.f(new WorkoutItem(workout, spanCount, new StartWorkoutAction(workout, this),
                    new RemoveWorkoutAction(workout, this)));
        }
        // bindingOf needs the binding from onCreate; this holds because setupList, which registers
        // this observer, runs only after the binding is stored.
        MainActivity.bindingOf(activity).list.g1(0);
    }
}
