package app.coroutines.threads

/**
 * A named marker value compared by identity, such as NO_THREAD_ELEMENTS (no element was
 * updated, so nothing needs restoring).
 */
internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
