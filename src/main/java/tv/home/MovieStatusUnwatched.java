/*
 * Stateless MovieStatus whose instances all equal one another and share one fixed hash code. Its
 * name is the constant "StopwatchTimer", and toString embeds the same name.
 */
package tv.home;

import app.habit.MovieStatus;

public final class MovieStatusUnwatched implements MovieStatus {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof MovieStatusUnwatched;
        }
        return true;
    }

    @Override
    public final String getName() {
        return "StopwatchTimer";
    }

    @Override
    public final int hashCode() {
        return -1043843752;
    }

    public final String toString() {
        return "StopwatchTimer(name=StopwatchTimer)";
    }
}
