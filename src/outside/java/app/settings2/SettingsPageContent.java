/*
 * Composes one settings page. It shows a scaffold titled from a string resource, whose body is a
 * remembered composable lambda wrapping ReminderScaffoldContent, and, when the UI state holds
 * error messages, it adds a snackbar effect for the first one. The constructor only stores
 * eighteen values; invoke reads them on each composition and passes thirteen of them to the body.
 * Each remembered value follows the same pattern: read the slot, rebuild it when a key changed or
 * the slot still holds ComposerEmpty.EMPTY, then write it back inside a balanced replace group.
 */
package app.settings2;

import android.content.Context;

import app.settings.SettingsUiState;
import app.ui.SheetStateController;
import app.ui.SnackbarState;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionLocal;
import runtime.MutableState;

import functions.Action;
import functions.Function1;

import resources.StringResources;

import lambda.ColumnContent;
import lambda.ComposableLambdas;

import app.compose.util.ComposeHelpers;

import modifier.ModifierCompanion;

import app.message.ErrorMessage;

import core.Unit;

import layout.LayoutState;

public final class SettingsPageContent implements functions.Function2 {
    public final ModifierCompanion navigator;
    public final SnackbarState viewModel;
    public final Action onDismiss;
    public final SettingsUiState uiState;
    public final Action onConfirm;
    public final Function1 onSelect;
    public final SheetStateController pageHost;
    public final int pageIndex;
    public final Function1 onBack;
    public final Function1 onAction;
    public final LayoutState strings;
    public final Action onRefresh;
    public final Action onClose;
    public final Context context;
    public final Action onOpen;
    public final Action onSave;
    public final Function1 onEdit;
    public final Function1 onDelete;

    public SettingsPageContent(ModifierCompanion modifierCompanion, SnackbarState snackbarState, Action action, SettingsUiState settingsUiState, Action action2, Function1 function1, SheetStateController sheetStateController, int pageIndex, Function1 function12, Function1 function13, LayoutState layoutState, Action action3, Action action4, Context context, Action action5, Action action6, Function1 function14, Function1 function15) {
        this.navigator = modifierCompanion;
        this.viewModel = snackbarState;
        this.onDismiss = action;
        this.uiState = settingsUiState;
        this.onConfirm = action2;
        this.onSelect = function1;
        this.pageHost = sheetStateController;
        this.pageIndex = pageIndex;
        this.onBack = function12;
        this.onAction = function13;
        this.strings = layoutState;
        this.onRefresh = action3;
        this.onClose = action4;
        this.context = context;
        this.onOpen = action5;
        this.onSave = action6;
        this.onEdit = function14;
        this.onDelete = function15;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument carries change flags. The body is skipped only when their low two
        // bits equal 2 and the composer reports it may skip: flags 2 while skipping go to
        // skipToGroupEnd, but flags 0 or 3 always compose.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            String title = StringResources.stringResource(2131886644, composer);
            ColumnContent columnContent = ComposeKeys.compositionKey;
            // The body lambda is remembered under the constant key -428998707. ScreenScaffold
            // receives the title, ComposeKeys.compositionKey and this body as its two content
            // slots, plus the SnackbarState and onDismiss.
            ColumnContent content = ComposableLambdas.rememberComposableLambda(-428998707, new ReminderScaffoldContent(this.uiState, this.pageHost, this.pageIndex, this.onBack, this.onAction, this.strings, this.onRefresh, this.onClose, this.context, this.onOpen, this.onSave, this.onEdit, this.onDelete), composer);
            ComposeHelpers.ScreenScaffold(this.navigator, title, 0L, this.viewModel, columnContent, content, this.onDismiss, composer, 221184, 132);
            SettingsUiState settingsUiState = this.uiState;
            // Show the first pending error message in the snackbar.
            if (!settingsUiState.errorMessages.isEmpty()) {
                composer.startReplaceGroup(-1433526122);
                // The isEmpty check above guarantees that get(0) succeeds. The cached message is
                // re-read only on the first pass or when uiState changes; with the same uiState, a
                // different entry at index 0 is not picked up.
                boolean stateChanged = composer.changed(settingsUiState);
                Object firstMessage = composer.rememberedValue();
                CompositionLocal compositionLocal = ComposerEmpty.EMPTY;
                if (stateChanged || firstMessage == compositionLocal) {
                    firstMessage = (ErrorMessage) settingsUiState.errorMessages.get(0);
                    composer.updateRememberedValue(firstMessage);
                }
                ErrorMessage errorMessage = (ErrorMessage) firstMessage;
                composer.endGroup(false);
                String messageText = StringResources.stringResource(errorMessage.textRes, composer);
                String actionLabel = StringResources.stringResource(2131886614, composer);
                // The effect captures these state wrappers instead of the raw callbacks, so the
                // cached continuation below holds the wrappers rather than a fixed callback
                // instance.
                MutableState onConfirmState = ComposerUtils.rememberUpdatedState(this.onConfirm, composer);
                MutableState onSelectState = ComposerUtils.rememberUpdatedState(this.onSelect, composer);
                composer.startReplaceGroup(-1433511784);
                SnackbarState snackbarState = this.viewModel;
                // Non-short-circuit | makes every changed call run even after an earlier one
                // reports a change. Any changed key, including a new errorMessage instance,
                // rebuilds the ShowSnackbarContinuation.
                boolean inputsChanged = composer.changed(snackbarState) | composer.changed(messageText) | composer.changed(actionLabel) | composer.changed(onConfirmState) | composer.changed(onSelectState) | composer.changedInstance(errorMessage);
                Object snackbarEffect = composer.rememberedValue();
                if (inputsChanged || snackbarEffect == compositionLocal) {
                    snackbarEffect = new ShowSnackbarContinuation(this.viewModel, messageText, actionLabel, errorMessage, onConfirmState, onSelectState, null);
                    composer.updateRememberedValue(snackbarEffect);
                }
                functions.Function2 effect = (functions.Function2) snackbarEffect;
                composer.endGroup(false);
                // Only the message text, action label and snackbar state are passed here as keys.
                // errorMessage and the callback states reach the effect only through the cached
                // continuation.
                ComposerUtils.launchEffect(messageText, actionLabel, snackbarState, effect, composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
