/*
 * Runs a screen where the user saves or clears an IU number and vehicle number pair, sending the
 * whole saved list to ActiveIUViewModel.fetchActiveIU with an activate flag on each entry.
 * onCreate binds the views by hand, reads the park point balance from the launching Intent,
 * restores the saved list from a JSON string in secureSharedPreferences and pre-fills both fields
 * from its active entry. onStateChanged, the CustomLoginEditTextNew.ActionListener callback, runs
 * validateInputs to set hints and errors and decides whether the save button is enabled. onClick
 * builds the request list from iuLists and the typed text, and ResponseDispatcher handles the view
 * model's response.
 */
package com.bribemex.ui.vehicleRegistration

import app.activities.ActivityClickHandler
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBindings
import app.binding.ConfigurableBinding
import app.binding.ToolbarBinding
import app.binding.PaymentFormBinding
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribemex.data.model.GetIUResponse.Result.IuLists
import com.bribemex.data.request.ActiveIURequest
import com.bribemex.data.request.ActiveIURequest.Iu
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.utils.displayText
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.secureSharedPreferences
import app.view.coroutines.ResponseDispatcher
import app.login.AppLog
import app.login.AppLogger
import app.login.LinkClickableSpan
import app.registration.PrimaryFieldWatcher
import app.registration.SecondaryFieldWatcher
import app.registration.VehicleFormClickListener

