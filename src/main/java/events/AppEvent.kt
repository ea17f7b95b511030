package events

/** App events whose dates decide when the account prompt may show. */
enum class AppEvent {
    /**
     * Only FIRST_OPEN has a date here; AppEventLog gives AD_OPENED an empty list.
     */
    AD_OPENED,
    FIRST_OPEN,
}
