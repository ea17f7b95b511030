package app.composables

// Waits for a press, reports its position, then waits for the release or cancellation.
suspend fun mainSuspendBlock(
    scope: G0.N_2,
    onDown: (t0.b_2) -> Unit,
) {
    // The position reported to onDown comes from the first press event; the call below then waits
    // for release or cancellation in the Main pass.
    val coroutineLaunched = R4.b_2.k(scope) as G0.v_2
    coroutineLaunched.a()
    onDown(t0.b_2(coroutineLaunched.c))
    B.A1_2.a_3
    val released = B.A1_2.g(scope, G0.o_2.Main) as G0.v_2?
    released?.a()
}
