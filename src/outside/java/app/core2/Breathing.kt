/*
 * A TimerState case holding one breathing pattern, compared by that pattern.
 */
package app.core2

import app.ui.common.BreathingPattern

data class Breathing(val pattern: BreathingPattern) : TimerState()
