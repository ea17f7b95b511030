package app.core2

/** The app's singleton graph as a type; AppComponent implements it. */
interface AppGraph
