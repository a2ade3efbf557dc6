/*
 * Lets the user change marketing consent for calls/SMS and email, starting from the values passed
 * in the launching intent. onCreate fills the checkboxes from those extras. onCheckedChanged then
 * keeps smsSubscribed and selectedMailingLists in step with the boxes. onClick sends both, along
 * with the interest groups exactly as received, to MyProfileViewModel.updateProfile, and the
 * response arrives through profileLiveData, which onCreate observes.
 */
package com.bribemex.ui.changeMarketingConsent

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import app.binding.UpdateConsentBinding
import app.callback.ResultDispatcher
import com.feo.bribemex.prd.R
import com.bribemex.data.model.MyProfileResponse.Result.InterestGroupLists
import com.bribemex.data.model.MyProfileResponse.Result.MailingLists
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.myProfile.MyProfileViewModel
import com.bribemex.utils.getAboutUs
import com.bribemex.utils.getApiDefaultValues
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import app.login.UserSession
import app.ui.clicks.LinkSpan

class UpdateConsentActivity : BaseAppCompatActivity<MyProfileViewModel>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private lateinit var mBinding: UpdateConsentBinding
    val cmsText = getCmsText()
    private var cmsTextTwo = getCmsTextTwo()
    private var cmsTextThree = getCmsTextThree()
    val aboutUs = getAboutUs()
    private val apiDefaultValues = getApiDefaultValues()
    private var smsSubscribed = false
    /**
     * Time of the last accepted save tap, taken from SystemClock.elapsedRealtime, which keeps
     * counting through sleep and does not change when the wall clock is edited.
     */
    private var lastClickTime: Long = 0

    /**
     * The mailing lists sent on save; it starts as a copy of the incoming mailingLists when there
     * are any and is emptied when email is unchecked.
     */
    private var selectedMailingLists: ArrayList<MailingLists>? = ArrayList()
    private var mailingLists: ArrayList<MailingLists> = ArrayList()

    private var interestGroupLists: ArrayList<InterestGroupLists> = ArrayList()

    override fun getViewModelClass(): Class<MyProfileViewModel> {
        return MyProfileViewModel::class.java
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSave -> {
                // A tap less than 1000 ms after the last accepted one is dropped; for example, a
                // tap at 5400 ms after one accepted at 4700 ms (700 ms apart) is ignored, and
                // lastClickTime stays at 4700.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                selectedMailingLists?.let {
                    // interestGroupLists is passed exactly as it came from the intent, since
                    // nothing on this screen changes it.
                    viewModel.updateProfile(
                        this,
                        UserSession.email,
                        smsSubscribed,
                        it,
                        interestGroupLists,
                        null
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UpdateConsentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupToolbar(cmsText.change_marketing_consent)

        intent?.let {
            smsSubscribed = it.getBooleanExtra("smsSubscription", false)
            // Both list extras must be present and hold lists; a missing extra gives null, and the
            // non-null cast then throws.
            mailingLists = it.getSerializableExtra("mailingLists") as ArrayList<MailingLists>
            interestGroupLists =
                it.getSerializableExtra("interestGroupLists") as ArrayList<InterestGroupLists>
        }

        mBinding.saveButton.text = cmsTextTwo.save
        mBinding.callSmsCheckBox.text = cmsText.call_sms
        mBinding.emailCheckBox.text = cmsText.email
        val spannableString = SpannableString(cmsText.change_marketing_consent_description)
        val clickableSpan = LinkSpan(this)
        // The span covers characters 99 to 127 and is set only when the text has at least 128
        // characters, so a shorter CMS text shows without a link instead of setSpan throwing on an
        // out-of-range end.
        if (spannableString.length >= 128) {
            spannableString.setSpan(clickableSpan, 99, 128, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.descriptionView.text = spannableString
        // LinkMovementMethod makes the span respond to taps, and the transparent highlight hides
        // the press colour.
        mBinding.descriptionView.movementMethod = LinkMovementMethod.getInstance()
        mBinding.descriptionView.highlightColor = Color.TRANSPARENT

        mBinding.callSmsCheckBox.isChecked = smsSubscribed
        smsSubscribed = smsSubscribed

        // Any incoming mailing list means email consent is already on, so all of those lists are
        // preselected for the save.
        if (mailingLists.isNotEmpty()) {
            selectedMailingLists?.addAll(mailingLists)
            mBinding.emailCheckBox.isChecked = true
        }
        // The listeners are attached only after the boxes get their starting state, so the
        // isChecked assignments above do not run onCheckedChanged and add to selectedMailingLists.
        mBinding.emailCheckBox.setOnCheckedChangeListener(this)
        mBinding.callSmsCheckBox.setOnCheckedChangeListener(this)
        mBinding.saveButton.setOnClickListener(this)

        viewModel.profileLiveData.observe(this, ResultDispatcher(11, this))
    }

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (button?.id) {
            R.id.chkEmail -> {
                if (isChecked) {
                    // Checking adds one MailingLists entry built from apiDefaultValues.bribeMex to
                    // whatever is already selected, while unchecking empties the whole selection.
                    val mailingListsDummy: MutableList<MailingLists>? = mutableListOf()
                    mailingListsDummy?.add(MailingLists(apiDefaultValues.bribeMex))
                    mailingListsDummy?.let { mailingLists ->
                        selectedMailingLists?.addAll(mailingLists)
                    }
                } else {
                    selectedMailingLists?.clear()
                }
            }
            R.id.chkCallSms -> {
                smsSubscribed = isChecked
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen("Screen_MyProfile_UpdateConsent")
    }
}
