/*
 * Turns one edited value into an update of the create screen's state, picked by `kind`: 0 sets the
 * name, 1 to 4 set one numeric field, and any other kind removes an error message by id. The
 * numeric kinds and the removal kind write through a compareAndSet loop on `state.mutableState`,
 * so a write that loses a race is retried on the fresh value.
 */
package app.editor

class FieldUpdater(
    private val state: create.ui.CreateViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A value that is not a String throws ClassCastException here and in the numeric
            // branches.
            0 -> state.setName(value as String)
            1 -> {
                val text = value as String
                val length = text.length
                val flow = state.mutableState
                // Empty text clears the field to null. Text that is not an Int keeps the current
                // value. For example, "45" gives 45, "" gives null, and "4x" with readyTime 30
                // leaves 30.
                val parsed = if (length == 0) null else text.toIntOrNull() ?: flow.value.readyTime
                var current: create.ui.CreateViewModelState
                // The loop rereads the state and retries whenever compareAndSet finds the flow no
                // longer holds `current`. Kinds 2 to 4 repeat this for goTime, restTime and
                // numberOfSets.
                do {
                    current = flow.value
                } while (!flow.compareAndSet(current, current.copy(readyTime = parsed)))
            }
            2 -> {
                val text = value as String
                val length = text.length
                val flow = state.mutableState
                val parsed = if (length == 0) null else text.toIntOrNull() ?: flow.value.goTime
                var current: create.ui.CreateViewModelState
                do {
                    current = flow.value
                } while (!flow.compareAndSet(current, current.copy(goTime = parsed)))
            }
            3 -> {
                val text = value as String
                val length = text.length
                val flow = state.mutableState
                val parsed = if (length == 0) null else text.toIntOrNull() ?: flow.value.restTime
                var current: create.ui.CreateViewModelState
                do {
                    current = flow.value
                } while (!flow.compareAndSet(current, current.copy(restTime = parsed)))
            }
            4 -> {
                val text = value as String
                val length = text.length
                val flow = state.mutableState
                val parsed = if (length == 0) null else text.toIntOrNull() ?: flow.value.numberOfSets
                var current: create.ui.CreateViewModelState
                do {
                    current = flow.value
                } while (!flow.compareAndSet(current, current.copy(numberOfSets = parsed)))
            }
            else -> {
                // Removes the error message with the given id
                val id = value as Long
                val flow = state.mutableState
                var current: create.ui.CreateViewModelState
                var list: List<app.message.ErrorMessage>
                do {
                    current = flow.value
                    // The filter runs again on each retry, so the new list is always derived from
                    // the state being replaced. An id that matches nothing leaves an equal list.
                    list = current.errorMessages.filter { it.id != id }
                } while (!flow.compareAndSet(current, current.copy(errorMessages = list)))
            }
        }
    }
}
