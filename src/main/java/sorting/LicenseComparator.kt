package sorting

import licenses.OpenSourceLibrary

/** Orders the licences page's libraries by title, ignoring case ([kind] is the shrunk comparator's selector; the page uses 1). */
class LicenseComparator(val kind: Int) : Comparator<OpenSourceLibrary> {
    /**
     * [kind] plays no part; titles differing only in case compare equal.
     */
    override fun compare(a: OpenSourceLibrary, b: OpenSourceLibrary): Int = a.title.compareTo(b.title, ignoreCase = true)
}
