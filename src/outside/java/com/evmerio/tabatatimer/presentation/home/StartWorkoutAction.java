/*
 * Click action that starts one workout: invoke logs START_WORKOUT with the workout mapped to a
 * Bundle, then opens the timer screen for that workout from the observer's activity. The log call
 * comes first, so the event is sent before navigation begins.
 */
package com.evmerio.tabatatimer.presentation.home;

import com.evmerio.tabatatimer.core.analytics.AnalyticsEvent;
import com.evmerio.tabatatimer.domain.mapper.WorkoutBundleMapper;
import com.evmerio.tabatatimer.domain.model.Workout;
import com.evmerio.tabatatimer.presentation.timer.TimerActivity;

import h.n;
import h.t.d.k;

final class StartWorkoutAction extends k implements h.t.c.a {
    final Workout workout;
    final WorkoutsObserver observer;

    StartWorkoutAction(Workout workout, WorkoutsObserver observer) {
        super(0);
        this.workout = workout;
        this.observer = observer;
    }

    public final void invoke() {
        observer.activity.getAnalyticsManager().logEvent(AnalyticsEvent.START_WORKOUT,
                WorkoutBundleMapper.toBundle(workout));
        TimerActivity.Companion.start(observer.activity, workout);
    }

    @Override
    public Object c() {
        invoke();
        return n.a;
    }
}
