/*
 * Compose restart lambda that captures every argument of SettingsScreens.SettingsScreen so that
 * call can be repeated with a new Composer. invoke passes the seventeen captured objects through
 * unchanged. The three int flag fields are handled separately: changedFlags goes through as is,
 * while defaultFlags and visibleFlags are each run through b_2.C first. No field changes after
 * construction, so every invocation repeats the same call.
 */
package app.settings2;

import app.ui.ScaffoldState;

import app.ui.SheetStateController;

import app.settings.SettingsUiState;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.settingsui.SettingsScreens;

import androidx.compose.runtime.Composer;

import b0.b_2;

import kotlin.Unit;

public final class SettingsScreenLambda implements Function2 {
    public final Modifier.Companion appState;
    public final ScaffoldState scaffoldState;
    public final SettingsUiState uiState;
    public final Function1 onBack;
    public final Function0 onDismiss;
    public final Function0 onReminderClick;
    public final Function1 onFirstDayClick;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onAudioClick;
    public final Function0 onProfileClick;
    public final Function1 onIconSelected;
    public final Function1 onTimeSet;
    public final Function1 onDateSet;
    public final Function0 onLogout;
    public final Function1 onAction;
    public final SheetStateController snackbarHost;
    public final int changedFlags;
    public final int defaultFlags;
    public final int visibleFlags;


    /**
     * Stores all twenty values exactly as given: seventeen objects followed by three ints.
     */
    public SettingsScreenLambda(Modifier.Companion appState, ScaffoldState scaffoldState, SettingsUiState uiState, Function1 onBack, Function0 onDismiss, Function0 onReminderClick, Function1 onFirstDayClick, Function0 onSave, Function0 onCancel, Function0 onAudioClick,
                                Function0 onProfileClick, Function1 onIconSelected, Function1 onTimeSet, Function1 onDateSet, Function0 onLogout, Function1 onAction, SheetStateController snackbarHost, int changedFlags, int defaultFlags, int visibleFlags) {
        this.appState = appState;
        this.scaffoldState = scaffoldState;
        this.uiState = uiState;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onReminderClick = onReminderClick;
        this.onFirstDayClick = onFirstDayClick;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onAudioClick = onAudioClick;
        this.onProfileClick = onProfileClick;
        this.onIconSelected = onIconSelected;
        this.onTimeSet = onTimeSet;
        this.onDateSet = onDateSet;
        this.onLogout = onLogout;
        this.onAction = onAction;
        this.snackbarHost = snackbarHost;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.visibleFlags = visibleFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composer1 = (Composer) composer;

        ((Integer) unused).getClass();
        // Bit 1 is ORed into defaultFlags before the call, so defaultFlags 6 becomes 7 and 7 stays
        // 7. visibleFlags gets no such change.
        int updatedDefaultFlags = b_2.C(this.defaultFlags | 1);
        int updatedVisibleFlags = b_2.C(this.visibleFlags);

        Modifier.Companion appState = this.appState;
        ScaffoldState scaffoldState = this.scaffoldState;
        SettingsUiState uiState = this.uiState;
        Function1 onBack = this.onBack;
        Function0 onDismiss = this.onDismiss;
        Function0 onReminderClick = this.onReminderClick;
        Function1 onFirstDayClick = this.onFirstDayClick;
        Function0 onSave = this.onSave;
        Function0 onCancel = this.onCancel;
        Function0 onAudioClick = this.onAudioClick;
        Function0 onProfileClick = this.onProfileClick;
        Function1 onIconSelected = this.onIconSelected;
        Function1 onTimeSet = this.onTimeSet;
        Function1 onDateSet = this.onDateSet;
        Function0 onLogout = this.onLogout;
        Function1 onAction = this.onAction;
        SheetStateController snackbarHost = this.snackbarHost;
        int changedFlags = this.changedFlags;

        // Passed unmodified and placed before the composer, while the two computed flag values
        // follow it.
        int changed = changedFlags;

        // Argument order is the seventeen captured values, then changed, then the Composer, then
        // the default flags and then the visible flags.
        SettingsScreens.SettingsScreen(appState, scaffoldState, uiState, onBack, onDismiss, onReminderClick, onFirstDayClick, onSave, onCancel, onAudioClick, onProfileClick, onIconSelected, onTimeSet, onDateSet, onLogout, onAction, snackbarHost, changed, composer1, updatedDefaultFlags, updatedVisibleFlags);
        return Unit.INSTANCE;
    }
}
