package app.loader

/** The loaders' part of the app's graph; AppComponent implements it. */
interface LoaderGraph
