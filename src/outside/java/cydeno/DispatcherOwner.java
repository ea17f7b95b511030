package cydeno;

import lifecycle.LifecycleOwner;

/**
 * An interface implemented by an object that has a {@link BackDispatcher}.
 */
public interface DispatcherOwner extends LifecycleOwner {
    /**
     * Returns the {@link BackDispatcher}.
     * @return the back dispatcher.
     */
    BackDispatcher getBackDispatcher();
}
