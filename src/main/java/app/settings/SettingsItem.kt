package app.settings

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * SettingsItem
 *
 * Represents a single item in the Settings screen.
 *
 * @param id     Identifier of the settings item.
 * @param title  Resource ID of the title string.
 * @param icon   The icon to display alongside the item.
 */
class SettingsItem(
    val id: SettingsItemId,
    title: Int,
    icon: ImageVector
) {
    val title: Int = title
    val icon: ImageVector = icon

    /**
     * Equality compares id, title and icon, the same fields that feed hashCode.
     */
    override fun equals(other: Any?): Boolean = if (this === other) true else if (other !is SettingsItem) false else id == other.id && title == other.title && icon == other.icon

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Standard 31-multiplier combination; title is already an Int, so it is added directly.
        result = 31 * result + title
        result = 31 * result + icon.hashCode()
        // The always-null value contributes only the final factor
        return 31 * result
    }

    override fun toString(): String {
        return "SettingsItem(id=$id, title=$title, icon=$icon, value=null)"
    }
}
