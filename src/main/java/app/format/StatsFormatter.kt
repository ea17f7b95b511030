package app.format

import stats.StatsHelper

/** The local-notification worker's fourth collaborator; [kind] is the graph's binding number. */
class StatsFormatter(val statsHelper: StatsHelper, val kind: Int)
