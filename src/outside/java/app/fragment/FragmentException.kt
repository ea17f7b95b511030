package app.fragment

import app.ui.Fragment

/**
 * An exception concerning a fragment; the fragment is kept in [fragment].
 */
class FragmentException(val fragment: Fragment, msg: String?) : RuntimeException(msg)
