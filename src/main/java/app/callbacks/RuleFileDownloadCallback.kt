package app.callbacks

import app.download.FileDownloadTask
import java.io.File

/**
 * Told when a download is complete; [kind] picks what happens with the file. 1: the file is the
 * rule file of the model task [target], and the model [payload] is handed to that task with it.
 */
class RuleFileDownloadCallback(val target: Any, val kind: Int, val payload: Any?) : FileDownloadTask.DownloadCallback {
    override fun onDownloaded(file: File) {
        when (kind) {
            1 -> {
                val task = target as ModelTasks.TaskHandler
                task.ruleFile = file
                task.model = payload as WeightsModel
            }
            else -> throw IllegalStateException("no download callback of kind $kind")
        }
    }
}
