/*
 * Holds a chart point's label and float value; its hash and text form combine both.
 */
package app.chart2

data class LabeledPoint(
    val label: String,
    val value: Float
    ) {

    override fun hashCode(): Int {
        return value.hashCode() * 31 + label.hashCode()
    }

    override fun toString(): String {
        return "Point(value=$value, label=$label)"
    }
}
