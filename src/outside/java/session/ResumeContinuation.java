package session;

import java.util.Iterator;
import java.util.Map;

import app.continuations.ContinuationBase;
import app.events.EventSource;

/**
 * Continuation state for {@link SessionRunner#resume}: keeps the locals spilled across
 * suspension points and re-enters the runner when resumed.
 */
public final class ResumeContinuation extends ContinuationBase {

    public int labelBits;
    public final SessionRunner owner;
    public SessionHandler handler;
    public Iterator iterator;
    public Map entries;
    public Map extras;
    public EventSource source;
    public Object result;
    public Object resumeValue;

    public ResumeContinuation(SessionRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object o) {
        this.resumeValue = o;
        // The sign bit marks this call as a resume. The runner gets this same object back, so the
        // spilled locals and the label carry over.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
