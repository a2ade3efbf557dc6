package app.callbacks

/**
 * A model made of named weight tensors. It refuses an empty set of weights, so a weights file
 * that held none gives no model.
 */
class WeightsModel(val weights: Map<String, Tensor>) {
    init {
        require(weights.isNotEmpty()) { "a model needs at least one weight tensor" }
    }

    companion object {
        /**
         * Renames applied to the weight names of a file before they are made into a model. A name
         * that is not listed keeps its own name.
         */
        @JvmField
        val m: MutableMap<String, String> = HashMap()
    }
}
