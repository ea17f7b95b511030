package app.login

import app.habit.sync.HabitRepository2

/**
 * A coroutine that handles the habit synchronization process.
 *
 * Its responsibility is to trigger the loading of habits via the
 * `HabitRepository2` of the [LoginViewModel].
 *
 * @param viewModel The [LoginViewModel] instance, from which the
 *   `HabitSyncManager` (specifically, its `HabitRepository2` implementation)
 *   is retrieved.
 */

class HabitSyncCoroutine(
    private val viewModel: LoginViewModel
) {

    /**
     * Executes the habit loading operation.
     *
     * This suspend function invokes the `sync` method on the
     * `HabitRepository2` associated with the `LoginViewModel`.
     */
    suspend operator fun invoke() {
        (viewModel.habitSyncManager as HabitRepository2).sync()
    }
}
