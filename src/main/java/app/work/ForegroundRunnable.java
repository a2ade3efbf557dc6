package app.work;

import androidx.work.ListenableWorker;

import app.futures.ResultFuture;

/**
 * The step that asks a worker for the foreground notice it runs under before its work starts:
 * unless future (the step's own outcome) was cancelled, the notice is taken from the worker
 * (SwitchTaskE kind 1).
 */
public final class ForegroundRunnable {
    public final ResultFuture<Void> future;
    public final ListenableWorker worker;

    public ForegroundRunnable(ResultFuture<Void> future, ListenableWorker worker) {
        this.future = future;
        this.worker = worker;
    }
}
