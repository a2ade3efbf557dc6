/*
 * Turns each legacy connectivity-change broadcast into a network state and passes it on through
 * the base receiver's notifyState. The subclass supplies the intent filter and the state read, and
 * both reads go through NetworkStateReader.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.core.AppContextHolder
import app.worker.LogRegistry

class ConnectivityReceiver(context: Context,holder: AppContextHolder) : NetworkReceiverBase(context,holder) {

   /**
    * Resolved once, at construction, from appContext, and reused for every read.
    */
   val connectivityManager =
       appContext.getSystemService(Context.CONNECTIVITY_SERVICE)
               as ConnectivityManager

   override fun createFilter(): IntentFilter {

      return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
   }

   override fun readState(): Any {

      return NetworkStateReader
         .readState(connectivityManager)
   }

   override fun onBroadcast(intent: Intent) {

      // The action check makes the handler ignore any other intent that reaches it, so only
      // connectivity changes log and notify.
      if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {

         LogRegistry.getLogger()
            .logInfo(
               NetworkStateReader.TAG,
               "Network broadcast received"
            )

         val state = NetworkStateReader.readState(connectivityManager)

         notifyState(state)
      }
   }
}
