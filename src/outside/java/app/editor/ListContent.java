package app.editor;

import S.Z1_2;
import S.y1_2;

import b0.X_2;
import b0.o_2;

import n0.p_2;

import create.ui.CreateUiState;

import dc.a_2;
import dc.c_2;
import dc.e_2;

import s0.i_2;

import app.compose.util.ComposeHelpers;

import app.message.ErrorMessage;

import h8.l_2;

/**
 * Screen body for the list: scaffold with title and form content, plus a snackbar for the first
 * pending error.
 */
public final class ListContent implements e_2 {
    public final p_2 modifier;
    public final Z1_2 colors;
    public final a_2 onBack;
    public final CreateUiState state;
    public final c_2 titleProvider;
    public final y1_2 shapes;
    public final c_2 onSave;
    public final a_2 onClose;
    public final i_2 theme;
    public final c_2 onDone;
    public final a_2 onRetry;
    public final c_2 onPick;
    public final c_2 onRename;
    public final c_2 onDeleteItem;
    public final c_2 onMove;

    public ListContent(
            p_2 modifier,
            Z1_2 colors,
            a_2 onBack,
            CreateUiState state,
            c_2 titleProvider,
            y1_2 shapes,
            c_2 onSave,
            a_2 onClose,
            i_2 theme,
            c_2 onDone,
            a_2 onRetry,
            c_2 onPick,
            c_2 onRename,
            c_2 onDeleteItem,
            c_2 onMove) {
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
        o_2 composer = (o_2) param1;
        int changed = ((Number) param2).intValue();
        if ((changed & 0x3) == 0x2 && composer.y()) {
            composer.O();
        } else {
            String title = l_2.U(2131886242, composer);
            // The key 304923280 identifies the form content group; it must not collide with other
            // wrappers in this scope.
            j0.c_2 content = j0.d_2.e(
                    304923280,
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
                    composer);
            // 221184 and 132 are the changed and default bitmasks for ScreenScaffold and must
            // match its parameter order.
            ComposeHelpers.ScreenScaffold(
                    modifier,
                    title,
                    0L,
                    colors,
                    ScreenLambdas.hintLambda,
                    content,
                    onBack,
                    composer,
                    221184,
                    132);
            // Only the first pending error message is shown
            if (!state.errorMessages.isEmpty()) {
                // The start key and the q(false) below bracket one replaceable group; a start
                // without its matching end breaks the slot table.
                composer.U(327618707);
                boolean invalid = composer.g(state);
                Object it = composer.I();
                // The cached message is refreshed only when state changes or no slot value exists
                // yet, so recompositions keep the same message object.
                if (invalid || it == b0.k.a) {
                    Object errorList = (ErrorMessage) state.errorMessages.get(0);
                    composer.f0(errorList);
                    it = errorList;
                }
                ErrorMessage message = (ErrorMessage) it;
                composer.q(false);
                String messageText = l_2.U(message.messageId, composer);
                String actionLabel = l_2.U(2131886580, composer);
                X_2 titleState = b0.b_2.y(titleProvider, composer);
                composer.U(327630557);
                Z1_2 hostColors = colors;
                // The effect is recreated whenever any input it captures changes, otherwise it
                // would keep using stale text or colours.
                boolean keysChanged = composer.g(hostColors) | composer.g(messageText) | composer.g(actionLabel)
                        | composer.g(titleState) | composer.i(message);
                Object effect = composer.I();
                if (keysChanged || effect == b0.k.a) {
                    Object loadItemCoroutine = new LoadItemCoroutine(hostColors, messageText, actionLabel, message, titleState, null);
                    composer.f0(loadItemCoroutine);
                    effect = loadItemCoroutine;
                }
                composer.q(false);
                // messageText and actionLabel act as effect keys, so changing either restarts the
                // snackbar coroutine.
                b0.b_2.h(messageText, actionLabel, hostColors, (e_2) effect, composer);
            }
        }
        return Qb.p_2.a;
    }
}
