/*
 * Stateless MovieStatus with value equality: any two instances are equal and hash alike. getName
 * always returns "New Timer", while toString reports it under NewTimer.
 */
package tv.home;

import app.habit.MovieStatus;

public final class MovieStatusWatched implements MovieStatus {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MovieStatusWatched;
    }

    @Override
    public final String getName() {
        return "New Timer";
    }

    @Override
    public final int hashCode() {
        return -81642363;
    }

    public final String toString() {
        return "NewTimer(name=New Timer)";
    }
}
