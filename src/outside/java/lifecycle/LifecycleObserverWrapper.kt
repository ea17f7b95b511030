/*
 * Adapts three kinds of observer to lifecycle events, and kind decides how delegate and next are
 * read. Kind 0 forwards each event to the matching DefaultLifecycleObserver callback, then to an
 * optional chained observer. Kind 1 waits for ON_START, unregisters itself and starts a Starter.
 * Kind 2 dispatches through cached ClassInfo handlers. The private constructor is reached only
 * through the public ones, which pair each kind with the right field types.
 */
package lifecycle

import starter.Starter

class LifecycleObserverWrapper : LifecycleEventObserver {
    val kind: Int
    val delegate: Any
    val next: Any?

    private constructor(kind: Int, delegate: Any, next: Any?) {
        this.kind = kind
        this.delegate = delegate
        this.next = next
    }

    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, lifecycleEventObserver: LifecycleEventObserver?) : this(
        0,
        defaultLifecycleObserver,
        lifecycleEventObserver
    )

    constructor(observedObject: ObservedObject) : this(
        2,
        observedObject,
        classInfoFor(observedObject.javaClass)
    )

    constructor(starter: Starter, lifecycle: Lifecycle) : this(
        1,
        lifecycle,
        starter
    )

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        (delegate as DefaultLifecycleObserver).onCreate(source)
                    }

                    Lifecycle.Event.ON_START -> {
                        (delegate as DefaultLifecycleObserver).onStart(source)
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        (delegate as DefaultLifecycleObserver).onResume(source)
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        (delegate as DefaultLifecycleObserver).onPause(source)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        (delegate as DefaultLifecycleObserver).onStop(source)
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        (delegate as DefaultLifecycleObserver).onDestroy(source)
                    }

                    // ON_ANY is never sent as a real event, so receiving it throws and the chained
                    // observer is not called.
                    Lifecycle.Event.ON_ANY -> {
                        throw IllegalArgumentException("ON_ANY must not been send by anybody")
                    }
                }
                (next as LifecycleEventObserver?)?.onStateChanged(source, event)
            }

            // Other events are ignored. The observer removes itself before calling start, so a
            // later ON_START does not start it again.
            1 -> if (event == Lifecycle.Event.ON_START) {
                (delegate as Lifecycle).removeObserver(this)
                (next as Starter).start()
            }

            else -> {
                val classInfo = next as ClassInfo
                val invokeCallbacks = classInfo.handlers[event]
                val observedObject = delegate as ObservedObject
                ClassInfo.invokeCallbacks(invokeCallbacks, source, event, observedObject)
                // Handlers registered for ON_ANY run on every event, after the handlers for that
                // specific event.
                ClassInfo.invokeCallbacks(
                    classInfo.handlers[Lifecycle.Event.ON_ANY],
                    source,
                    event,
                    observedObject
                )
            }
        }
    }
}

/**
 * Uses the cached ClassInfo for the class when one is present, and otherwise asks the cache to
 * build one.
 */
private fun classInfoFor(cls: Class<*>): ClassInfo {
    val cache = ClassInfoCache.instance
    return cache.classInfos[cls] as ClassInfo? ?: cache.createInfo(cls, null)
}
