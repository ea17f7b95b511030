/*
 * Handle a consumer uses to cancel a subscription or request more.
 */
package app.rx.api;

public interface RequestableSubscription {
    void cancel();

    void request(long count);
}
