package appcontext

import android.content.Context

/** The application context handed to the alarm scheduler. */
class AppContextHolder(val context: Context, val kind: Int)
