package app.compose;

import widgets.MessageState;
import widgets.MessageHosts;

import lang.Unit;

import runtime.Composer;

/**
 * Every kind draws the same message host with tint; even kinds pass 0 as the last argument and odd
 * kinds pass 6.
 */
public final class IconLambda implements functions.Function2 {

    public final int kind;
    public final MessageState tint;

    public IconLambda(MessageState tint, int kind) {
        this.kind = kind;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0 -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    MessageHosts.MessageHost(tint, null, null, it, 0);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    MessageHosts.MessageHost(tint, null, null, it, 6);
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    MessageHosts.MessageHost(tint, null, null, it, 0);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    MessageHosts.MessageHost(tint, null, null, it, 6);
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    MessageHosts.MessageHost(tint, null, null, it, 0);
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    MessageHosts.MessageHost(tint, null, null, it, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
