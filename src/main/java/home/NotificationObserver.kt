package home

import androidx.lifecycle.Observer
import com.bribemex.data.model.NotificationListResponse
import com.bribemex.ui.home.HomeFragment

/** HomeFragment's observer of the member's in-app messages: the bell's unread badge. */
class NotificationObserver(private val fragment: HomeFragment) : Observer<NotificationListResponse?> {
    override fun onChanged(value: NotificationListResponse?) {
        fragment.showNotifications(value)
    }
}
