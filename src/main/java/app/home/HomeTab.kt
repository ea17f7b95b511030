package app.home

/** A tab of the home screen that an action can ask for. */
enum class HomeTab { CALENDAR }
