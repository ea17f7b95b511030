package app.common

/** What a screen is loading: nothing, its whole content (full-screen progress) or a refresh. */
enum class LoadingState {
    NONE,
    CONTENT,
    REFRESH,
}
