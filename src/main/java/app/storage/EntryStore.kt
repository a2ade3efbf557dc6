package app.storage

import java.io.File

/** Stores entries as files, one per key, in the "entries" folder of the temporary directory. */
object EntryStore {
    @JvmStatic
    fun save(key: String, value: String) {
        val folder = File(System.getProperty("java.io.tmpdir"), "entries")
        folder.mkdirs()
        File(folder, key).writeText(value)
    }
}
