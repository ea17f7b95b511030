/*
 * Holds one about-list entry: its fixed id and its displayed title.
 */
package tv.about

data class TvAboutItem(val id: String, val title: String)
