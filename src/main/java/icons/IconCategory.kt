package icons

/** Who the icon shows. */
enum class IconCategory { MAN, WOMAN }
