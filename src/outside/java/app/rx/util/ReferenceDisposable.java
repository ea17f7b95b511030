/*
 * Disposable that keeps its state in an atomic reference, in one of two modes picked by variant.
 * Variant 1, set by the Object constructor, holds a Runnable and runs it at most once on disposal.
 * Other variants hold a vb.b_2 or the yb.a_2.DISPOSED marker and defer to yb.a_2 helpers. replace
 * swaps the held disposable with a compare-and-set loop and disposes the one it displaces.
 */
package app.rx.util;

import a3.w_2;

import java.util.concurrent.atomic.AtomicReference;

import wb.d_2;

public final class ReferenceDisposable extends AtomicReference implements tb.b_2, vb.b_2 {
    /**
     * 1 means Runnable mode; 0 and any other value use the yb.a_2 helpers.
     */
    public final int variant;

    public ReferenceDisposable(int i) {
        this.variant = i;
    }

    public final boolean isDisposed() {
        switch (this.variant) {
            case 1:
                return get() == null;
            default:
                return yb.a_2.c((vb.b_2) get());
        }
    }

    @Override
    public final void onError(Throwable th) {
        // The marker is stored before the error is passed on.
        lazySet(yb.a_2.DISPOSED);
        w_2.V(new d_2(th));
    }

    @Override
    public final void b() {
        switch (this.variant) {
            case 0:
                yb.a_2.a(this);
                return;
            case 1:
                // getAndSet(null) lets only one caller take the Runnable, so two concurrent
                // disposals run it once; the plain get first skips the write when the value is
                // already cleared.
                if (get() != null) {
                    Object andSet = getAndSet(null);
                    if (andSet != null) {
                        ((Runnable) andSet).run();
                        return;
                    }
                    return;
                }
                return;
            default:
                yb.a_2.a(this);
                return;
        }
    }

    @Override
    public final void c(vb.b_2 disposable) {
        yb.a_2.f(this, disposable);
    }

    // Swaps in the given disposable and disposes the previous one; once disposed, the given one is disposed instead.
    public final void replace(vb.b_2 disposable) {
        vb.b_2 disposable2;
        do {
            disposable2 = (vb.b_2) get();
            if (disposable2 == yb.a_2.DISPOSED) {
                if (disposable == null) {
                    return;
                }
                disposable.b();
                return;
            }
        } while (!compareAndSet(disposable2, disposable));
        if (disposable2 != null) {
            disposable2.b();
        }
    }

    @Override
    public final void a() {
        lazySet(yb.a_2.DISPOSED);
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 1:
                StringBuilder sb = new StringBuilder("RunnableDisposable(disposed=");
                sb.append(isDisposed());
                sb.append(", ");
                sb.append(get());
                sb.append(")");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public ReferenceDisposable(Object obj) {
        super(obj);
        this.variant = 1;
    }
}
