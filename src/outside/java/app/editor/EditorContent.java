package app.editor;

import S.Z1_2;
import S.y1_2;

import b0.o_2;

import n0.p_2;

import create.ui.CreateUiState;

import app.ui.helpers.WorkoutScreenUi;

import dc.a_2;
import dc.c_2;
import dc.e_2;

/**
 * Re-invokes TimerEditContent with the captured arguments, used when that call must run again.
 */
public final class EditorContent implements e_2 {
    public final p_2 modifier;
    public final Z1_2 colors;
    public final y1_2 shapes;
    public final CreateUiState state;
    public final c_2 onSave;
    public final c_2 onCancel;
    public final c_2 onEdit;
    public final c_2 onDelete;
    public final c_2 onCopy;
    public final a_2 onBack;
    public final c_2 onSearch;
    public final a_2 onFilter;
    public final c_2 onSort;
    public final a_2 onRefresh;
    public final int count;
    public final int index;
    public final int flags;

    public EditorContent(
            p_2 modifier,
            Z1_2 colors,
            y1_2 shapes,
            CreateUiState state,
            c_2 onSave,
            c_2 onCancel,
            c_2 onEdit,
            c_2 onDelete,
            c_2 onCopy,
            a_2 onBack,
            c_2 onSearch,
            a_2 onFilter,
            c_2 onSort,
            a_2 onRefresh,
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
     * The incoming changed value is read only for its cast; the saved count is passed instead.
     */
    @Override public Object invoke(Object param1, Object param2) {
        o_2 composer = (o_2) param1;
        ((Integer) param2).intValue();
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
                b0.b_2.C(count | 1),
                b0.b_2.C(index),
                flags);
        return Qb.p_2.a;
    }
}
