/*
 * Bridges a two-argument composable callback to one of two composable functions chosen by kind: 0
 * calls TabIndicators.content and any other value calls StringResources.habitList. The six Object
 * fields change type with kind, so each branch casts them to what its target expects. A mismatch
 * fails with ClassCastException only when invoke runs, not at construction.
 */
package app.ui.content;

import android.support.v4.media.session.TabIndicators;

import app.habit.HabitListUiState;

import core.FunctionBase;
import core.Unit;

import functions.Action;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import java.util.List;
import java.util.Map;
import java.util.Set;

import material.ScreenStyle;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerUtils;

import ui.ModifierCompanion;

public final class ContentLambda implements Function2 {
    public final int kind;
    /**
     * For kind 0 this holds a ModifierCompanion; for other kinds it holds the List passed first to
     * habitList.
     */
    public final Object navigator;
    public final Object state;
    public final Object title;
    public final Object subtitle;
    public final Object label;
    public final Object hint;
    /**
     * Passed to both targets in the same argument position after the six casted values.
     */
    public final Action onClick;
    public final FunctionBase callback;

    /**
     * The ninth int parameter is accepted but not stored.
     */
    public ContentLambda(Object navigator, Object state, Object title, Object subtitle, Object label, Object hint, Action onClick, FunctionBase callback, int unused, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.hint = hint;
        this.onClick = onClick;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int completed = ComposerUtils.currentKey(1);
                TabIndicators.content((ModifierCompanion) this.navigator, (ScreenStyle) this.state, (String) this.title, (String) this.subtitle, (String) this.label, (String) this.hint, this.onClick, (Action) this.callback, composer, completed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int completed2 = ComposerUtils.currentKey(1597441);
                StringResources.habitList((List) this.navigator, (Map) this.state, (Set) this.title, (HabitListUiState) this.subtitle, (Function1) this.label, (Function3) this.hint, this.onClick, (Function1) this.callback, composer2, completed2);
                return Unit.INSTANCE;
            }
        }
    }
}
