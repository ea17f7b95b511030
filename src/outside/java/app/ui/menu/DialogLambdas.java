/*
 * Holds two static c_2 values, built once, each from a fixed int key, an ItemLambdas entry and
 * false.
 */
package app.ui.menu;

import j0.c_2;

public abstract class DialogLambdas {
    public final static c_2 firstDialogLambda = new c_2(2023682061, ItemLambdas.firstDialog, false);
    public final static c_2 secondDialogLambda = new c_2(1608355244, ItemLambdas.secondDialog, false);
}
