package app.core

/**
 * What the copied WorkManager trackers (app.network.ConnectivityReceiver) are built with besides
 * the context: WorkManager's task executor, which hands their state changes to the main thread.
 */
typealias AppContextHolder = androidx.work.impl.utils.taskexecutor.TaskExecutor
