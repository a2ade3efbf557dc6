package app.callbacks

import app.download.FileDownloadTask
import java.io.File

/** Model tasks: each [b_2] is fed the model read from a weights file, with its rule file. */
class c_2 {
    /**
     * One task fed by a weights file: [a] its use, [c] where its rule file is downloaded from and
     * [d] its version. [model] and [ruleFile] are set once both have arrived.
     */
    class b_2(@JvmField val a: String, @JvmField val c: String, @JvmField val d: String) {
        @JvmField
        var model: app.callbacks.b_2? = null

        @JvmField
        var ruleFile: File? = null

        companion object a_2 {
            /**
             * Downloads [url] into the file [name] of the temporary directory and hands that file
             * to [callback] once it is complete.
             */
            @JvmStatic
            fun b(url: String, name: String, callback: FileDownloadTask.DownloadCallback) {
                FileDownloadTask(url, File(System.getProperty("java.io.tmpdir"), name), callback).execute()
            }
        }
    }
}
