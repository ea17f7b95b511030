/*
 * Holds seven shared static c_2 values, built once, each from its own fixed int key, a block and
 * false. Five wrap the MenuItemLambda instances in variant order, and two wrap ItemLambdas
 * entries.
 */
package app.ui.menu;

import j0.c_2;

public abstract class MenuLambdas {
    public static final c_2 moreOptionsMenu = new c_2(215436293,
            MenuItemLambda.moreOptionsIcon, false);
    public static final c_2 deleteTextLambda = new c_2(1851536893,
            MenuItemLambda.deleteText, false);
    public static final c_2 deleteIconLambda = new c_2(552076378,
            MenuItemLambda.deleteIcon, false);
    public static final c_2 labelTextLambda = new c_2(-744956246,
            MenuItemLambda.labelText, false);
    public static final c_2 addLabelTextLambda = new c_2(1678149321,
            MenuItemLambda.addLabelText, false);
    public static final c_2 deleteSelectionLambda = new c_2(-217615130,
            ItemLambdas.deleteSelection, false);
    public static final c_2 selectionIconLambda = new c_2(-1416712988,
            ItemLambdas.selectionIcon, false);
}
