package tasks

import com.facebook.appevents.aam.MetadataIndexer

/**
 * Work that ModeDispatcher hands to the Facebook SDK's executor: kind 2 starts the automatic
 * advanced matching (the SDK's MetadataIndexer loads its rules and watches resumed activities).
 */
class TaskRunner(private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> MetadataIndexer.enable()
        }
    }
}
