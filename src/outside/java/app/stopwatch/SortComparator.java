/*
 * Orders elements of unrelated types with a single Comparator class, where the kind given to the
 * constructor picks one case of a switch that runs on every compare call. Each case casts both
 * arguments to one type and orders them by a field, a computed value or the type's own comparison
 * method. The only state is the kind, so one instance sorts a single element type, and passing
 * another type throws ClassCastException.
 */
package app.stopwatch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import collections.LongComparisons;

import entries.ActivityEntry;

import items.Item;

import java.util.Comparator;
import java.util.WeakHashMap;

import metrics.Metric;

import app.trainingplan.TrainingPlanSetEntity;

import recycler.Entry;

import samples.Sample;

import segments.Segment;

import sorting.Sortable;

import text.Digits;

import lap.Lap;

import viewcompat.ViewCompatHelper;
import viewcompat.ViewCompatTags;

/**
 * Comparator for unrelated element types; kind selects the type and ordering, and wrong element
 * types throw ClassCastException.
 */
public final class SortComparator implements Comparator {

    /**
     * Fixed at construction and read on every compare; values 0 to 12 choose a case, and any other
     * value falls to the view-top ordering.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The cast in each case is the only type check, so both arguments must be of that case's
        // type.
        switch (this.kind) {
            case 0:
                Lap lap = (Lap) obj;
                Lap lap2 = (Lap) obj2;
                return LongComparisons.compare(lap.number, lap2.number);
            case 1:
                Item item = (Item) obj;
                Item item2 = (Item) obj2;
                return LongComparisons.compare(item.sortKey, item2.sortKey);
            case 2:
                Sample sample = (Sample) obj;
                Sample sample2 = (Sample) obj2;
                int result = 0;
                long timestamp = sample.timestampMillis;
                long timestamp2 = sample2.timestampMillis;
                // Unused lookup; the result depends only on the two timestamps, ascending.
                char[] digits = Digits.DIGITS;
                // For example, timestamps 1000 and 2000 give -1, so the earlier sample sorts
                // first, and equal timestamps give 0.
                if (timestamp < timestamp2) {
                    result = -1;
                } else if (timestamp != timestamp2) {
                    result = 1;
                }
                return result;
            case 3:
                Entry entry = (Entry) obj;
                Entry entry2 = (Entry) obj2;
                RecyclerView recyclerView = entry.recyclerView;
                // Entries attached to a RecyclerView come first, then pinned ones, then higher
                // order, then lower priority.
                if ((recyclerView == null) != (entry2.recyclerView == null)) {
                    return recyclerView != null ? -1 : 1;
                }
                boolean pinned = entry.pinned;
                if (pinned != entry2.pinned) {
                    return pinned ? -1 : 1;
                }
                // Subtracting ints overflows for values far apart, e.g. order near
                // Integer.MIN_VALUE and MAX_VALUE.
                int orderDiff = entry2.order - entry.order;
                if (orderDiff != 0) {
                    return orderDiff;
                }
                return entry.priority - entry2.priority;
            case 4:
                // The sign and meaning of the result come entirely from compareWith on the first
                // argument.
                return ((Sortable) obj).compareWith((Sortable) obj2);
            case 5:
                ActivityEntry activityEntry = (ActivityEntry) obj;
                ActivityEntry activityEntry2 = (ActivityEntry) obj2;
                return LongComparisons.compare(activityEntry.timestamp, activityEntry2.timestamp);
            case 6:
                // Kind 6 compares exactly as kind 5 does, by ActivityEntry timestamp.
                ActivityEntry activityEntry3 = (ActivityEntry) obj;
                ActivityEntry activityEntry4 = (ActivityEntry) obj2;
                return LongComparisons.compare(activityEntry3.timestamp, activityEntry4.timestamp);
            case 7:
                // Uses the first argument's natural ordering, so obj must implement Comparable or
                // the cast fails.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 8:
                Long first = (Long) obj;
                Long second = (Long) obj2;
                // Unboxing a null Long throws NullPointerException; otherwise the order is
                // ascending, so 5 and 9 give -1.
                return Long.compare(first.longValue(), second.longValue());
            case 9:
                Metric metric = (Metric) obj;
                Metric metric2 = (Metric) obj2;
                int order = 0;
                // Descending by value; equal values, and NaN if value is floating, compare as 0.
                if (metric.value() > metric2.value()) {
                    order = -1;
                } else if (metric.value() < metric2.value()) {
                    order = 1;
                }
                return order;
            case 10:
                TrainingPlanSetEntity trainingPlanSetEntity = (TrainingPlanSetEntity) obj;
                TrainingPlanSetEntity trainingPlanSetEntity2 = (TrainingPlanSetEntity) obj2;
                return LongComparisons.compare(trainingPlanSetEntity.sortOrder, trainingPlanSetEntity2.sortOrder);
            case 11:
                Segment segment = (Segment) obj;
                Segment segment2 = (Segment) obj2;
                // Ascending by offset; for example, offsets 20 and 35 give -15, so offset 20 comes
                // first.
                return segment.offset - segment2.offset;
            case 12:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewCompatTags.tags;
                float z = ViewCompatHelper.getZ(view);
                float z2 = ViewCompatHelper.getZ(view2);
                // Higher Z first so top-most views sort ahead.
                if (z > z2) {
                    return -1;
                }
                // Equal Z gives 0, which leaves those views in whatever relative order the sort
                // itself keeps for equal elements.
                return z < z2 ? 1 : 0;
            default:
                // Reached for any kind outside 0 to 12, including negative values.
                View view3 = (View) obj;
                View view4 = (View) obj2;
                // Ascending by top edge; pixel offsets are small enough that subtraction does not
                // overflow in practice.
                return view3.getTop() - view4.getTop();
        }
    }
}
