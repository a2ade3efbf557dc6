package l4

import app.callbacks.c_2
import app.download.FileDownloadTask
import java.io.File

/**
 * Told when a download is complete; [kind] picks what happens with the file. 1: the file is the
 * rule file of the model task [target], and the model [payload] is handed to that task with it.
 */
class b_2(val target: Any, val kind: Int, val payload: Any?) : FileDownloadTask.DownloadCallback {
    override fun onDownloaded(file: File) {
        when (kind) {
            1 -> {
                val task = target as c_2.b_2
                task.ruleFile = file
                task.model = payload as app.callbacks.b_2
            }
            else -> throw IllegalStateException("no download callback of kind $kind")
        }
    }
}
