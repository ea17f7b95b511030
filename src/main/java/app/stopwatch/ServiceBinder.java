/*
 * Binder that carries a StopwatchService reference, so a bound client can reach the service object
 * directly.
 */
package app.stopwatch;

import android.os.Binder;

import com.melrelia.tabits.timer.ui.stopwatch.StopwatchService;

public final class ServiceBinder extends Binder {
    public final StopwatchService service;

    public ServiceBinder(StopwatchService stopwatchService) {
        this.service = stopwatchService;
    }
}
