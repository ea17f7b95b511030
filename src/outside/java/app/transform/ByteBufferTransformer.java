/*
 * Transformation chosen by an int kind. Kind 0 returns its input unchanged. Any other kind reads
 * the byte buffer reached through the input, turns its contents into a byte array and wraps that
 * array in a new result.
 */
package app.transform;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferTransformer implements ImageTransformation {
    /**
     * Shared instance using kind 0, the pass-through case.
     */
    public static final ByteBufferTransformer IDENTITY = new ByteBufferTransformer(0);
    public final int kind;

    public ByteBufferTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final G3.A_2 transform(G3.A_2 data, D3.h_2 options) {
        // Every non-zero kind takes the default branch.
        switch (this.kind) {
            case 0:
                return data;
            default:
                // Works on a read-only view, so neither the source buffer's contents nor its
                // position are changed.
                ByteBuffer byteBuffer = ((R3.g_2) ((R3.c_2) data.get()).a.b).a.d.asReadOnlyBuffer();
                int i = a4.b_2.a;
                H4.o_2 arrayView = null;
                if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
                    arrayView = new H4.o_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
                }
                // Reuse the backing array when it covers the whole buffer; otherwise copy
                byte[] bytes = (arrayView != null && arrayView.a == 0 && arrayView.b == ((byte[]) arrayView.c).length) ? byteBuffer.array() : null;
                // The copy path reads from index 0 up to the limit on a separate view, so bytes
                // before the current position are included and the view's position moves
                // independently.
                if (bytes == null) {
                    ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new N3.w_2(bytes);
        }
    }
}
