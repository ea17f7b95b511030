/*
 * Immutable holder that bundles a NotificationManager with a Resources instance; the constructor
 * sets both final fields and nothing else.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.res.Resources;

public final class NotifierResources {
    public final NotificationManager notificationManager;
    public final Resources resources;

    public NotifierResources(NotificationManager notificationManager, Resources resources) {
        this.notificationManager = notificationManager;
        this.resources = resources;
    }
}
