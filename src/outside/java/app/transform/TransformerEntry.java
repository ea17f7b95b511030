/*
 * Immutable record pairing a data class and a transcoded class with the transformation to apply
 * for that pair.
 */
package app.transform;

public final class TransformerEntry {
    public final Class dataClass;
    public final Class transcodedClass;
    public final ImageTransformation transformer;

    public TransformerEntry(Class dataClass, Class transcodedClass, ImageTransformation transformer) {
        this.dataClass = dataClass;
        this.transcodedClass = transcodedClass;
        this.transformer = transformer;
    }
}
