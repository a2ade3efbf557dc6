/*
 * Lets the user change the date of birth on their profile. onCreate binds the layout by hand,
 * reads the SMS flag and the mailing and interest-group lists from the launching intent, and
 * leaves saving disabled. Tapping the date field reaches onViewClicked, which opens a date picker
 * dialog preset from the field's text and gives its OK button to an ActionClickListener.
 * onStateChanged enables saving once the field shows text. onClick then sends the intent's lists
 * unchanged, with dobPayload, through MyProfileViewModel.updateProfile, whose profileLiveData is
 * observed from onCreate.
 */
package com.bribemex.ui.updateDOB

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.LoginFormBinding2
import app.binding.ToolbarBinding
import app.dob.DatePickerListener
import app.login.DatePickerStyler
import app.login.UserSession
import app.ui.clicks.ActionClickListener
import app.view.coroutines.ResponseDispatcher
import com.feo.bribemex.prd.R
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.ui.myProfile.MyProfileViewModel
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.hideKeyboard
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UpdateDOBActivity : BaseAppCompatActivity<MyProfileViewModel>(), View.OnClickListener,
    CustomLoginEditTextNew.InputListener {

    companion object {
        const val DEFAULT_CODE = 0
    }
    lateinit var binding: LoginFormBinding2
    private var smsSubscription = false
    /**
     * Elapsed-realtime millis of the last accepted save tap, with 0 meaning none yet; onClick
     * compares against it to drop repeat taps.
     */
    private var lastClickTime: Long = 0
    /**
     * Two-digit day and month of the field's date, refreshed each time the picker opens over
     * parsable text, e.g. "05" and "03" for "05 Mar 1990".
     */
    private var day: String? = null
    private var month: String? = null
    /**
     * Fetched once when the activity is constructed; they supply the hint, title, button and
     * toolbar strings set in onCreate.
     */
    val cmsText = getCmsText()
    private var cmsTextTwo = getCmsTextTwo()
    private var cmsTextThree = getCmsTextThree()
    /**
     * Replaced in onCreate by the intent extras and passed unchanged to updateProfile on save.
     */
    private var mailingLists: ArrayList<MyProfileResponse.Result.MailingLists> = ArrayList()
    private var interestGroupLists: ArrayList<MyProfileResponse.Result.InterestGroupLists> =
        ArrayList()
    var dobText = ""
    /**
     * Sent as the date argument of updateProfile in onClick; it is public and mutable, and within
     * this class it is only read.
     */
    var dobPayload = ""

    /**
     * Tap callback from the edit-text's InputListener; only the cetDOB id has a branch.
     */
    override fun onViewClicked(id: Int) {
        when (id) {
            R.id.cetDOB -> {
                hideKeyboard(this)
                try {
                    val calendar: Calendar = Calendar.getInstance()
                    // The upper limit is today minus 17 years, so no later date can be picked.
                    calendar.add(Calendar.YEAR, -17)
                    val dialog =
                        Dialog(this, R.style.LightDialogTheme)
                    dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setCancelable(true)
                    val dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_datepicker, null)
                    val datePicker = dialogLayout.findViewById<DatePicker>(R.id.datePicker)
                    DatePickerStyler.styleDialog(this, datePicker, dialogLayout)
                    DatePickerStyler.setTintColor(datePicker, ContextCompat.getColor(this, R.color.btnColor))
                    datePicker.maxDate = calendar.timeInMillis
                    // Starts on today's date, which DatePicker holds within the maxDate set above;
                    // any date already in the field replaces this start below.
                    datePicker.init(
                        Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH),
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                        DatePickerListener(this, dialogLayout)
                    )
                    // With text present, the picker opens on that date. The text must match "dd
                    // MMM yyyy" in the default locale; otherwise parse ends in the catch with
                    // null, the !! below throws, and the outer catch ends the tap without showing
                    // the dialog.
                    if (!TextUtils.isEmpty(binding.etLogin.editText?.text.toString())) {
                        val dateText = binding.etLogin.editText?.text.toString().trim()
                        val userDOB: Date? = try {
                            val formatterDob: DateFormat =
                                SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                            formatterDob.parse(dateText)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            null
                        }
                        day = android.text.format.DateFormat.format("dd", userDOB!!) as String
                        month = android.text.format.DateFormat.format("MM", userDOB) as String
                        val year: String =
                            android.text.format.DateFormat.format("yyyy", userDOB) as String
                        // Formatted months are 1-based while DatePicker months are 0-based: "05
                        // Mar 1990" gives day "05", month "03", year "1990", so updateDate(1990,
                        // 2, 5).
                        datePicker.updateDate(year.toInt(), month!!.toInt() - 1, day!!.toInt())
                    }

                    // Handling of the OK button lives in ActionClickListener, which receives this
                    // dialog and this activity.
                    dialogLayout.findViewById<View>(R.id.btnOkay).setOnClickListener(
                        ActionClickListener(
                            dialog,
                            2,
                            this
                        )
                    )
                    dialog.setContentView(dialogLayout)
                    if (!dialog.isShowing) dialog.show()
                }
                catch (e: java.lang.Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The listener is attached to binding.btnSubmit in onCreate; this branch runs when the clicked
     * view's id is btnSave.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSave -> {
                // Drops taps under 1000 ms after the last accepted one: accepted at 5000 ms, a tap
                // at 5600 ms is ignored, and one at 6000 ms goes through because 1000 is not below
                // 1000.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()

                viewModel.updateProfile(
                    this,
                    UserSession.email,
                    smsSubscription,
                    mailingLists,
                    interestGroupLists,
                    dobPayload
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_update_dob, null, false)
        // Bind the layout's views; the first missing one is reported below
        var missingId = R.id.btnSave
        val btnSave = ViewBindings.findChildViewById<Button>(rootView, R.id.btnSave)
        if (btnSave != null) {
            missingId = R.id.cetDOB
            val cetDOB = ViewBindings.findChildViewById<CustomLoginEditTextNew>(rootView, R.id.cetDOB)
            if (cetDOB != null) {
                missingId = R.id.llBtnDisable
                // llBtnDisable is only checked for presence and is not kept.
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llBtnDisable) != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar)
                    if (toolbar != null) {
                        ToolbarBinding.bind(toolbar)
                        missingId = R.id.tvSpecialDOBBenefits
                        val tvSpecialDOBBenefits =
                            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvSpecialDOBBenefits)
                        if (tvSpecialDOBBenefits != null) {
                            // The root must be a RelativeLayout, or this cast throws.
                            val layout = rootView as RelativeLayout
                            binding = LoginFormBinding2(layout, btnSave, cetDOB, tvSpecialDOBBenefits)
                            setContentView(layout)
                            setupToolbar(cmsTextThree.change_dob)
                            // The boolean extra defaults to false when absent.
                            intent?.run {
                                smsSubscription = getBooleanExtra("smsSubscription", false)
                                mailingLists = getSerializableExtra("mailingLists") as ArrayList<MyProfileResponse.Result.MailingLists>
                                interestGroupLists =
                                    getSerializableExtra("interestGroupLists") as ArrayList<MyProfileResponse.Result.InterestGroupLists>
                            }
                            binding.etLogin.editText?.hint = cmsText.date_of_birth
                            binding.tvTitle.text = cmsTextThree.special_dob_benefits
                            binding.btnSubmit.text = cmsTextTwo.save
                            binding.etLogin.setListenerLocal(this)
                            // The field starts with the blank-date error, and rule 1 maps to the
                            // same message. With long-press off, the field offers no
                            // text-selection menu, so the date is meant to come from the picker.
                            binding.etLogin.setError(getString(R.string.blank_dob))
                            binding.etLogin.setRules(
                                intArrayOf(1),
                                arrayOf(getString(R.string.blank_dob))
                            )
                            binding.etLogin.setReadOnlyMode()
                            binding.etLogin.editText?.isLongClickable = false
                            // Stays off until onStateChanged sees visible text in the field.
                            binding.btnSubmit.isEnabled = false
                            binding.btnSubmit.setOnClickListener(this)
                            viewModel.profileLiveData.observe(this, ResponseDispatcher(22, this))
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. missingId then holds the first view not
        // found, and getResourceName turns it into a readable name for the exception.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<MyProfileViewModel> {
        return MyProfileViewModel::class.java
    }

    /**
     * Called by the edit-text's InputListener when its state changes; keeps the save button in
     * step with whether the field shows text, so an empty date cannot be submitted.
     */
    override fun onStateChanged() {
        binding.btnSubmit.isEnabled = binding.etLogin.hasVisibleText()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view under a fixed name each time the activity returns to the
        // foreground.
        viewModel.trackScreen("Screen_MyProfile_UpdateDOB")
    }

}
