package features

/** Injection into the features' entry points; AppComponent implements it. */
interface FeatureInjector