@Suppress("DEPRECATION")
class VehicleRegistrationActivity : BaseAppCompatActivity<ActiveIUViewModel>(), CustomLoginEditTextNew.ActionListener,
    View.OnClickListener {
    private lateinit var mBinding: ConfigurableBinding
    /**
     * Time of the last accepted save click from SystemClock.elapsedRealtime, used to drop a second
     * save within 1000 ms.
     */
    private var lastClickTime: Long = 0
    /**
     * Park point balance from the Intent; any value other than 0.0 makes the remove action show a
     * dialog instead of sending a request.
     */
    private var parkPointValue: Double = 0.0
    /**
     * Read when the activity object is constructed, before onCreate; null when
     * secureSharedPreferences is null.
     */
    @JvmField val savedIuNo = secureSharedPreferences?.getString("iuNo", "")
    @JvmField val savedVehicleNo = secureSharedPreferences?.getString("vehicleNo", "")
    /**
     * JSON array of IuLists entries, parsed into iuLists in onCreate; null or empty leaves iuLists
     * empty.
     */
    private val savedIuListJson = secureSharedPreferences?.getString("getIU", "")
    /**
     * Saved entries; the save click changes their activate flags and vehicle numbers in place and
     * may append a new entry.
     */
    private var iuLists = ArrayList<IuLists>()
    val cmsText = getCmsText()
    private var cmsTextTwo = getCmsTextTwo()
    private var cmsTextThree = getCmsTextThree()
    /**
     * Request payload, replaced with a new empty list at the start of every onClick call.
     */
    private var activeIus: ArrayList<Iu>? = ArrayList()

    /** The form's binding as the field watchers (app.registration) read it; null until onCreate. */
    @JvmField var binding: ConfigurableBinding? = null


    override fun getViewModelClass(): Class<ActiveIUViewModel> {
        return ActiveIUViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root's own layout params are not applied until
        // setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_vehicle_registration, null, false)

        // Fails the same way a generated binding does when a required child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val button = ViewBindings.findChildViewById<Button>(view, R.id.btnSave) ?: missingView(R.id.btnSave)
        val cetIUNo = ViewBindings.findChildViewById<CustomLoginEditTextNew>(view, R.id.cetIUNo)
            ?: missingView(R.id.cetIUNo)
        val cetVehicleNo = ViewBindings.findChildViewById<CustomLoginEditTextNew>(view, R.id.cetVehicleNo)
            ?: missingView(R.id.cetVehicleNo)
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose) ?: missingView(R.id.ivClose)
        val llRemove = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llRemove)
            ?: missingView(R.id.llRemove)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: missingView(R.id.toolbar)
        val toolbarBinding = ToolbarBinding.bind(toolbar)
        val tvRemove = ViewBindings.findChildViewById<TextView>(view, R.id.tvRemove) ?: missingView(R.id.tvRemove)

        // The constructor order puts cetIUNo third and cetVehicleNo fourth; the rest of the class
        // uses firstField with IU messages and secondField with vehicle messages.
        mBinding = ConfigurableBinding(
            view as RelativeLayout,
            button,
            cetIUNo,
            cetVehicleNo,
            ivClose,
            llRemove,
            toolbarBinding,
            tvRemove
        )
        setContentView(mBinding.root)
        // Assigned before the text watchers are attached further down, so a watcher reading
        // binding never sees null once typing starts.
        binding = mBinding
        setupToolbar(cmsTextThree.vehicle_registration)

        // Receive Intent Data
        var getParkPoint: String? = ""
        if (intent != null) {
            // Without an Intent, parkPointValue stays 0.0 and removal is not blocked.
            getParkPoint = intent.getStringExtra("parkPoint")!!
            parkPointValue = intent.getDoubleExtra("parkPointValue", 0.000)
        }
        val logText = parkPointValue.toString()
        // Create the logger on first use
        if (AppLog.logger == null) {
            AppLog.logger = AppLogger()
        }
        // The cast throws if the shared logger does not implement AppLog.LogInterface.
        val logger = AppLog.logger as AppLog.LogInterface
        logger.d("park_point_value :: ", logText)

        // Parse saved IU list JSON
        if (savedIuListJson != null && savedIuListJson.isNotEmpty()) {
            // TypeToken keeps the ArrayList<IuLists> element type that Gson needs to build IuLists
            // objects rather than generic maps.
            iuLists = Gson().fromJson(
                savedIuListJson,
                object : TypeToken<ArrayList<IuLists>>() {}.type
            )
        }

        // Initialize the form fields
        mBinding.secondField.setListenerLocal(this)
        mBinding.secondField.setError(cmsTextTwo.pleaseEnterVehicleNo)
        mBinding.secondField.setRules(
            intArrayOf(9),
            arrayOf(cmsTextTwo.invalid_vehicle_number)
        )

        mBinding.firstField.setListenerLocal(this)
        mBinding.firstField.setError(cmsTextTwo.pleaseEnterIU)
        mBinding.firstField.setRules(
            intArrayOf(8),
            arrayOf(cmsTextTwo.invalid_iu_number)
        )

        // Pre-fill fields from saved data
        for (i in 0 until iuLists.size) {
            if (iuLists[i].activate) {
                mBinding.firstField.editText?.setText(iuLists[i].iu.displayText())
                mBinding.secondField.editText?.setText(iuLists[i].vehicleNo.displayText())
            }
        }

        // Enable the button when IUs are saved or either field has text
        mBinding.button.isEnabled = if (iuLists.size == 0) {
            (mBinding.secondField.editText?.text.toString().length != 0 ||
                    mBinding.firstField.editText?.text.toString().length != 0)
        } else {
            true
        }

        // Attach TextWatchers
        mBinding.secondField.editText?.addTextChangedListener(PrimaryFieldWatcher(this))
        mBinding.firstField.editText?.addTextChangedListener(SecondaryFieldWatcher(this))

        // Set up click listeners
        mBinding.button.setOnClickListener(this)
        mBinding.rootLayout.setOnClickListener(this)

        // Observe response from ViewModel
        viewModel.response.observe(this, ResponseDispatcher(25, this))
    }

    /**
     * Called to validate the inputs.
     */

    fun validateInputs(): Boolean {
        // Sets errors and hints and returns whether the pair is consistent: both empty or both
        // filled gives true, exactly one filled gives false. Example: IU "1234" and empty vehicle
        // shows the vehicle error, switches both hints to the compulsory text and returns false.
        if (mBinding.secondField.editText?.text.toString().length == 0 &&
            mBinding.firstField.editText?.text.toString().length > 0
        ) {
            mBinding.secondField.showError(SpannableString.valueOf(cmsTextTwo.pleaseEnterVehicleNo))
        }

        if (mBinding.firstField.editText?.text.toString().length == 0 &&
            mBinding.secondField.editText?.text.toString().length > 0
        ) {
            mBinding.firstField.showError(SpannableString.valueOf(cmsTextTwo.pleaseEnterIU))
        }

        // Both empty clears any error state from earlier input.
        if (mBinding.firstField.editText?.text.toString().length == 0 &&
            mBinding.secondField.editText?.text.toString().length == 0
        ) {
            mBinding.firstField.resetState()
            mBinding.secondField.resetState()
        }

        return if (mBinding.secondField.editText?.text.toString().length == 0 &&
            mBinding.firstField.editText?.text.toString().length == 0
        ) {
            mBinding.secondField.applyHintFont(getString(R.string.vehicle_no))
            mBinding.firstField.applyHintFont(getString(R.string.iu_no))
            true
        } else if (mBinding.secondField.editText?.text.toString().length > 0 &&
            mBinding.firstField.editText?.text.toString().length > 0
        ) {
            mBinding.secondField.applyHintFont(getString(R.string.vehicle_no_compulsory))
            mBinding.firstField.applyHintFont(getString(R.string.iu_no_compulsory))
            true
        } else {
            mBinding.secondField.applyHintFont(getString(R.string.vehicle_no_compulsory))
            mBinding.firstField.applyHintFont(getString(R.string.iu_no_compulsory))
            false
        }
    }

    /**
     * Recomputes the save button state after a field change. With no saved IUs the button is
     * enabled only when both fields have text and hasVisibleText reports true for both. With saved
     * IUs, two empty fields also enable it, since validateInputs returns true for that case.
     */
    override fun onStateChanged() {
        fun updateSaveButtonState() {
            if (iuLists.size == 0) {
                if (mBinding.secondField.editText?.text.toString().length != 0 &&
                    mBinding.firstField.editText?.text.toString().length != 0
                ) {
                    // Called first for its side effects on hints and errors; its result is not
                    // used here.
                    validateInputs()
                    val canContinue =
                        if (mBinding.secondField.editText?.text.toString().length == 0 ||
                            mBinding.secondField.hasVisibleText()
                        ) {
                            if (mBinding.firstField.editText?.text.toString().length == 0 ||
                                mBinding.firstField.hasVisibleText()
                            ) {
                                // Both fields passed the hasVisibleText checks, so the result now
                                // depends only on whether they are both empty or both filled.
                                validateInputs()
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    mBinding.button.isEnabled = canContinue
                } else {
                    mBinding.button.isEnabled = false
                }
            } else {
                // Same checks as above, but empty fields are allowed so the user can save with no
                // text to deactivate all saved IUs.
                validateInputs()
                val canContinue =
                    if (mBinding.secondField.editText?.text.toString().length == 0 ||
                        mBinding.secondField.hasVisibleText()
                    ) {
                        if (mBinding.firstField.editText?.text.toString().length == 0 ||
                            mBinding.firstField.hasVisibleText()
                        ) {
                            validateInputs()
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                mBinding.button.isEnabled = canContinue
            }
        }
        updateSaveButtonState()
    }

    /**
     * Handles click events for the save button and the remove button.
     *
     * @param v The clicked view.
     */

    override fun onClick(v: View?) {
        // Builds the request list for either button and passes it to viewModel.fetchActiveIU; both
        // the scratch list and activeIus start empty on each call.
        val updatedIuList = ArrayList<Iu>()
        activeIus = ArrayList()

        when (v?.id) {
            R.id.btnSave -> {
                // A save within 1000 ms of the last accepted one is ignored, and lastClickTime is
                // only updated when a save goes through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                lastClickTime = SystemClock.elapsedRealtime()

                // Both fields empty: every saved entry is sent with activate false; with no saved
                // entries the request list is empty.
                if (mBinding.firstField.editText?.text.toString().isEmpty() &&
                    mBinding.secondField.editText?.text.toString().isEmpty()
                ) {
                    val mergedList = updatedIuList.apply {
                        iuLists.forEachIndexed { _, iuList ->
                            add(Iu(false, iuList.iu, iuList.vehicleNo))
                        }
                    }
                    activeIus?.addAll(mergedList)
                } else {
                    // Only one entry ends up active. Example: saved A/X active and B/Y, input B/Z,
                    // gives A/X false and B/Z true. Input C/W instead appends C/W as active after
                    // both.
                    if (iuLists.size > 0) {
                        // Non-empty input here.
                        iuLists.forEachIndexed { index1, iuList ->
                            iuLists[index1].activate = false
                        }
                        var mReplaceDup = false
                        // Matching is by IU number; the first entry with the same IU is
                        // reactivated, and its vehicle number is replaced when it differs.
                        for (j in iuLists.indices) {
                            if (iuLists[j].iu == mBinding.firstField.editText?.text.toString()
                                && iuLists[j].vehicleNo == mBinding.secondField.editText?.text.toString()
                            ) {
                                iuLists[j].activate = true
                                mReplaceDup = true
                                break
                            } else if (iuLists[j].iu == mBinding.firstField.editText?.text.toString()
                                && iuLists[j].vehicleNo != mBinding.secondField.editText?.text.toString()
                            ) {
                                iuLists[j].activate = true
                                iuLists[j].vehicleNo =
                                    mBinding.secondField.editText?.text.toString()
                                mReplaceDup = true
                                break
                            }
                        }
                        if (!mReplaceDup) {
                            // New entry is active, with the typed IU and vehicle numbers and empty
                            // strings for its other fields.
                            iuLists.add(
                                IuLists(
                                    true,
                                    "",
                                    "",
                                    mBinding.firstField.editText?.text.toString(),
                                    "",
                                    "",
                                    mBinding.secondField.editText?.text.toString()
                                )
                            )
                        }
                        // Copies iuLists in the same order, so request index i matches saved entry
                        // i.
                        iuLists.forEachIndexed { index, iuList ->
                            activeIus?.add(
                                index,
                                ActiveIURequest.Iu(
                                    iuLists[index].activate,
                                    iuLists[index].iu,
                                    iuLists[index].vehicleNo
                                )
                            )
                        }
                    } else {
                        // No saved IUs yet
                        activeIus?.add(
                            Iu(
                                true,
                                mBinding.firstField.editText?.text.toString(),
                                mBinding.secondField.editText?.text.toString()
                            )
                        )
                    }
                }
                activeIus?.let { viewModel.fetchActiveIU(this, it) }
            }

            // Removal deactivates all saved IUs, unless a park point balance exists.
            R.id.llRemove -> {
                // A non-zero park point balance blocks removal, so a dialog is shown instead
                if (parkPointValue != 0.000) {

                    // show dialog with two textview
                    val failureMsg = cmsText.failure_title
                    val message =
                        "You have existing AcmePts$ in your wallet. Please contact us for assistance to update or remove your IU number."
                    val okMessage = cmsText.close

                    val clickListener = VehicleFormClickListener()
                    try {
                        // Full-screen, non-cancelable dialog on a transparent window with the
                        // background dimmed to 0.8, so it closes only through its button.
                        val commonDialog = Dialog(this, R.style.LightDialogTheme)
                        commonDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        commonDialog.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        commonDialog.setCancelable(false)
                        commonDialog.setCanceledOnTouchOutside(false)
                        commonDialog.window!!.decorView
                            .setBackgroundResource(android.R.color.transparent)
                        commonDialog.window!!.setDimAmount(0.8f)
                        val inflaterFactory = LayoutInflater.from(this)
                        val binding1: PaymentFormBinding = DataBindingUtil.inflate(
                            inflaterFactory,
                            R.layout.custom_popup,
                            null,
                            false
                        )
                        binding1.ivLogo.setImageResource(2131165460)
                        binding1.tvLblItem.visibility = View.GONE
                        binding1.tvQuantity.text = failureMsg
                        // The span makes part of the message clickable, and LinkMovementMethod is
                        // what lets taps on that span reach LinkClickableSpan.
                        val ss = SpannableString(message)
                        val clickableSpan: ClickableSpan = LinkClickableSpan(this)
                        ss.setSpan(clickableSpan, 50, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding1.tvPaymentMethod.text = ss
                        binding1.tvPaymentMethod.movementMethod = LinkMovementMethod.getInstance()
                        binding1.tvPaymentMethod.highlightColor = Color.TRANSPARENT
                        binding1.btnNext.text = okMessage
                        binding1.btnNext.setOnClickListener(
                            ActivityClickHandler(
                                commonDialog,
                                3,
                                clickListener
                            )
                        )
                        commonDialog.setContentView(binding1.root)
                        // Guards against calling show on a dialog that is already visible.
                        if (!commonDialog.isShowing) {
                            commonDialog.show()
                        }
                    } catch (e: Exception) {
                        // Any failure while building the dialog is only printed; the method still
                        // returns without sending a request.
                        e.printStackTrace()
                    }
                    return
                } else {

                    // No saved IUs means nothing to deactivate, so no request is sent.
                    if (iuLists.isEmpty()) return

                    // Send every saved IU as inactive
                    iuLists.forEachIndexed { index, iuList ->
                        updatedIuList.add(
                            Iu(
                                false,
                                iuLists[index].iu,
                                iuLists[index].vehicleNo
                            )
                        )
                    }
                    activeIus?.addAll(updatedIuList)

                    activeIus?.let { viewModel.fetchActiveIU(this, it) }
                }
            }

            else -> return
        }
    }

    /**
     * Required by CustomLoginEditTextNew.ActionListener; view clicks from the fields are not
     * handled here.
     */
    override fun onViewClicked(id: Int) {}

    override fun onResume() {
        super.onResume()
        // Sends the screen view event every time the activity resumes, including returns from
        // other screens.
        viewModel.trackScreen("Screen_ParkingWallet_VehicleRegistration")
    }

    companion object {

        const val DEFAULT_INT_VALUE = 0

    }

}

// ConfigurableBinding keeps its fields as plain Views (four layouts share it); in this screen's
// variant both fields are CustomLoginEditTextNew (cetIUNo, cetVehicleNo), so these hand each call
// on to the field's own member.
private val View.editText: android.widget.EditText?
    get() = (this as CustomLoginEditTextNew).editText

/**
 * Each cast throws ClassCastException when the view is of another type, so these helpers may only
 * be called on firstField and secondField.
 */
private fun View.setListenerLocal(listener: CustomLoginEditTextNew.ActionListener) =
    (this as CustomLoginEditTextNew).setListenerLocal(listener)

private fun View.setError(error: String) = (this as CustomLoginEditTextNew).setError(error)

private fun View.setRules(ruleTypes: IntArray, ruleMessages: Array<String?>) =
    (this as CustomLoginEditTextNew).setRules(ruleTypes, ruleMessages)

private fun View.showError(title: SpannableString) = (this as CustomLoginEditTextNew).showError(title)

private fun View.resetState() = (this as CustomLoginEditTextNew).resetState()

private fun View.applyHintFont(hint: String?) = (this as CustomLoginEditTextNew).applyHintFont(hint)

private fun View.hasVisibleText(): Boolean = (this as CustomLoginEditTextNew).hasVisibleText()
