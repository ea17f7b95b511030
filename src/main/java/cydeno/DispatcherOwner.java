package cydeno;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * An interface implemented by an object that has a {@link BackDispatcher}.
 */
public interface DispatcherOwner extends LifecycleOwner {
    /**
     * Returns the {@link BackDispatcher}.
     * @return the back dispatcher.
     */
    OnBackPressedDispatcher getBackDispatcher();
}
