/*
 * Keeps a list of labeled points and fixes two range values at construction: b, the largest value
 * raised by a fifth of the value spread, and c, the distance from zero up to b. Both come from
 * a(), which scans the list once for the lowest value and once for the highest. The padding and
 * start-at-zero settings are constants, so equals and hashCode differ only by the point list.
 */
package app.chart2;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Points of a line chart; the top of the value range is padded by 20% and the range starts at zero.
 */
public final class LineChartData {
    /**
     * Each element is cast to LabeledPoint inside a(), which runs in the constructor, so a list
     * holding anything else fails with ClassCastException at construction.
     */
    public final ArrayList points;
    /**
     * Equals max + (max - min) * 20 / 100; for values 10 and 60 that is 60 + 50 * 0.2 = 70, and
     * when all values are equal the spread is zero, so b is that value.
     */
    public final float b;
    /**
     * The lower bound is zero, so this equals b, e.g. 70 in the example above.
     */
    public final float c;

    public LineChartData(ArrayList points) {
        this.points = points;
        float maxValue = ((Number)this.a().getSecond()).floatValue();
        float padPercent = (float)20;
        this.b = maxValue + (((Number)this.a().getSecond()).floatValue() - ((Number)this.a().getFirst()).floatValue()) * padPercent / (float)100;
        this.c = this.b - (float)0;
    }

    /**
     * Returns the lowest and highest point values, or zero for each when there are no points.
     */
    public final Pair a() {
        Iterator minIterator = this.points.iterator();
        Object minPoint;
        if (!minIterator.hasNext()) {
            minPoint = null;
        } else {
            minPoint = minIterator.next();
            if (minIterator.hasNext()) {
                float minValue = ((LabeledPoint)minPoint).getValue();

                do {
                    Object element = minIterator.next();
                    float value = ((LabeledPoint)element).getValue();
                    // Strictly greater, so ties keep the earlier point; Float.compare ranks NaN
                    // above every number, so NaN becomes the minimum only when every value is NaN.
                    if (Float.compare(minValue, value) > 0) {
                        minPoint = element;
                        minValue = value;
                    }
                } while(minIterator.hasNext());
            }
        }

        LabeledPoint lowest = (LabeledPoint)minPoint;
        float min;
        if (lowest != null) {
            min = lowest.getValue();
        } else {
            min = 0.0F;
        }

        Iterator maxIterator = this.points.iterator();
        Object maxPoint;
        if (!maxIterator.hasNext()) {
            maxPoint = null;
        } else {
            maxPoint = maxIterator.next();
            if (maxIterator.hasNext()) {
                float maxValue = ((LabeledPoint)maxPoint).getValue();

                do {
                    Object element = maxIterator.next();
                    float value = ((LabeledPoint)element).getValue();
                    // Strictly less, so the first of equal maxima wins, and a NaN value is taken
                    // as the maximum whenever one occurs.
                    if (Float.compare(maxValue, value) < 0) {
                        maxPoint = element;
                        maxValue = value;
                    }
                } while(maxIterator.hasNext());
            }
        }

        LabeledPoint highest = (LabeledPoint)maxPoint;
        float max;
        if (highest != null) {
            max = highest.getValue();
        } else {
            max = 0.0F;
        }

        return new Pair(min, max);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LineChartData) {
            ArrayList otherPoints = ((LineChartData)other).points;
            // The constant pad check always matches, so two instances are equal exactly when their
            // point lists are equal.
            if (this.points.equals(otherPoints) && Float.compare(20.0F, 20.0F) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(20.0F) + this.points.hashCode() * 31) * 31 + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "LineChartData(points=" + this.points + ", padBy=20.0, startAtZero=true)";
    }
}
