package app.common

/** What a screen is loading: nothing, its first content, or a refresh over shown content. */
enum class LoadingState { NONE, CONTENT, REFRESH }
