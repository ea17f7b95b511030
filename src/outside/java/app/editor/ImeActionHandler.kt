package app.editor

class ImeActionHandler(
    private val focusManager: s0.i_2,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(keyboardActions: Any?) {
        // FormContent uses kind 0 for name, 1 for ready, 2 for sets and 3 for go.
        when (kind) {
            0 -> (focusManager as s0.j_2).e(6)
            1 -> (focusManager as s0.j_2).e(4)
            2 -> (focusManager as s0.j_2).e(6)
            3 -> (focusManager as s0.j_2).e(4)
            else -> (focusManager as s0.j_2).b(8, false, true)
        }
    }
}
