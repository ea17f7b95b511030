package app.settings2;

import app.analytics.AnalyticsEvent;

import analytics.AnalyticsLogger;

import b0.c0_2;

import app.ui.SheetStateController;

import kotlinx.coroutines.CoroutineScope;

import nc.D_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 handles the reminder row and any other kind the first-day-of-week row. Both update
 * settingsState, log the event, then launch their coroutine in scope.
 */
public final class SettingsClickAction implements Function0 {
    public final int kind;
    public final AnalyticsLogger analytics;
    public final CoroutineScope scope;
    public final c0_2 settingsState;
    public final SheetStateController host;


    public SettingsClickAction(AnalyticsLogger analytics, CoroutineScope scope, c0_2 settingsState, SheetStateController host, int kind) {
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
                // Records which row was tapped before the sheet coroutine starts.
                this.settingsState.k(0);

                AnalyticsEvent event = AnalyticsEvent.SETTINGS_SET_REMINDER_CLICKED;
                this.analytics.logEvent(event, null);

                SheetStateController host = this.host;
                ReminderCleanupContinuation block = new ReminderCleanupContinuation(host, null);
                CoroutineScope scope = this.scope;

                D_2.y(scope, null, null, block, 3);
                return Unit.INSTANCE;
            }

            default: {
                this.settingsState.k(1);

                AnalyticsEvent event = AnalyticsEvent.SETTINGS_SET_FIRST_DAY_OF_WEEK_CLICKED;
                this.analytics.logEvent(event, null);

                SheetStateController host = this.host;
                ReminderSyncContinuation block = new ReminderSyncContinuation(host, null);
                CoroutineScope scope = this.scope;

                D_2.y(scope, null, null, block, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
