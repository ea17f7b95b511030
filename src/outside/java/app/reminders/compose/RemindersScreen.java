package app.reminders.compose;

import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.protobuf.d_2;
import androidx.datastore.preferences.protobuf.k0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import b0.S_2;
import b0.k;
import b0.o_2;

import app.task.UiCallback;

import com.melrelia.tabits.reminders.ui.RemindersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reminders2.RemindersViewModel;

import theme.ThemeKt;

/**
 * Composable body picked by type: 0 builds the reminders content, any other value wraps that
 * content in the app theme.
 */
public final class RemindersScreen implements Function2 {
    public final int type;
    public final RemindersActivity activity;

    public RemindersScreen(RemindersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (type) {
            case 0:
                {
                    // Reminders content with its view model, callbacks and effects
                    o_2 composer = (o_2) composerObj;
                    int flags = ((Number) changed).intValue() & 3;
                    Unit unit = Unit.INSTANCE;
                    // When nothing changed and the composer may skip, the whole body is skipped.
                    if (flags == 2 && composer.y()) {
                        composer.O();
                    } else {
                        composer.V(1890788296);
                        ViewModelStoreOwner owner = t2.a_2.a(composer);
                        // A view model cannot be obtained without a store owner, so composing
                        // outside one fails immediately.
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        eb.f_2 factory = b1.o_2.i(owner, composer);
                        composer.V(1729797275);
                        // Owners that supply default creation extras pass them on; others get
                        // empty extras.
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                                : CreationExtras.Empty.INSTANCE;
                        ViewModel viewModelInstance = d_2.G(RemindersViewModel.class, owner, factory, extras, composer);
                        composer.q(false);
                        composer.q(false);
                        RemindersViewModel viewModel = (RemindersViewModel) viewModelInstance;
                        composer.U(-1365646744);
                        Object stateValue = composer.I();
                        S_2 emptyValue = k.a;
                        // The picker flag starts false and is kept across recompositions by
                        // storing it in the composer slot.
                        if (stateValue == emptyValue) {
                            stateValue = b0.b_2.v(Boolean.FALSE);
                            composer.f0(stateValue);
                        }
                        MutableState quickPickerState = (MutableState) stateValue;
                        composer.q(false);
                        composer.U(-1365641979);
                        boolean viewModelChanged = composer.i(viewModel);
                        Object effectLambda = composer.I();
                        // Each lambda is rebuilt only when its captured object changes or the slot
                        // is empty, so effects and callbacks keep stable identity.
                        if (viewModelChanged || effectLambda == emptyValue) {
                            effectLambda = new RefreshSuspend(viewModel, null);
                            composer.f0(effectLambda);
                        }
                        Function2 refreshEffect = (Function2) effectLambda;
                        composer.q(false);
                        // Keyed on Unit, so the refresh effect runs once for the life of this
                        // composition.
                        b0.b_2.f(composer, refreshEffect, unit);
                        Boolean showPicker = (Boolean) quickPickerState.getValue();
                        showPicker.booleanValue();
                        composer.U(-1365634846);
                        boolean resetChanged = composer.i(viewModel);
                        Object resetLambda = composer.I();
                        if (resetChanged || resetLambda == emptyValue) {
                            resetLambda = new ResetFlagSuspend(viewModel, quickPickerState, null);
                            composer.f0(resetLambda);
                        }
                        Function2 resetEffect = (Function2) resetLambda;
                        composer.q(false);
                        // Keyed on the flag value, so the reset effect restarts whenever the
                        // picker flag changes.
                        b0.b_2.f(composer, resetEffect, showPicker);
                        composer.U(-1365623971);
                        RemindersActivity activity = this.activity;
                        boolean activityChanged = composer.i(activity);
                        Object onLoad = composer.I();
                        if (activityChanged || onLoad == emptyValue) {
                            onLoad = new ReminderActions(activity, 0);
                            composer.f0(onLoad);
                        }
                        Function0 loadAction = (Function0) onLoad;
                        composer.q(false);
                        composer.U(-1365619352);
                        boolean quickTimeChanged = composer.i(activity);
                        Object quickTime = composer.I();
                        if (quickTimeChanged || quickTime == emptyValue) {
                            // Quick time callback shares the picker state, so it can raise the
                            // flag the reset effect watches.
                            quickTime = new UiCallback(10, activity, quickPickerState);
                            composer.f0(quickTime);
                        }
                        Function0 quickTimeAction = (Function0) quickTime;
                        composer.q(false);
                        composer.U(-1365614009);
                        boolean settingsChanged = composer.i(activity);
                        Object settings = composer.I();
                        if (settingsChanged || settings == emptyValue) {
                            settings = new ReminderActions(activity, 1);
                            composer.f0(settings);
                        }
                        Function0 settingsAction = (Function0) settings;
                        composer.q(false);
                        // Content receives the view model plus the reload, quick time and settings
                        // callbacks.
                        k0_2.m(viewModel, loadAction, quickTimeAction, settingsAction, composer, 0);
                        composer.U(-1365606421);
                        // Non-short-circuit OR records both objects in the composer even when the
                        // first already changed.
                        boolean permissionChanged = composer.i(activity) | composer.i(viewModel);
                        Object permissionEffect = composer.I();
                        if (permissionChanged || permissionEffect == emptyValue) {
                            permissionEffect = new PermissionCheckSuspend(null, activity, viewModel);
                            composer.f0(permissionEffect);
                        }
                        Function2 permissionCheckEffect = (Function2) permissionEffect;
                        composer.q(false);
                        // Like the refresh effect, these permission effects are keyed on Unit and
                        // start once.
                        b0.b_2.f(composer, permissionCheckEffect, unit);
                        composer.U(-1365578835);
                        boolean permissionStateChanged = composer.i(activity) | composer.i(viewModel);
                        Object permissionStateObj = composer.I();
                        if (permissionStateChanged || permissionStateObj == emptyValue) {
                            permissionStateObj = new NotificationPermissionSuspend(null, activity, viewModel);
                            composer.f0(permissionStateObj);
                        }
                        Function2 permissionStateEffect = (Function2) permissionStateObj;
                        composer.q(false);
                        b0.b_2.f(composer, permissionStateEffect, unit);
                    }
                    return unit;
                }
            default:
                {
                    // Wraps the reminders content in the app theme
                    o_2 composer = (o_2) composerObj;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                        composer.O();
                    } else {
                        // Content is wrapped in a composable lambda built from a type 0 instance
                        // for the same activity.
                        ThemeKt.AppTheme(false, j0.d_2.e(-1176049430, new RemindersScreen(this.activity, 0), composer), composer, 384, 3);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
