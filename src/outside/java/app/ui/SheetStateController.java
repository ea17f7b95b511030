/*
 * Moves a Sheet between its values. The constructor builds the Sheet from a starting value and
 * density-based helpers. animateTo hands a target value and the sheet's recorded velocity to
 * AppUtils.emitValue. hide and settle choose a target and delegate to animateTo; the
 * coroutine-suspended marker is passed back unchanged, and otherwise the result is Unit.
 */
package app.ui;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Map;

public final class SheetStateController {
    public final Sheet sheetController;

    public SheetStateController(SheetValue sheetValue, j1.c_2 density, y.B0_2 animState) {
        sheetController = new Sheet(sheetValue, new A0.c_2(density, 22), new A0.M_2(density, 27), animState, AnimationSpec.DEFAULT);
    }

    public static Object animateTo(SheetStateController sheetStateController, SheetValue sheetValue, SuspendLambda continuation) {
        // The velocity stored in lastVelocity is forwarded together with the target value.
        float velocity = sheetStateController.sheetController.lastVelocity.j();
        Object emitValue = AppUtils.emitValue(
            sheetStateController.sheetController,
            sheetValue,
            velocity,
            continuation
        );
        // COROUTINE_SUSPENDED must be returned as is so the caller suspends; any other result
        // becomes Unit.
        if (emitValue == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitValue;
        }
        return Unit.INSTANCE;
    }

    public final Object hide(SuspendLambda continuation) {
        Object obj = animateTo(this, SheetValue.Hidden, continuation);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    public final Object settle(SuspendLambda suspendLambda) {
        Sheet sheet = this.sheetController;
        // Checked once up front and used by every non-Hidden current value.
        boolean hasExpanded = ((Map) sheet.anchors().map).containsKey(SheetValue.Expanded);

        // Determine the target state based on anchors
        SheetValue targetState = SheetValue.Expanded;
        // From Hidden, the target is HalfExpanded if that anchor exists, else Expanded. From any
        // other value, the target stays Expanded when that anchor exists and becomes Hidden
        // otherwise. For example, current HalfExpanded with anchors {Hidden, HalfExpanded} gives
        // Hidden.
        switch ((SheetValue) sheet.currentValueState.getValue()) {
            case Hidden:
                if (((Map) sheet.anchors().map).containsKey(SheetValue.HalfExpanded)) {
                    targetState = SheetValue.HalfExpanded;
                }
                break;
            default:
                if (!hasExpanded) {
                    targetState = SheetValue.Hidden;
                }
                break;
        }
        Object animateState = animateTo(this, targetState, suspendLambda);
        return animateState == CoroutineSingletons.COROUTINE_SUSPENDED ? animateState : Unit.INSTANCE;
    }
}
