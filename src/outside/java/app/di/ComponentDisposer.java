/*
 * ViewModel that keeps a retained component and a state holder. When onCleared runs, it passes
 * RetainedEntryPoint.class and the component to l0_2.i and casts the result to RetainedComponent.
 * It then reads the retainedLifecycleProvider and calls dispatchOnCleared on the RetainedLifecycle
 * it supplies.
 */
package app.di;

import androidx.datastore.preferences.protobuf.l0_2;

import app.core2.RetainedComponent;
import app.format.StateHolder;
import app.viewmodel.factory.RetainedLifecycle;

import lifecycle.ViewModel;

public final class ComponentDisposer extends ViewModel {
    public final RetainedComponent component;
    public final StateHolder provider;

    public ComponentDisposer(RetainedComponent component, StateHolder provider) {
        this.component = component;
        this.provider = provider;
    }

    // Notifies the retained component's lifecycle that it has been cleared.
    @Override // lifecycle.ViewModel
    public final void onCleared() {
        ((RetainedLifecycle) ((RetainedComponent) (RetainedEntryPoint) l0_2.i(RetainedEntryPoint.class, this.component)).retainedLifecycleProvider.get()).dispatchOnCleared();
    }
}
