package tvhomescreen

/** The activity component as one activity's injector sees it; app.core.ComponentHolder implements it. */
interface TvHomeScreenComponent
