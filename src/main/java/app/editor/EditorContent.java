/*
 * Captures a full set of screen arguments as final fields so that a later call with a Composer can
 * replay them into WorkoutScreenUi.TimerEditContent. The constructor only stores values. invoke
 * forwards every stored field in declaration order, plus the composer, and returns
 * kotlin.Unit.INSTANCE.
 */
package app.editor;

import androidx.compose.material.ScaffoldState;
import androidx.compose.material.ModalBottomSheetState;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import create.ui.CreateUiState;

import app.ui.helpers.WorkoutScreenUi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorContent implements Function2 {
    public final Modifier modifier;
    public final ScaffoldState colors;
    public final ModalBottomSheetState shapes;
    public final CreateUiState state;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onCopy;
    public final Function0 onBack;
    public final Function1 onSearch;
    public final Function0 onFilter;
    public final Function1 onSort;
    public final Function0 onRefresh;
    /**
     * count and index pass through updateChangedFlags before they reach TimerEditContent, and
     * count first has bit 0 OR-ed in: for example 6 becomes 7, while 7 stays 7. flags is passed
     * through unchanged.
     */
    public final int count;
    public final int index;
    public final int flags;

    public EditorContent(
            Modifier modifier,
            ScaffoldState colors,
            ModalBottomSheetState shapes,
            CreateUiState state,
            Function1 onSave,
            Function1 onCancel,
            Function1 onEdit,
            Function1 onDelete,
            Function1 onCopy,
            Function0 onBack,
            Function1 onSearch,
            Function0 onFilter,
            Function1 onSort,
            Function0 onRefresh,
            int count,
            int index,
            int flags) {
        this.modifier = modifier;
        this.colors = colors;
        this.shapes = shapes;
        this.state = state;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onRefresh = onRefresh;
        this.count = count;
        this.index = index;
        this.flags = flags;
    }

    /**
     * param1 must be a Composer and param2 an Integer, or the casts throw. param2's value is read,
     * but the change arguments sent on are built from the stored ints, not from it.
     */
    @Override public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Argument order must match TimerEditContent's parameter list exactly: seven of the
        // callbacks share the type Function1, so swapping two of them would still compile.
        WorkoutScreenUi.TimerEditContent(
                modifier,
                colors,
                shapes,
                state,
                onSave,
                onCancel,
                onEdit,
                onDelete,
                onCopy,
                onBack,
                onSearch,
                onFilter,
                onSort,
                onRefresh,
                composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(count | 1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index),
                flags);
        return kotlin.Unit.INSTANCE;
    }
}
