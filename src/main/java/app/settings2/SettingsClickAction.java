/*
 * Click callback with two variants chosen by kind. Kind 0 sets the shared int state to 0, logs
 * SETTINGS_SET_REMINDER_CLICKED and launches a ReminderCleanupContinuation over the sheet. Every
 * other kind sets the state to 1, logs SETTINGS_SET_FIRST_DAY_OF_WEEK_CLICKED and launches a
 * ReminderSyncContinuation. In both variants the int state is written before the coroutine starts.
 * The launch uses the given scope with default start, so invoke returns Unit without waiting for
 * the coroutine.
 */
package app.settings2;

import app.analytics.AnalyticsEvent;

import analytics.AnalyticsLogger;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.material.ModalBottomSheetState;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SettingsClickAction implements Function0 {
    public final int kind;
    public final AnalyticsLogger analytics;
    public final CoroutineScope scope;
    public final MutableIntState settingsState;
    public final ModalBottomSheetState host;


    public SettingsClickAction(AnalyticsLogger analytics, CoroutineScope scope, MutableIntState settingsState, ModalBottomSheetState host, int kind) {
        this.kind = kind;

        this.analytics = analytics;
        this.scope = scope;
        this.settingsState = settingsState;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Value 0 marks the reminder variant. It is set before launching, so code run by
                // the coroutine already sees it.
                this.settingsState.setIntValue(0);

                AnalyticsEvent event = AnalyticsEvent.SETTINGS_SET_REMINDER_CLICKED;
                this.analytics.logEvent(event, null);

                ModalBottomSheetState host = this.host;
                ReminderCleanupContinuation block = new ReminderCleanupContinuation(host, null);
                CoroutineScope scope = this.scope;

                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }

            default: {
                // Value 1 marks the first-day-of-week variant. Any kind other than 0, including
                // negatives, lands here.
                this.settingsState.setIntValue(1);

                AnalyticsEvent event = AnalyticsEvent.SETTINGS_SET_FIRST_DAY_OF_WEEK_CLICKED;
                this.analytics.logEvent(event, null);

                ModalBottomSheetState host = this.host;
                ReminderSyncContinuation block = new ReminderSyncContinuation(host, null);
                CoroutineScope scope = this.scope;

                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
        }
    }
}
