/*
 * Single-method contract that maps a data value plus options to a transformed value.
 */
package app.transform;

public interface ImageTransformation {
    G3.A_2 transform(G3.A_2 data, D3.h_2 options);
}
