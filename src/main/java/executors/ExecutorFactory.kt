/*
 * Turns one of four executors registered in a component container into a coroutine dispatcher,
 * picking the executor's qualifier annotation from a fixed index. The companion exposes one shared
 * factory for each index 0 to 3, and create looks the executor up in the container again each time
 * it is called.
 */
package executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Builds the coroutine dispatcher for one of four qualified executors. The index chooses the
 * qualifier; every value above 2 falls to UiThread.
 */
class ExecutorFactory(
    val index: Int,
) : ComponentFactory<Any> {

    /**
     * Each branch asks for an Executor under a different annotation and casts the result, so a
     * value that is not an Executor fails the cast. The return type is Any, so callers must cast
     * the dispatcher themselves.
     */
    override fun create(container: ComponentContainer): Any =
        when (index) {
            0 -> {
                val publisher =
                    container.get(
                        Qualified(
                            Background::class.java,
                            Executor::class.java,
                        )
                    ) as Executor
                publisher.asCoroutineDispatcher()
            }

            1 -> {
                val publisher =
                    container.get(
                        Qualified(
                            Lightweight::class.java,
                            Executor::class.java,
                        )
                    ) as Executor
                publisher.asCoroutineDispatcher()
            }

            2 -> {
                val publisher =
                    container.get(
                        Qualified(
                            Blocking::class.java,
                            Executor::class.java,
                        )
                    ) as Executor
                publisher.asCoroutineDispatcher()
            }

            else -> {
                // Reached for 3 and every other index, negative ones included, so -1 or 7 also
                // yield the UiThread executor.
                val publisher =
                    container.get(
                        Qualified(
                            UiThread::class.java,
                            Executor::class.java,
                        )
                    ) as Executor
                publisher.asCoroutineDispatcher()
            }
        }

    companion object {

        @JvmField
        val firstExecutor =
            ExecutorFactory(
                FirstIndex
            )

        @JvmField
        val secondExecutor =
            ExecutorFactory(
                SecondIndex
            )

        @JvmField
        val thirdExecutor =
            ExecutorFactory(
                ThirdIndex
            )

        @JvmField
        val fourthExecutor =
            ExecutorFactory(
                FourthIndex
            )
    }
}

/**
 * Index per branch of create: 0 Background, 1 Lightweight, 2 Blocking, 3 UiThread.
 */
private const val FirstIndex = 0
private const val SecondIndex = 1
private const val ThirdIndex = 2
private const val FourthIndex = 3
