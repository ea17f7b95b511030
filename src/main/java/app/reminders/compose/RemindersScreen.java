/*
 * Builds the reminders screen as a Compose function object whose type picks its role: 0 composes
 * the content, and any other value wraps a type-0 instance in the app theme. The content path
 * fetches RemindersViewModel from the current ViewModelStoreOwner, keeps one remembered Boolean
 * flag, and passes three remembered callbacks to RemindersContent. Around the content, four
 * LaunchedEffect blocks run this package's suspend lambdas. Three are keyed on Unit and run once
 * when the content enters composition; the fourth is keyed on the flag and restarts whenever the
 * flag changes.
 */
package app.reminders.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import app.reminders2.RemindersContentKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.task.UiCallback;

import com.melrelia.tabits.reminders.ui.RemindersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reminders2.RemindersViewModel;

import app.theme.ThemeKt;

public final class RemindersScreen implements Function2 {
    public final int type;
    public final RemindersActivity activity;

    public RemindersScreen(RemindersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // Only 0 selects the content; every other type falls to the themed wrapper below.
        switch (type) {
            case 0:
                {
                    // Reminders content with its view model, callbacks and effects
                    Composer composer = (Composer) composerObj;
                    // Only the low two bits of the changed mask are tested. A value of 2 with a
                    // skipping composer means nothing needs redrawing, so the whole group is
                    // skipped and the earlier output is kept.
                    int flags = ((Number) changed).intValue() & 3;
                    Unit unit = Unit.INSTANCE;
                    if (flags == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The numeric keys identify each group in the slot table, and every start
                        // call must be paired with an end call. The two replaceable groups opened
                        // here close together after the view model lookup.
                        composer.startReplaceableGroup(1890788296);
                        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                        if (owner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        // Hilt's createHiltViewModelFactory: a factory only for a navigation entry; for the activity,
                        // null, so the activity's own (Hilt) factory builds the view model.
                        ViewModelProvider.Factory factory = null;
                        composer.startReplaceableGroup(1729797275);
                        // Owners that supply default creation extras pass them to the factory; any
                        // other owner gives the empty set.
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                                : CreationExtras.Empty.INSTANCE;
                        // With no key and no factory, the lookup returns the instance already
                        // stored in the owner and creates it only on first use, so all
                        // recompositions share one view model.
                        ViewModel viewModelInstance = ViewModelKt.viewModel(RemindersViewModel.class, owner, null, factory, extras, composer, 0, 0);
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        RemindersViewModel viewModel = (RemindersViewModel) viewModelInstance;
                        composer.startReplaceGroup(-1365646744);
                        // rememberedValue is empty only on the first composition at this slot. The
                        // flag therefore starts as false once and afterwards keeps whatever value
                        // is stored in it.
                        Object stateValue = composer.rememberedValue();
                        Object emptyValue = Composer.Companion.getEmpty();
                        if (stateValue == emptyValue) {
                            stateValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(stateValue);
                        }
                        MutableState quickPickerState = (MutableState) stateValue;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1365641979);
                        // A new view model instance, or the first composition, rebuilds the effect
                        // lambda. Otherwise the remembered lambda is reused, so LaunchedEffect
                        // gets a stable block.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object effectLambda = composer.rememberedValue();
                        if (viewModelChanged || effectLambda == emptyValue) {
                            effectLambda = new RefreshSuspend(viewModel, null);
                            composer.updateRememberedValue(effectLambda);
                        }
                        Function2 refreshEffect = (Function2) effectLambda;
                        composer.endReplaceGroup();
                        // The Unit key never changes, so the permission refresh runs once each
                        // time this content enters composition and not on recompositions.
                        EffectsKt.LaunchedEffect(unit, refreshEffect, composer, 0);
                        // Reading the flag here subscribes this composition to it, so any change
                        // recomposes the content and gives the LaunchedEffect below a new key.
                        Boolean showPicker = (Boolean) quickPickerState.getValue();
                        showPicker.booleanValue();
                        composer.startReplaceGroup(-1365634846);
                        boolean resetChanged = composer.changedInstance(viewModel);
                        Object resetLambda = composer.rememberedValue();
                        if (resetChanged || resetLambda == emptyValue) {
                            resetLambda = new ResetFlagSuspend(viewModel, quickPickerState, null);
                            composer.updateRememberedValue(resetLambda);
                        }
                        Function2 resetEffect = (Function2) resetLambda;
                        composer.endReplaceGroup();
                        // This effect is keyed on the flag value, so each flip cancels the running
                        // block and starts ResetFlagSuspend again. For example, a change from
                        // false to true runs a refresh and sets the flag to false, which restarts
                        // the block once more with no action.
                        EffectsKt.LaunchedEffect(showPicker, resetEffect, composer, 0);
                        composer.startReplaceGroup(-1365623971);
                        RemindersActivity activity = this.activity;
                        boolean activityChanged = composer.changedInstance(activity);
                        Object onLoad = composer.rememberedValue();
                        if (activityChanged || onLoad == emptyValue) {
                            // Type 0 makes the back action.
                            onLoad = new ReminderActions(activity, 0);
                            composer.updateRememberedValue(onLoad);
                        }
                        Function0 loadAction = (Function0) onLoad;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1365619352);
                        boolean quickTimeChanged = composer.changedInstance(activity);
                        Object quickTime = composer.rememberedValue();
                        if (quickTimeChanged || quickTime == emptyValue) {
                            // Of the three callbacks, only this one receives the shared flag state
                            // along with the activity.
                            quickTime = new UiCallback(10, activity, quickPickerState);
                            composer.updateRememberedValue(quickTime);
                        }
                        Function0 quickTimeAction = (Function0) quickTime;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1365614009);
                        boolean settingsChanged = composer.changedInstance(activity);
                        Object settings = composer.rememberedValue();
                        if (settingsChanged || settings == emptyValue) {
                            // Type 1 opens the app's system settings page.
                            settings = new ReminderActions(activity, 1);
                            composer.updateRememberedValue(settings);
                        }
                        Function0 settingsAction = (Function0) settings;
                        composer.endReplaceGroup();
                        // RemindersContent receives the view model and then the three callbacks in
                        // this order: back, the flag-holding callback, settings.
                        RemindersContentKt.RemindersContent(viewModel, loadAction, quickTimeAction, settingsAction, composer, 0);
                        composer.startReplaceGroup(-1365606421);
                        // The non-short-circuit | runs both changedInstance checks on every pass,
                        // so each one records its argument in the slot table even when the first
                        // already reports a change.
                        boolean permissionChanged = composer.changedInstance(activity) | composer.changedInstance(viewModel);
                        Object permissionEffect = composer.rememberedValue();
                        if (permissionChanged || permissionEffect == emptyValue) {
                            permissionEffect = new PermissionCheckSuspend(null, activity, viewModel);
                            composer.updateRememberedValue(permissionEffect);
                        }
                        Function2 permissionCheckEffect = (Function2) permissionEffect;
                        composer.endReplaceGroup();
                        // Both permission effects are also keyed on Unit, so they run once per
                        // entry into composition and read the activity's permissionRequested field
                        // at that moment.
                        EffectsKt.LaunchedEffect(unit, permissionCheckEffect, composer, 0);
                        composer.startReplaceGroup(-1365578835);
                        boolean permissionStateChanged = composer.changedInstance(activity) | composer.changedInstance(viewModel);
                        Object permissionStateObj = composer.rememberedValue();
                        if (permissionStateChanged || permissionStateObj == emptyValue) {
                            permissionStateObj = new PermissionStateSuspend(null, activity, viewModel);
                            composer.updateRememberedValue(permissionStateObj);
                        }
                        Function2 permissionStateEffect = (Function2) permissionStateObj;
                        composer.endReplaceGroup();
                        EffectsKt.LaunchedEffect(unit, permissionStateEffect, composer, 0);
                    }
                    return unit;
                }
            default:
                {
                    // Wraps the reminders content in the app theme
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // rememberComposableLambda keeps one composable lambda for this slot, with
                        // a type-0 RemindersScreen as the themed content; AppTheme's first
                        // argument is passed as false.
                        ThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1176049430, true, new RemindersScreen(this.activity, 0), composer, 54), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
