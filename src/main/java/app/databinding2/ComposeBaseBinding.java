/*
 * Abstract binding over a layout with two ComposeViews and a FrameLayout. inflate builds the
 * compose_base layout and wraps it in ComposeFrameBinding, which finds the three views and passes
 * them to this constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeBaseBinding extends ViewDataBinding {
    public final ComposeView firstCompose;
    public final FrameLayout frame;
    public final ComposeView secondCompose;
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public ComposeBaseBinding(View view, ComposeView firstCompose, FrameLayout frame, ComposeView secondCompose) {
        super(null, view, 0);
        this.firstCompose = firstCompose;
        this.frame = frame;
        this.secondCompose = secondCompose;
    }

    public static ComposeBaseBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the caller to add the returned view to a
        // container.
        return new ComposeFrameBinding(inflater.inflate(R.layout.compose_base, null, false));
    }
}
