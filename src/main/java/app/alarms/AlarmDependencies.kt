package app.alarms

/** The tracker alarm's part of the app's graph; PostBootReceiver needs nothing injected. */
interface AlarmDependencies
