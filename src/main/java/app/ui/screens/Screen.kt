package app.ui.screens

import androidx.annotation.StringRes
import com.melrelia.tabits.R

/** The Compose TV home's destinations; the visible ones are its tabs, Profile is the button before them. */
enum class Screen(private val path: String, @StringRes private val titleId: Int, val visible: Boolean) {
    /**
     * Not visible: Profile is the button before the tabs, not a tab itself.
     */
    Profile("profile", R.string.tv_tab_profile, false),
    Home("home", R.string.tv_tab_home, true);

    fun route(): String = path

    @StringRes
    fun title(): Int = titleId
}
