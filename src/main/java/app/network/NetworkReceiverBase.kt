package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import app.core.AppContextHolder

/**
 * A WorkManager constraint tracker fed by broadcasts (work-runtime's
 * BroadcastReceiverConstraintTracker), under the names ConnectivityReceiver uses: createFilter
 * gives the filter the receiver is registered with while listeners are attached, readState the
 * state read on demand, onBroadcast takes each received intent, and notifyState hands a new
 * state to the listeners.
 */
abstract class NetworkReceiverBase(context: Context, holder: AppContextHolder) :
    BroadcastReceiverConstraintTracker<Any>(context, holder) {

    abstract fun createFilter(): IntentFilter

    abstract fun readState(): Any

    abstract fun onBroadcast(intent: Intent)

    override val intentFilter: IntentFilter
        get() = createFilter()

    override val initialState: Any
        get() = readState()

    override fun onBroadcastReceive(intent: Intent) = onBroadcast(intent)

    fun notifyState(state: Any) {
        this.state = state
    }
}
