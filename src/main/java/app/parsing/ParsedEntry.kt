package app.parsing

import org.json.JSONObject

/**
 * A text made into an entry to be stored: [first] the text (null when it is blank), [second] the
 * time the entry was made, in seconds, and [key] the name it is stored under. [toString] gives
 * the entry as JSON.
 */
class ParsedEntry(text: String?) {
    val first: String? = text?.takeIf { it.isNotBlank() }
    val second: Long? = System.currentTimeMillis() / 1000
    val key: String = "entry_$second.json"

    override fun toString(): String = JSONObject().put("text", first).put("time", second).toString()
}
