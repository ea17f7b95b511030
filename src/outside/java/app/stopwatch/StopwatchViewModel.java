package app.stopwatch;

import java.util.ArrayList;

import lifecycle.MutableLiveData;
import lifecycle.ViewModel;

/**
 * Holds laps across configuration changes; starts with an empty list so readers need not handle
 * null.
 */
public final class StopwatchViewModel extends ViewModel {
    public final MutableLiveData laps;

    public StopwatchViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.laps = mutableLiveData;
        mutableLiveData.setValue(new ArrayList());
    }
}
