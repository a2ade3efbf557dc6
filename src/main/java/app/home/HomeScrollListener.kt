/*
 * Drives paging of the home screen from a NestedScrollView. When a scroll lands exactly at the
 * bottom of the content, it either fetches the next campaign page or requests the next list part;
 * otherwise it schedules a ScrollRunnable. It reads and writes paging state held on the
 * HomeFragment, so hasMorePages, nextPageToken and shouldReload decide which request, if any, is
 * made. As an Observer it also receives game responses and opens GameActivity or shows an error
 * popup.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ScrollRunnable
import com.feo.bribemex.prd.R
import com.bribemex.data.model.GetGameResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.PageRequest
import com.bribemex.ui.game.GameActivity
import com.bribemex.ui.home.HomeFragment
import com.bribemex.ui.home.HomeViewModel
import app.login.DialogHelper

class HomeScrollListener(val homeFragment: HomeFragment) :
        NestedScrollView.OnScrollChangeListener, Observer<Any?> {
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        homeFragment.isPaging = true
        // Zero only when the last child's bottom meets the viewport's bottom, e.g. bottom 2400,
        // height 800, scrollY 1600.
        var diff = (homeFragment.binding.scrollContainer.getChildAt(homeFragment.binding.scrollContainer.childCount - 1).bottom
                - (homeFragment.binding.scrollContainer.height
                + homeFragment.binding.scrollContainer.scrollY))
        if (diff == 0) {
            homeFragment.visibleItemCount =
                    homeFragment.mLayoutManager.childCount
            homeFragment.totalItemCount = homeFragment.mLayoutManager.itemCount
            val pastVisibleItems: Int =
                    homeFragment.mLayoutManager.findLastVisibleItemPosition()
            // E.g. 5 visible, last visible position 18, total 20: 23 >= 20, so the end of the list
            // counts as reached.
            if (homeFragment.visibleItemCount + pastVisibleItems >= homeFragment.totalItemCount) {
                if (homeFragment.hasMorePages) {
                    homeFragment.binding.headerLayout.visibility = View.VISIBLE
                    homeFragment.currentPage++
                    homeFragment.isPaging = true
                    // Further scroll events wait for this page: showCampaigns sets the flag again.
                    homeFragment.hasMorePages = false
                    (homeFragment.viewModel as HomeViewModel).fetchCampaigns(false, homeFragment.requireContext(),
                            homeFragment.currentPage, homeFragment.mallIds)
                } else {
                    // List type 1 goes on only with token "0"; any other token ends the event.
                    if (homeFragment.listType == 1) {
                        if (homeFragment.nextPageToken == "0") {
                            homeFragment.isPaging = false
                            // Cleared until showMoreList answers, so the page is asked for once.
                            homeFragment.nextPageToken = ""
                        } else {
                            return
                        }
                    } else {
                        // Other list types need shouldReload, which is used up once, and then
                        // token "0"; without shouldReload the header is hidden.
                        if (homeFragment.shouldReload) {
                            homeFragment.shouldReload = false
                            if (homeFragment.nextPageToken == "0") {
                                homeFragment.isPaging = true
                            } else {
                                return
                            }
                        } else {
                            homeFragment.binding.headerLayout.visibility = View.GONE
                            return
                        }
                    }
                    homeFragment.binding.headerLayout.visibility = View.VISIBLE

                    // Request the next part of the list through the repository of the view model
                    val viewModel = homeFragment.viewModel as HomeViewModel
                    val context = homeFragment.requireContext()
                    val listType = homeFragment.listType
                    val malls = homeFragment.mallIds
                    val repository = viewModel.repository
                    val moreListData = viewModel.secondCommonDataLiveData
                    // The fragment's context must be an Activity here, or the cast throws.
                    val client = NetworkClient(context as Activity, false)
                    val moreList = client.initCMSRetrofitClient().getMoreList(PageRequest(listType, malls))
                    client.performCall(moreList!!, repository.secondCommonDataCode, repository)
                    // Leaves the repository holding the view model's own live data after the call
                    // is issued.
                    repository.secondCommonData = moreListData
                }
            }
        } else {
            // Away from the bottom, each scroll event posts its own ScrollRunnable a second later,
            // and posts none when the thread has no Looper.
            val looper = Looper.myLooper()
            if (looper != null) {
                Handler(looper).postDelayed(ScrollRunnable(10, homeFragment), 1000)
            }
        }
    }

    override fun onChanged(response: Any?) {
        // Any response that is not a GetGameResponse throws here.
        response as GetGameResponse

        // The game opens only with a result and a non-empty game_url; otherwise the error popup
        // below is shown.
        if (response.result != null && !response.result?.game_url.isNullOrEmpty()) {
            val intent = Intent(homeFragment.requireContext(), GameActivity::class.java)
            intent.putExtra("gameData", response.result)
            homeFragment.gameLauncher.launch(intent)
        } else {
            DialogHelper.showErrorPopup(homeFragment.requireContext(), homeFragment.getString(R.string.error_oops),
                    1, homeFragment.getString(R.string.game_does_not_exist),
                    R.drawable.exclamation, "Back", null)

        }
    }
}
