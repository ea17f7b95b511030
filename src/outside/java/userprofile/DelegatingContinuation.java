package userprofile;

import Wb.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public final UserProfileLoader loader;
    public Object result;
    public int label;

    public DelegatingContinuation(UserProfileLoader userProfileLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.loader = userProfileLoader;
    }

    @Override // Wb.ContinuationImpl
    public final Object invokeSuspend(Object obj) throws Exception {
        this.result = obj;
        // The sign bit marks this call as a resume, so loadProfile reuses this frame and its saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadProfile(this);
    }
}
