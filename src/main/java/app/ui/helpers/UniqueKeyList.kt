package app.ui.helpers

import androidx.compose.ui.text.font.FontVariation

/**
 * Keeps settings whose keys must be distinct; a duplicate key throws IllegalArgumentException.
 */
class UniqueKeyList constructor(vararg elements: FontVariation.Setting) {

    @JvmField
    val elements: ArrayList<FontVariation.Setting>

    init {
        // Convert the vararg arguments to a list
        val inputElements = listOf(*elements)

        // Group items by their keys to check for duplicate keys
        val groupedConfigs = inputElements.groupBy { it.axisName }

        val validConfigsList = mutableListOf<FontVariation.Setting>()

        // Check each keyed group. Throws if a key has multiple entries.
        groupedConfigs.forEach { (key, configs) ->
            if (configs.size != 1) {
                throw IllegalArgumentException(
                    "'$key' must be unique. Actual [ [${configs.joinToString()}]"
                )
            } else {
                validConfigsList += configs
            }
        }

        // Ensure the internal configuration is a defensive copy
        this.elements = ArrayList(validConfigsList)
    }

    /**
     * Equality depends on order, so the same settings in another order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is UniqueKeyList && elements == other.elements)
    }

    override fun hashCode(): Int {
        return elements.hashCode()
    }
}
