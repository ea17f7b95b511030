package app.feature

import androidx.annotation.StringRes

/** A feature on the roadmap: its title and a line about it. */
data class Feature(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int)
