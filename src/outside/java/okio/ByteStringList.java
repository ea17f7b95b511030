/*
 * Read-only list backed by a ByteString array and indexed directly for random access; segmentEnds
 * is stored beside it.
 */
package okio;

import java.util.RandomAccess;

import collections.ImmutableList;

public final class ByteStringList extends ImmutableList implements RandomAccess {
    public final ByteString[] segments;
    public final int[] segmentEnds;

    public ByteStringList(ByteString[] segments, int[] segmentEnds) {
        super(0);
        this.segments = segments;
        this.segmentEnds = segmentEnds;
    }

    @Override
    public final int size() {
        return segments.length;
    }

    /**
     * Any non-ByteString, null included, is rejected before the inherited search runs.
     */
    @Override
    public final boolean contains(Object object) {
        if (!(object instanceof ByteString)) {
            return false;
        }
        return super.contains(object);
    }

    /**
     * Indexes the array directly, so an index outside 0 to size-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object get(int i) {
        return segments[i];
    }

    /**
     * Returns -1 for a non-ByteString argument without scanning.
     */
    @Override
    public final int indexOf(Object object) {
        if (!(object instanceof ByteString)) {
            return -1;
        }
        return super.indexOf(object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (!(object instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf(object);
    }
}
