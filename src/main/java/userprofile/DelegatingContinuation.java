package userprofile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public final UserProfileLoader loader;
    public Object result;
    public int label;

    public DelegatingContinuation(UserProfileLoader userProfileLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = userProfileLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so getUserProfile reuses this frame and its saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.loader.getUserProfile(this);
    }
}
