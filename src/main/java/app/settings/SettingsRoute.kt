package app.settings

import android.content.Context
import android.content.Intent

/** The sub-settings activity's pages (com.melrelia.tabits.settings.ui.SettingsActivity). */
enum class SettingsRoute {
    Labs,
    AudioSettings;

    /**
     * of() reads this back with valueOf, so renaming a constant breaks intents that carry the old
     * name. An unknown name throws rather than falling back to the default.
     */
    fun route(): String = name

    companion object {
        const val EXTRA = "settings_page_extra"

        /** The page an intent names, or [default] when it names none. */
        @JvmStatic
        fun of(intent: Intent?, default: SettingsRoute): SettingsRoute =
            intent?.getStringExtra(EXTRA)?.let { valueOf(it) } ?: default
    }
}

/** Opens the sub-settings activity on [page] (settings items 5 Labs and 9 audio). */
fun openSettingsPage(context: Context, page: SettingsRoute) {
    // No new-task flag is added, so context should be an Activity.
    context.startActivity(
        Intent(context, com.melrelia.tabits.settings.ui.SettingsActivity::class.java).putExtra(SettingsRoute.EXTRA, page.route())
    )
}
