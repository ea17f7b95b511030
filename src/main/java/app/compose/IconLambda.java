/*
 * Composable content lambda that shows a SnackbarHost for the stored host state each time the
 * Composer runs it, unless the Compose skip test lets it reuse the previous output. The kind field
 * never changes what is drawn, only the changed-bits value handed to SnackbarHost.
 */
package app.compose;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.SnackbarHostKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Every kind draws the same message host with tint; even kinds pass 0 as the last argument and odd
 * kinds pass 6.
 */
// (Each kind is a snackbar host slot: material's SnackbarHost with its modifier and snackbar defaulted, mask 6.)
public final class IconLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Any int is accepted: 0, 2 and 4 select changed 0, and every other value, including 5, 6 or a
     * negative, falls to a branch passing 6.
     */
    public final int kind;
    /**
     * Forwarded unchanged as SnackbarHost's first argument; the class keeps no other state.
     */
    public final SnackbarHostState tint;

    public IconLambda(SnackbarHostState tint, int kind) {
        this.kind = kind;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0 -> {
                Composer it = (Composer) p1;
                // Compose skip test: the low two bits of the caller's flags equal 2 only when bit
                // 0 is clear and bit 1 is set. When getSkipping is also true, skipToGroupEnd keeps
                // the earlier output instead of emitting the host again, and every branch repeats
                // this test.
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    // The argument after the composer is the changed bits, 0 here; the odd
                    // branches differ only by passing 6 there.
                    SnackbarHostKt.SnackbarHost(tint, null, null, it, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    SnackbarHostKt.SnackbarHost(tint, null, null, it, 6, 6);
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    SnackbarHostKt.SnackbarHost(tint, null, null, it, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    SnackbarHostKt.SnackbarHost(tint, null, null, it, 6, 6);
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    SnackbarHostKt.SnackbarHost(tint, null, null, it, 0, 6);
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    SnackbarHostKt.SnackbarHost(tint, null, null, it, 6, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
