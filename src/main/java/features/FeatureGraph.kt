package features

/** The features' part of the app's graph; AppComponent implements it. */
interface FeatureGraph
