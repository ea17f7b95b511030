/*
 * Holds the views of the stopwatch layout for code that drives them: inflate builds the layout
 * without a parent, and the constructor looks up each view once by id under the root. Callers then
 * use the public fields instead of repeated lookups. getRoot hands back the top view to be
 * attached to the screen.
 */
package stopwatchbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrelia.tabits.R;

/**
 * Binding of layout activity_stopwatch: the time, the buttons and the laps list.
 */
public final class StopwatchBinding implements ViewBinding {
    /**
     * This is the top view of the inflated layout, returned as is by getRoot.
     */
    public final View root;
    public final TextView timeText;
    public final TextView hundredthsText;
    public final Button startButton;
    public final Button stopButton;
    public final Button resetButton;
    public final Button lapButton;
    public final Button lapsButton;
    /**
     * lapsLayout is typed as a plain View, so only View members such as visibility apply without a
     * cast.
     */
    public final View lapsLayout;
    public final RecyclerView lapsList;

    /**
     * findViewById returns null for an id missing from this layout, so such a field ends up null
     * without an error here.
     */
    public StopwatchBinding(View root) {
        this.root = root;
        this.timeText = root.findViewById(R.id.timeText);
        this.hundredthsText = root.findViewById(R.id.hundredthsText);
        this.startButton = root.findViewById(R.id.startButton);
        this.stopButton = root.findViewById(R.id.stopButton);
        this.resetButton = root.findViewById(R.id.resetButton);
        this.lapButton = root.findViewById(R.id.lapButton);
        this.lapsButton = root.findViewById(R.id.lapsButton);
        this.lapsLayout = root.findViewById(R.id.lapsLayout);
        this.lapsList = root.findViewById(R.id.lapsList);
    }

    /**
     * The layout is inflated with no parent and without attaching, so the caller must attach
     * getRoot itself.
     */
    public static StopwatchBinding inflate(LayoutInflater inflater) {
        return new StopwatchBinding(inflater.inflate(R.layout.activity_stopwatch, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
