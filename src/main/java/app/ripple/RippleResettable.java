/*
 * Callback for dropping an owner's current ripple; RippleIndicationInstance implements it by
 * setting its ripple state to null.
 */
package app.ripple;

public interface RippleResettable {
    void clearRipple();
}
