package app.fragment

import androidx.fragment.app.Fragment

/**
 * An exception concerning a fragment; the fragment is kept in [fragment].
 */
class FragmentException(val fragment: Fragment, msg: String?) : RuntimeException(msg)
