package alarms

import datasource.HabitDataSource

/** What the local-notification worker's AlarmScheduler shows due notifications through. */
class AlarmBridge(val dataSource: HabitDataSource)
