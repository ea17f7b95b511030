/*
 * Defers one of six screen-level composable calls until it is invoked with a Composer, keeping the
 * arguments in four untyped slots plus an int. Each constructor fixes kind and fills the slots in
 * its own order, and invoke casts them back and forwards them with a changed value from
 * ComposerUtils.updateChangedFlags. Kinds 0 to 3 have dedicated constructors. Any other kind comes
 * only through the last, generic one, where 4 selects the form screen and all others the login
 * content.
 */
package app.compose;

import java.util.ArrayList;
import java.util.List;

import lang.Function;
import lang.Unit;

import state.UiState;

import app.login.LoginUiState;
import app.ui.helpers.NavHostComposable;
import app.ui.helpers.StatusPanel;
import app.ui.home.ScreenTabsKt;

import androidx.datastore.preferences.protobuf.ComposeHelpers;

import forms.FormScreens;

import model.FormState;

import layouts.ScreenLayouts;

import runtime.Composer;
import runtime.ComposerUtils;

import functions.Action;
import functions.Function1;
import functions.Function2;

import composable.ColumnContent;

import ui.Modifier;
import ui.ModifierCompanion;

public final class ComposeSwitchLambda implements Function2 {

    public final int kind;
    public final Object argOne;
    public final Object argTwo;
    /**
     * Typed Function, so every value stored here is one: ColumnContent, Action and Function1 all
     * compile into it.
     */
    public final Function argThree;
    public final Object argZero;
    /**
     * Means different things per kind: kind 0 passes it as ScreenScaffold's last argument, kind 1
     * as ScreenTabRow's second, and kinds 2 and up feed it into updateChangedFlags.
     */
    public final int flags;

    /**
     * Slot order does not follow parameter order: third lands in argZero and is read back as
     * Content's fourth argument.
     */
    public ComposeSwitchLambda(Action onClick, ColumnContent first, ColumnContent second, ColumnContent third, int flags) {
        this.kind = 2;
        this.argOne = onClick;
        this.argTwo = first;
        this.argThree = second;
        this.argZero = third;
        this.flags = flags;
    }

    public ComposeSwitchLambda(Modifier modifier, UiState uiState, Action onTap, Action onRetry, int flags) {
        this.kind = 3;
        this.argZero = modifier;
        this.argTwo = uiState;
        this.argOne = onTap;
        this.argThree = onRetry;
        this.flags = flags;
    }

    public ComposeSwitchLambda(ModifierCompanion modifier, Action onClick, ColumnContent first, ColumnContent second, int unused, int flags) {
        this.kind = 0;
        this.argZero = modifier;
        this.argOne = onClick;
        this.argTwo = first;
        this.argThree = second;
        this.flags = flags;
    }

    public ComposeSwitchLambda(Modifier modifier, int flags, ArrayList tabs, List titles, Function1 onSelect, int unused) {
        this.kind = 1;
        this.argZero = modifier;
        this.flags = flags;
        this.argOne = tabs;
        this.argTwo = titles;
        this.argThree = onSelect;
    }

    /**
     * Stores whatever kind it is given. Invoke then casts the slots to that kind's types, so a
     * mismatched target or callback throws ClassCastException.
     */
    public ComposeSwitchLambda(Object target, Action first, Function1 second, Action third, int flags, int kind) {
        this.kind = kind;
        this.argZero = target;
        this.argOne = first;
        this.argTwo = second;
        this.argThree = third;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0-> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // A fixed 3073 goes through updateChangedFlags here rather than the stored flags.
                int changed = ComposerUtils.updateChangedFlags(3073);
                ModifierCompanion instance = (ModifierCompanion) argZero;
                Action onClick = (Action) argOne;
                ColumnContent first = (ColumnContent) argTwo;
                ColumnContent second = (ColumnContent) argThree;
                int flags = this.flags;
                ScreenLayouts.ScreenScaffold(instance, onClick, first, second, composer, changed, flags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Fixed 1 here; the stored flags travel as ScreenTabRow's second argument instead.
                int changed = ComposerUtils.updateChangedFlags(1);
                Modifier instance = (Modifier) argZero;
                ArrayList tabs=  (ArrayList) argOne;
                List second = (List) argTwo;
                Function1 onSelect = (Function1) argThree;
                int flags = this.flags;
                ScreenTabsKt.ScreenTabRow(instance, flags, tabs, second, onSelect, composer, changed);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set before updateChangedFlags, so flags 6 becomes 7 and an odd value
                // stays the same; kinds 3 and up do the same.
                int changed = ComposerUtils.updateChangedFlags(flags | 0b0001);
                Action onClick = (Action) argOne;
                ColumnContent first = (ColumnContent) argTwo;
                ColumnContent second = (ColumnContent) argThree;
                ColumnContent third = (ColumnContent) argZero;
                NavHostComposable.Content(onClick, first, second, third, composer, changed);
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(flags | 0b0001);
                Modifier instance = (Modifier) argZero;
                // uiState comes from argTwo and onTap from argOne, mirroring the kind 3
                // constructor.
                UiState uiState = (UiState) argTwo;
                Action onTap = (Action) argOne;
                Action onRetry = (Action) argThree;
                StatusPanel.Content(instance, uiState, onTap, onRetry, composer, changed);
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(flags | 0b0001);
                FormState state = (FormState) argZero;
                Action onBack = (Action) argOne;
                Function1 onChange = (Function1) argTwo;
                Action onSubmit = (Action) argThree;
                FormScreens.FormContent(state, onBack, onChange, onSubmit, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached by kind 5 or any kind outside 0 to 4, such as -1 or 9.
            default -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(flags | 0b0001);
                LoginUiState state = (LoginUiState) argZero;
                Action onNavigateToRegister = (Action) argOne;
                Function1 onEmailChange = (Function1) argTwo;
                Action onLogin = (Action) argThree;
                ComposeHelpers.LoginContent(state, onNavigateToRegister, onEmailChange, onLogin, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
