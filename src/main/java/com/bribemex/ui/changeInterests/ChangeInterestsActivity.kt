/*
 * Lets the user pick interests from a list fetched from the CMS and save them, for an activity
 * that receives the user's current interest groups, mailing lists and SMS flag through intent
 * extras. onCreate fills the screen's text, starts the fetch and registers observers.
 * onItemChecked, the Clear and Select all taps keep selectedCount and each item's is_checked flag
 * in step. Save is shown only when at least three interests are ticked. Saving collects the ticked
 * items into selectedInterestGroups and sends them through the view model's repository, and the
 * activity closes when the profile answer arrives.
 */
package com.bribemex.ui.changeInterests

import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer

import com.feo.bribemex.prd.R
import com.bribemex.data.model.GetInterestsResponse
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.CMSUpdateInterestRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo

import adapters.InterestsAdapter
import callbacks.CallbackDispatcher
import app.callback.ResultDispatcher

import databinding.ActivityChangeInterestsBinding

import listeners.OnFilterTypeCheckedListener as OnCheckedBox

import app.login.AppLogger
import app.login.AppLog as LogManager

class ChangeInterestsActivity : BaseAppCompatActivity<ChangeInterestsViewModel>(),
    View.OnClickListener, OnCheckedBox {
    /**
     * Current interest groups from the "interestGroupLists" extra; the adapter receives this list,
     * and its size decides whether Save starts visible.
     */
    var interestGroupLists: ArrayList<MyProfileResponse.Result.InterestGroupLists> =
        arrayListOf()
    /**
     * Read from the "isDirect" extra; it shows the back arrow and lets the system back press close
     * the screen.
     */
    @JvmField
    var isDirect: Boolean = false
    var interests: ArrayList<GetInterestsResponse.Result> = arrayListOf()
    var smsSubscription: Boolean = false
    var mailingLists: ArrayList<MyProfileResponse.Result.MailingLists> = arrayListOf()
    /**
     * Number of ticked interests, kept by hand beside the is_checked flags; Save is shown when
     * this reaches three.
     */
    @JvmField
    var selectedCount: Int = defaultSelectedCount
    lateinit var binding: ActivityChangeInterestsBinding
    val cmsText = getCmsText()
    private var cmsTextTwo = getCmsTextTwo()
    private var cmsTextThree = getCmsTextThree()
    var adapter: InterestsAdapter? = null
    /**
     * Shared by every button in onClick, so any tap within 1000 ms of an accepted tap on another
     * button is ignored too.
     */
    private var lastClickTime: Long = 0

    /**
     * Rebuilt from scratch on each Save and sent as the update request body.
     */
    var selectedInterestGroups: ArrayList<MyProfileResponse.Result.InterestGroupLists>? =
        arrayListOf()

    override fun getViewModelClass(): Class<ChangeInterestsViewModel> = ChangeInterestsViewModel::class.java

    companion object {
        const val defaultSelectedCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeInterestsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(cmsText.change_interests)

        // Both list extras must be present, because a missing one cannot be cast to a non-null
        // ArrayList.
        if (intent != null) {
            isDirect = intent.getBooleanExtra("isDirect", false)
            smsSubscription = intent.getBooleanExtra("smsSubscription", false)
            mailingLists =
                intent.getSerializableExtra("mailingLists") as ArrayList<MyProfileResponse.Result.MailingLists>
            interestGroupLists =
                intent.getSerializableExtra("interestGroupLists") as ArrayList<MyProfileResponse.Result.InterestGroupLists>

        }

        if (isDirect) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.INVISIBLE

        }

        if (interestGroupLists.isNotEmpty()) {

            // With three or more incoming groups Save shows at once, before the CMS list arrives
            // and before selectedCount is set.
            if (interestGroupLists.size >= 3) {

                binding.btnSave.visibility = View.VISIBLE
                binding.llBtnDisable.visibility = View.GONE
            }
            // Copies only the name of each incoming group; Save clears this list and refills it
            // from target_tier before sending.
            for (i in interestGroupLists.indices) {
                val interestGroupLists: ArrayList<MyProfileResponse.Result.InterestGroupLists> =
                    arrayListOf()
                interestGroupLists.add(
                    MyProfileResponse.Result.InterestGroupLists(
                        this.interestGroupLists[i].name
                    )
                )
                selectedInterestGroups?.addAll(interestGroupLists)
            }
        }

        (binding.tvTitle).text =
            cmsTextThree.what_are_your_interest
        (binding.tvInterestsMsg).text = cmsTextTwo.interests_message
        (binding.tvInterests).text = cmsTextTwo.interests
        (binding.tvClear).text = HtmlCompat.fromHtml(
            "<u>" + cmsText.clear + "</u>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        (binding.tvSelectAll).text =
            HtmlCompat.fromHtml(
                "<u>" + cmsTextTwo.select_all + "</u>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        (binding.btnSave).setOnClickListener(this)
        (binding.ivBack).setOnClickListener(this)
        (binding.tvClear).setOnClickListener(this)
        (binding.tvSelectAll).setOnClickListener(this)

        (binding.sflChangeInterest).visibility = View.VISIBLE
        (binding.sflChangeInterest).startShimmer()
        (binding.llInterest).visibility = View.GONE
        (binding.tvInterestsMsg).visibility = View.GONE

        // Fetch the interest list from the CMS
        val viewModel = getViewModel()
        // The fetch goes to the repository under getInterestsRequestCode, and the result is read
        // back through interestsLiveData below.
        val repository = viewModel.repository
        val interestsResponse = viewModel.interestsLiveData
        val client = NetworkClient(this, false)
        val interestsCall = client.initCMSRetrofitClient().getInterests()
        if (interestsCall != null) {
            client.performCall(interestsCall, repository.getInterestsRequestCode, repository)
        }
        repository.interestsLiveData = interestsResponse

        (getViewModel() as ChangeInterestsViewModel).interestsLiveData.observe(
            this,
            Observer { response ->
                (binding.sflChangeInterest).stopShimmer()
                (binding.sflChangeInterest).visibility = View.GONE
                val data = response?.result
                // A null response, a null result or an empty result all hide the list and show the
                // empty layout.
                if (!data.isNullOrEmpty()) {
                    (binding.llInterest).visibility = View.VISIBLE
                    (binding.tvInterestsMsg).visibility = View.VISIBLE

                    // Each non-empty emission appends to interests rather than replacing it.
                    interests.addAll(data)
                    if (adapter == null) {
                        adapter = InterestsAdapter(interests, this, interestGroupLists)
                        // The count is taken only when the adapter is first built; for example,
                        // five items with two already ticked give selectedCount 2, so one more
                        // tick is enough to show Save.
                        selectedCount = interests.count { it.is_checked }
                        // With no item animator, the full-list notifyDataSetChanged calls redraw
                        // rows without change animations.
                        binding.rvInterests.itemAnimator = null
                        binding.rvInterests.adapter = adapter
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    binding.llInterest.visibility = View.GONE
                    binding.emptyLayout.root.visibility = View.VISIBLE
                }
            })

        (getViewModel() as ChangeInterestsViewModel).baseLiveData.observe(
            this,
            Observer { response ->
                when (response?.responseCode) {
                    // Response codes 0 and 9 on the shared base response close the screen; any
                    // other code leaves it open.
                    0, 9 -> finish()
                }
            })

        // The saved interests go on to the profile (CallbackDispatcher 14), whose answer shows the success popup (10).
        getViewModel().baseLiveData.observe(this, CallbackDispatcher(14, this))
        getViewModel().myProfileLiveData.observe(this, ResultDispatcher(10, this))
        (getViewModel() as ChangeInterestsViewModel).myProfileLiveData.observe(
            this,
            Observer {
                // Any profile emission closes the screen, whatever its content.
                finish()
            })
    }

    /**
     * Called by the adapter when a checkbox changes; position indexes interests, so the adapter
     * and this list must stay the same length.
     */
    override fun onItemChecked(item: View, position: Int, value: Boolean) {
        when (item.id) {

            R.id.chkInterests -> {

                if (value) {

                    // Each change moves the count by one, so a repeated callback for the same
                    // state would count it twice.
                    selectedCount++
                    interests[position].is_checked = true

                    if (LogManager.instance == null) {
                        LogManager.instance = AppLogger()
                    }
                    val logger = LogManager.instance as AppLogger
                    logger.d(
                        "Checked value : ",
                        selectedCount.toString()
                    )
                } else {

                    selectedCount--
                    interests[position].is_checked = false

                    if (LogManager.instance == null) {
                        LogManager.instance = AppLogger()
                    }
                    val logger = LogManager.instance as AppLogger
                    logger.d(
                        "UnChecked value : ",
                        selectedCount.toString()
                    )
                }

                // For example, ticking the third box takes the count from 2 to 3 and swaps the
                // disabled placeholder for Save; unticking one takes it back to 2 and hides Save
                // again.
                if (selectedCount >= 3) {

                    (binding.btnSave).visibility = View.VISIBLE
                    (binding.llBtnDisable).visibility = View.GONE
                } else {

                    (binding.btnSave).visibility = View.GONE
                    (binding.llBtnDisable).visibility = View.VISIBLE
                }

            }

        }
    }

    /**
     * When the screen was not opened directly, the system back press is swallowed and the screen
     * stays open.
     */
    override fun onBackPressed() {
        if (isDirect)
            super.onBackPressed()
    }

    /**
     * Each of the four branches applies the same one-second guard before doing its work.
     */
    override fun onClick(v: View?) {

        val id = v?.id

        if (id == R.id.ivBack) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return
            } else lastClickTime = SystemClock.elapsedRealtime()
            finish()
        }
        if (id == R.id.btnSave) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return
            } else lastClickTime = SystemClock.elapsedRealtime()
            if (LogManager.instance == null) {
                LogManager.instance = AppLogger()
            }
            val logger = LogManager.instance as AppLogger
            logger.d("Array list --> ", selectedInterestGroups.toString())
            // Clearing first stops earlier entries or the names copied in onCreate from being sent
            // twice.
            selectedInterestGroups?.clear()
            for (i in interests.indices) {
                // The request is built from is_checked flags, not from selectedCount, so only the
                // flags decide what is saved.
                if (interests[i].is_checked) {
                    val interestGroupsId: ArrayList<MyProfileResponse.Result.InterestGroupLists> =
                        arrayListOf()
                    interestGroupsId.add(
                        MyProfileResponse.Result.InterestGroupLists(
                            interests[i].target_tier
                        )
                    )

                    selectedInterestGroups?.addAll(interestGroupsId)

                }
            }

            // The list is never null at this point, so the update request is always sent; an empty
            // list is sent when nothing is ticked.
            if (selectedInterestGroups != null) {
                val viewModel = getViewModel()
                val repository = viewModel.repository
                val updateResponse = viewModel.baseLiveData
                // This client is built with true, while the interests fetch used false.
                val client = NetworkClient(this, true)
                val updateCall = client.initCMSRetrofitClient().updateCMSInterest(
                    CMSUpdateInterestRequest(
                        selectedInterestGroups as ArrayList<MyProfileResponse.Result.InterestGroupLists>
                    )
                )
                if (updateCall != null) {
                    client.performCall(updateCall, repository.baseRequestCode, repository)
                }
                // The reply then reaches baseLiveData, which closes the screen on code 0 or 9 and
                // feeds CallbackDispatcher 14.
                repository.baseLiveData = updateResponse
            }
        }

        if (id == R.id.tvClear) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return
            } else lastClickTime = SystemClock.elapsedRealtime()
            // The reset and button swap run inside the loop, so with an empty list neither
            // selectedCount nor the buttons change.
            for (i in interests.indices) {
                interests[i].is_checked = false
                adapter?.notifyDataSetChanged()
                selectedCount = defaultSelectedCount
                (binding.btnSave).visibility = View.GONE
                (binding.llBtnDisable).visibility = View.VISIBLE
            }
        }

        if (id == R.id.tvSelectAll) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return
            } else lastClickTime = SystemClock.elapsedRealtime()
            // Every pass repeats the notify, the count and the log, and the loop leaves
            // selectedCount equal to interests.size.
            for (i in interests.indices) {
                interests[i].is_checked = true
                adapter?.notifyDataSetChanged()
                selectedCount = interests.size

                if (LogManager.instance == null) {
                    LogManager.instance = AppLogger()
                }
                val logger = LogManager.instance as AppLogger
                logger.d(
                    "tvSelectAll value :::",
                    selectedCount.toString()
                )
                // With fewer than three items Save stays as it was even though every item is
                // ticked.
                if (interests.size >= 3) {
                    (binding.btnSave).visibility = View.VISIBLE
                    (binding.llBtnDisable).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reports the screen name on every resume, including a return from another screen.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().trackScreen("Screen_MyProfile_UpdateInterests")
    }
}
