/*
 * Keeps the suspended state of loadCompletedSessions on the given repository. Once Kotlin's
 * coroutine runtime resumes it, invokeSuspend stores the delivered value in result and calls
 * loadCompletedSessions again with this object.
 */
package app.trainingplan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final CompletedSessionRepository repository;

    public SessionSuspendContinuation(CompletedSessionRepository completedSessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = completedSessionRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadCompletedSessions(this);
    }
}
