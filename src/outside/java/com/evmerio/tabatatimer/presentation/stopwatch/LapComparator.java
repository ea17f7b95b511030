/*
 * Orders Lap objects by ascending lap number; StopwatchActivity passes it with the laps before
 * they reach the adapter.
 */
package com.evmerio.tabatatimer.presentation.stopwatch;

import com.evmerio.tabatatimer.common.model.Lap;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LapComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Lap) first).getNumber(), ((Lap) second).getNumber());
    }
}
