package resources

import android.content.Context

/** Gives access to the app's resources through the application context. */
class ResourceProvider(val context: Context)
