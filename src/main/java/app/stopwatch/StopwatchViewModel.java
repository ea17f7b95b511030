package app.stopwatch;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import lap.Lap;

/**
 * Holds laps across configuration changes; starts with an empty list so readers need not handle
 * null.
 */
public final class StopwatchViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<Lap>> laps;

    public StopwatchViewModel() {
        MutableLiveData<ArrayList<Lap>> mutableLiveData = new MutableLiveData<>();
        this.laps = mutableLiveData;
        mutableLiveData.setValue(new ArrayList());
    }

    /**
     * Adds the lap that ends at totalMillis: numbered from 1, its own time measured from the previous
     * lap's total (the first lap spans the whole time).
     */
    public final void addLap(long totalMillis) {
        ArrayList<Lap> list = laps.getValue() != null ? laps.getValue() : new ArrayList<>();
        Lap last = list.isEmpty() ? null : list.get(list.size() - 1);
        long lapMillis = last == null ? totalMillis : totalMillis - last.cumulativeMilliseconds;
        list.add(new Lap(list.size() + 1, lapMillis, totalMillis));
        laps.setValue(list);
    }
}
