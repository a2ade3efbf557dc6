package utils

/** A process-wide value of the current screen session; CatalogueDetailsActivity clears it when it opens. */
object SessionState {
    @JvmField
    var value: String = ""
}
