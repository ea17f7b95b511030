package icons

/** A workout icon: [id] is the name stored with a workout, [iconRes] its drawable, [labelRes] its label. */
data class Icon(
    val id: String,
    val iconRes: Int,
    val labelRes: Int,
    val category: IconCategory,
)
