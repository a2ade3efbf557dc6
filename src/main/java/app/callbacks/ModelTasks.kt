package app.callbacks

import app.download.FileDownloadTask
import java.io.File

/** Model tasks: each [TaskHandler] is fed the model read from a weights file, with its rule file. */
class ModelTasks {
    /**
     * One task fed by a weights file: [a] its use, [c] where its rule file is downloaded from and
     * [d] its version. [model] and [ruleFile] are set once both have arrived.
     */
    class TaskHandler(@JvmField val a: String, @JvmField val c: String, @JvmField val d: String) {
        @JvmField
        var model: WeightsModel? = null

        @JvmField
        var ruleFile: File? = null

        companion object {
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
