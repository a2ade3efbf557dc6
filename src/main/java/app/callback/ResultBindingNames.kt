package app.callback

import android.view.View
import android.widget.LinearLayout
import app.binding.ActivityNotificationsBinding
import app.binding.EmptyErrorBinding
import app.binding.VoucherListBindingBase
import com.bribemex.ui.common.demo.SmartRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.malinskiy.superrecyclerview.SuperRecyclerView

// ResultDispatcher's names for the views of the screens it updates.

// activity_notifications.
val ActivityNotificationsBinding.shimmerLayout: ShimmerFrameLayout get() = sflNotification
val ActivityNotificationsBinding.contentLayout: LinearLayout get() = llMain
val ActivityNotificationsBinding.refreshLayout: SmartRefreshLayout get() = swipelayout
val ActivityNotificationsBinding.recyclerView: SuperRecyclerView get() = rvNotification
val ActivityNotificationsBinding.emptyView: EmptyErrorBinding get() = emptyBinding

/** The empty state's root. */
val EmptyErrorBinding.layoutEmpty: View get() = emptyRoot

// activity_use_vouchers: the no-vouchers view (llNoData) and the button row under the list (llBtn).
val VoucherListBindingBase.emptyLayout: LinearLayout get() = llNoData
val VoucherListBindingBase.headerLayout: LinearLayout get() = llBtn
