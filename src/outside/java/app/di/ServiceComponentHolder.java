/*
 * Lazily builds the ServiceComponent for one Service from the AppComponent of the service's
 * Application; later calls to load return the cached component.
 */
package app.di;

import android.app.Application;
import android.app.Service;

import androidx.datastore.preferences.protobuf.l0_2;

import app.core2.AppComponent;
import app.core2.ServiceComponent;
import app.loader.Loader;

public final class ServiceComponentHolder implements Loader {
    public final Service service;
    public ServiceComponent component;

    public ServiceComponentHolder(Service service) {
        this.service = service;
    }

    @Override // app.loader.Loader
    public final Object load() {
        if (this.component == null) {
            Application application = this.service.getApplication();
            // An Application that does not implement Loader is rejected with an
            // IllegalStateException naming its class.
            boolean isComponentOwner = application instanceof Loader;
            Class<?> cls = application.getClass();
            if (!isComponentOwner) {
                throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + cls);
            }
            // The application is passed with ServiceEntryPoint.class to l0_2.i, and the self field
            // of the resulting AppComponent is handed to the new ServiceComponent.
            AppComponent appComponent = ((AppComponent) (ServiceEntryPoint) l0_2.i(ServiceEntryPoint.class, application)).self;
            this.component = new ServiceComponent(appComponent);
        }
        return this.component;
    }
}
