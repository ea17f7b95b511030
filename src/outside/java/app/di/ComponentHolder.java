/*
 * Supplies one AppComponent per holder through the Loader interface, building it on the first load
 * call from an ApplicationModule that wraps the context module's application; later calls return
 * the same instance.
 */
package app.di;

import app.bootstrap.ApplicationModule;
import app.core2.AppComponent;
import app.loader.Loader;
import app.modules.ContextModule;

import com.melrelia.tabits.presentation.platform.TabataTimerApp;

public final class ComponentHolder implements Loader {
    public final ContextModule module;
    public final Object lock = new Object();
    /**
     * Volatile so the unlocked first check sees a fully built component published by another
     * thread.
     */
    public volatile AppComponent component;

    public ComponentHolder(ContextModule contextModule) {
        this.module = contextModule;
    }

    // Lazily creates the application component, checking again under the lock.
    @Override // app.loader.Loader
    public final Object load() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    ContextModule contextModule = this.module;
                    // The application must be a TabataTimerApp, or this cast throws
                    // ClassCastException.
                    ApplicationModule applicationModule = new ApplicationModule((TabataTimerApp) contextModule.application, 1);
                    this.component = new AppComponent(applicationModule);
                }
            }
        }
        return this.component;
    }
}
