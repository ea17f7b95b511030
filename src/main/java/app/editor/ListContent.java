/*
 * Builds an editor screen. It resolves a title, wraps the form callbacks in a remembered
 * FormScaffold lambda, and hands both to EditorScaffold.ScreenScaffold along with the shared hint
 * slot and onBack. After the scaffold it checks the state's error list. When the list is
 * non-empty, it remembers the first message, resolves the message text and an action label, and
 * launches a LoadItemCoroutine keyed to those strings and the colors. The remembered values sit
 * inside replace groups, so the conditional block keeps its own slot layout whether or not errors
 * exist.
 */
package app.editor;

import androidx.compose.material.ScaffoldState;
import androidx.compose.material.ModalBottomSheetState;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import create.ui.CreateUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.EffectsKt;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.message.ErrorMessage;

import androidx.compose.ui.res.StringResources_androidKt;

public final class ListContent implements Function2 {
    public final Modifier modifier;
    public final ScaffoldState colors;
    public final Function0 onBack;
    public final CreateUiState state;
    public final Function1 titleProvider;
    public final ModalBottomSheetState shapes;
    public final Function1 onSave;
    public final Function0 onClose;
    public final FocusManager theme;
    public final Function1 onDone;
    public final Function0 onRetry;
    public final Function1 onPick;
    public final Function1 onRename;
    public final Function1 onDeleteItem;
    public final Function1 onMove;

    public ListContent(
            Modifier modifier,
            ScaffoldState colors,
            Function0 onBack,
            CreateUiState state,
            Function1 titleProvider,
            ModalBottomSheetState shapes,
            Function1 onSave,
            Function0 onClose,
            FocusManager theme,
            Function1 onDone,
            Function0 onRetry,
            Function1 onPick,
            Function1 onRename,
            Function1 onDeleteItem,
            Function1 onMove) {
        this.modifier = modifier;
        this.colors = colors;
        this.onBack = onBack;
        this.state = state;
        this.titleProvider = titleProvider;
        this.shapes = shapes;
        this.onSave = onSave;
        this.onClose = onClose;
        this.theme = theme;
        this.onDone = onDone;
        this.onRetry = onRetry;
        this.onPick = onPick;
        this.onRename = onRename;
        this.onDeleteItem = onDeleteItem;
        this.onMove = onMove;
    }

    @Override public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int changed = ((Number) param2).intValue();
        // When the mask's low bits are 2 and the composer is skipping, the whole screen is
        // skipped, and that includes the error effect below.
        if ((changed & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = StringResources_androidKt.stringResource(2131886242, composer, 0);
            // rememberComposableLambda keeps one lambda identity across recompositions under this
            // fixed key and updates its FormScaffold block, so ScreenScaffold receives a stable
            // content slot.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(
                    304923280,
                    true,
                    new FormScaffold(
                            shapes,
                            state,
                            onSave,
                            modifier,
                            onClose,
                            theme,
                            onDone,
                            onRetry,
                            onPick,
                            onRename,
                            onDeleteItem,
                            onMove),
                    composer, 54);
            // Both slot lambdas are cast to Function3 for ScreenScaffold's slot parameters, and
            // the shared hint slot comes from ScreenLambdas.
            EditorScaffold.ScreenScaffold(
                    modifier,
                    title,
                    0L,
                    colors,
                    (kotlin.jvm.functions.Function3) ScreenLambdas.hintLambda,
                    (kotlin.jvm.functions.Function3) content,
                    onBack,
                    composer,
                    221184);
            // Only the first pending error message is shown
            if (!state.getErrorMessages().isEmpty()) {
                // startReplaceGroup and endReplaceGroup must stay paired. This group keeps the
                // remembered message slot apart from the effect's slot further down.
                composer.startReplaceGroup(327618707);
                boolean invalid = composer.changed(state);
                Object it = composer.rememberedValue();
                // The first message is read again only when composer.changed(state) reports a
                // different state or nothing has been remembered yet. Otherwise the previously
                // remembered message is returned.
                if (invalid || it == Composer.Companion.getEmpty()) {
                    Object errorList = (ErrorMessage) state.getErrorMessages().get(0);
                    composer.updateRememberedValue(errorList);
                    it = errorList;
                }
                ErrorMessage message = (ErrorMessage) it;
                composer.endReplaceGroup();
                String messageText = StringResources_androidKt.stringResource(message.getTextRes(), composer, 0);
                String actionLabel = StringResources_androidKt.stringResource(2131886580, composer, 0);
                // rememberUpdatedState lets the running effect read the latest titleProvider
                // without titleProvider becoming a restart key.
                State titleState = SnapshotStateKt.rememberUpdatedState(titleProvider, composer, 0);
                composer.startReplaceGroup(327630557);
                ScaffoldState hostColors = colors;
                // The non-short-circuit | runs every changed call, so each key's slot is recorded
                // on every pass. A change in any of the five keys rebuilds the LoadItemCoroutine.
                boolean keysChanged = composer.changed(hostColors) | composer.changed(messageText) | composer.changed(actionLabel)
                        | composer.changed(titleState) | composer.changedInstance(message);
                Object effect = composer.rememberedValue();
                if (keysChanged || effect == Composer.Companion.getEmpty()) {
                    Object loadItemCoroutine = new LoadItemCoroutine(hostColors, messageText, actionLabel, message, titleState);
                    composer.updateRememberedValue(loadItemCoroutine);
                    effect = loadItemCoroutine;
                }
                composer.endReplaceGroup();
                // LaunchedEffect restarts only when messageText, actionLabel or hostColors change.
                // A LoadItemCoroutine rebuilt only because titleState or message changed does not
                // restart an effect that is already running.
                EffectsKt.LaunchedEffect(messageText, actionLabel, hostColors, (Function2) effect, composer, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
