package app.callbacks

/**
 * A tensor of floats read from a weights file: its shape, and in [c] its elements in row-major
 * order (the product of the dimensions; one element for an empty shape).
 */
class Tensor(val shape: IntArray) {
    @JvmField
    val c = FloatArray(shape.fold(1) { count, dimension -> count * dimension })
}
