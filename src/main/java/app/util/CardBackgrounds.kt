package app.util

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.R

/** The card's background when it has the focus. */
fun CardView.setPrimaryBackground() = setCardBackgroundColor(ContextCompat.getColor(context, R.color.tv_card_primary))

/** The card's background when it does not have the focus. */
fun CardView.setSecondaryBackground() = setCardBackgroundColor(ContextCompat.getColor(context, R.color.tv_card_secondary))
