/*
 * Zero-argument callback whose behaviour is picked by kind: cases 0 to 6, with every other value
 * going to the default branch. Each case reinterprets the three untyped fields (callback,
 * argument, state) as the types it needs, so the constructor arguments must match the kind or
 * invoke throws ClassCastException. The two constructors differ only in parameter position. The
 * first takes (callback, argument, state) with state statically a MutableState. The second takes
 * (callback, state, argument). A call whose third argument is typed MutableState resolves to the
 * first constructor.
 */
package app.settings2;

import app.settings.FeedbackSendCoroutineKt;

import app.settings.SettingsUiState;

import app.settings.SettingsViewModel;

import app.settings.SettingsViewModelState;

import androidx.compose.material.ModalBottomSheetState;

import androidx.compose.runtime.MutableState;

import java.util.Date;

import app.navigation.NavDestination;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import androidx.navigation.NavController;

import app.ui.home.HomeNavigationAction;

import app.analytics.AnalyticsEvent;

import app.tracking.AnalyticsParam;

import app.analytics.AnalyticsValue;

import app.user.User;

import analytics.AnalyticsLogger;

import app.editor.RefreshCoroutine;

import app.workout.Exercise;

import app.workout.ExerciseTestResult;

import app.alarm.task.DbReminder;

import app.habit.model.ActivityState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.ui.common.AppUiHelpers;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class SettingsActionHandler implements Function0 {
    public final int kind;
    public final Object callback;
    public final Object argument;
    public final Object state;

    public SettingsActionHandler(Object callback, Object argument, MutableState state, int kind) {
        this.kind = kind;

        this.callback = callback;
        this.argument = argument;
        this.state = state;
    }


    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object state = this.state;
        Object callback = this.callback;

        switch (this.kind) {
            case 0: {
                Date date = null;
                // If the boolean state is true, the Date held by argument is forwarded; otherwise
                // null is forwarded. For example, state false gives callback.invoke(null) whatever
                // argument holds.
                Date date2 = ((Boolean) ((MutableState) state).getValue()).booleanValue() ? (Date) ((MutableState) argument).getValue() : date;
                ((Function1) callback).invoke(date2);
                return unit;
            }

            case 1: {
                AnalyticsEvent feedbackEvent = AnalyticsEvent.FEEDBACK_SENT;
                AnalyticsParam userType = AnalyticsParam.ANONYMOUS_USER;

                SettingsUiState settingsState22 = (SettingsUiState) ((MutableState) state).getValue();
                User user = settingsState22.getUser();
                // A missing user is logged as anonymous (true), so the event is sent even before a
                // user is loaded.
                boolean isAnonymous = user != null ? user.isAnonymous() : true;

                AnalyticsValue[] feedbackArgs = {new AnalyticsValue(userType, isAnonymous)};
                ((AnalyticsLogger) callback).logEventParams(feedbackEvent, feedbackArgs);

                SettingsViewModel settingsViewModel = (SettingsViewModel) argument;
                MutableStateFlow state2 = settingsViewModel.getState();
                String feedback = ((SettingsViewModelState) state2.getValue()).getFeedback();

                // Only non-blank feedback updates the state and starts sending. Empty or
                // whitespace-only text stops after the analytics event.
                boolean isEmpty = StringsKt.isBlank(feedback);

                // The copy changes only the fifth constructor argument to true and carries every
                // other field over from the value just read.
                if (!isEmpty) {
                    Object value;
                    SettingsViewModelState current;

                    // retry until the state update is applied atomically
                    do {
                        value = state2.getValue();
                        current = (SettingsViewModelState) value;
                    } while (!state2.compareAndSet(value, current.copy(current.getUser(), current.getFeedback(), current.getNotificationTime(),
                            current.getFirstDayOfWeek(), true, current.isVibrationEnabled(), current.getSettings(), current.getAppVersion(),
                            current.getShowMenu(), current.getErrorMessages())));

                    // The send coroutine is launched only after the state update succeeds. It runs
                    // in the view model's scope, so it is cancelled if that view model is cleared.
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(settingsViewModel);
                    BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> FeedbackSendCoroutineKt.feedbackSendCoroutine(settingsViewModel, continuation));
                }

                return unit;
            }

            case 2: {
                AnalyticsEvent event = AnalyticsEvent.CREATE_WORKOUT_CHANGE_ICON_CLICKED;
                ((AnalyticsLogger) callback).logEvent(event, null);

                // Logs the icon-change click first, then starts a RefreshCoroutine over the sheet
                // state in the CoroutineScope held by the state field.
                ModalBottomSheetState host = (ModalBottomSheetState) argument;
                RefreshCoroutine block = new RefreshCoroutine(host);

                CoroutineScope scope = (CoroutineScope) state;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);

                return unit;
            }

            case 3: {
                // Passes the reminder's scheduled time to the callback before setting the
                // MutableState to false.
                DbReminder reminder = (DbReminder) argument;

                ((Function1) callback).invoke(reminder.getScheduledTime());
                ((MutableState) state).setValue(Boolean.FALSE);

                return unit;
            }

            case 4: {
                // One destination supplies both values: tab is logged as the event and label is
                // the navigation route. A HomeNavigationAction built from the same controller with
                // 1 is passed alongside the route.
                NavDestination destination = (NavDestination) state;
                AnalyticsEvent event = destination.tab;

                ((AnalyticsLogger) callback).logEvent(event, null);

                NavController controller = (NavController) argument;
                HomeNavigationAction action = new HomeNavigationAction(controller, 1);

                controller.navigate(destination.label, action);
                return unit;
            }

            case 5: {
                // Forwards the Date from state and the ActivityState from argument to the
                // two-argument callback in that order.
                Date date3 = (Date) state;
                ActivityState activity = (ActivityState) argument;

                ((Function2) callback).invoke(date3, activity);
                return unit;
            }

            case 6: {
                // Here the callback field holds a Date, not a function. The function in argument
                // runs only when the two dates fall on different days; for the same day nothing
                // happens.
                Date date3 = (Date) callback;
                Date date4 = (Date) state;

                if (!AppUiHelpers.isSameDay(date3, date4)) {
                    ((Function0) argument).invoke();
                }

                return unit;
            }

            default: {
                // Reached for kind 7 and any other value outside 0 to 6, including negatives.
                Exercise exercise = (Exercise) state;
                ExerciseTestResult result = (ExerciseTestResult) argument;

                ((Function2) callback).invoke(exercise, result);
                return unit;
            }
        }
    }

    /**
     * Same fields as the first constructor, but state is the second parameter and argument the
     * third.
     */
    public SettingsActionHandler(Object callback, Object state, Object argument, int kind) {
        this.kind = kind;

        this.callback = callback;
        this.state = state;
        this.argument = argument;
    }


}
