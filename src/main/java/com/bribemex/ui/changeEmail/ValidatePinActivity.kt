/*
 * Reads the new address, the SMS flag and the two subscription lists from the launching intent,
 * shows the address and status, and waits for a tap on save. The tap passes those values unchanged
 * to the view model's updateProfile. The profileLiveData observer then writes the returned profile
 * to encrypted preferences, updates the session e-mail and finishes. A null or unsuccessful
 * response leaves the screen open with nothing stored.
 */
package com.bribemex.ui.changeEmail

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.binding.ActivityValidatePinBinding
import app.login.UserSession
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.myProfile.MyProfileViewModel
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextTwo
import com.google.gson.Gson

/**
 * Confirms a new e-mail address (opened by ChangeEmailActivity once the address is free, with
 * "email", "status" and the profile extras). Confirm saves it (PUT Membership/UpdateProfile with
 * the subscriptions and interests kept); a saved profile is stored like the other profile
 * updates and the screen closes with RESULT_OK.
 */
class ValidatePinActivity : BaseAppCompatActivity<MyProfileViewModel>(), View.OnClickListener {
    private val cmsText = getCmsText()
    private val cmsTextTwo = getCmsTextTwo()
    private lateinit var binding: ActivityValidatePinBinding
    /**
     * elapsedRealtime of the last accepted tap, in milliseconds; onClick uses it to drop taps that
     * come within one second.
     */
    private var lastClickTime = 0L
    private var email = ""
    private var smsSubscription = false
    /**
     * Starts empty so the update still sends lists when the intent has none; the as? casts in
     * onCreate replace these only when the extra really is an ArrayList.
     */
    private var mailingLists = ArrayList<MyProfileResponse.Result.MailingLists>()
    private var interestGroupLists = ArrayList<MyProfileResponse.Result.InterestGroupLists>()

    override fun getViewModelClass(): Class<MyProfileViewModel> = MyProfileViewModel::class.java

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValidatePinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(cmsText.change_email)
        // A missing extra becomes an empty string, which is then shown and also sent as the
        // address.
        email = intent.getStringExtra("email").orEmpty()
        smsSubscription = intent.getBooleanExtra("smsSubscription", false)
        (intent.getSerializableExtra("mailingLists") as? ArrayList<MyProfileResponse.Result.MailingLists>)?.let { mailingLists = it }
        (intent.getSerializableExtra("interestGroupLists") as? ArrayList<MyProfileResponse.Result.InterestGroupLists>)?.let { interestGroupLists = it }
        binding.tvEmail.text = email
        binding.tvStatus.text = intent.getStringExtra("status").orEmpty()
        binding.btnSave.text = cmsTextTwo.save
        binding.btnSave.setOnClickListener(this)
        viewModel.profileLiveData.observe(this) { response ->
            if (response != null && response.success) {
                // When sharedPreferences is null, nothing is stored, but the session e-mail is
                // still set and the screen still closes.
                sharedPreferences?.let {
                    val editor = it.SecureEditor()
                    // The whole result is stored as JSON, and name and surname are stored
                    // separately; all three are encrypted and written together by apply.
                    editor.putEncryptedString("userData", Gson().toJson(response.result))
                    editor.putEncryptedString("firstName", response.result.name)
                    editor.putEncryptedString("surname", response.result.surname)
                    editor.apply()
                }
                UserSession.email = response.result.email
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        // Example: a second tap 400 ms after the first gives a difference below 1000 and is
        // ignored, so only one update request is sent.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        viewModel.updateProfile(this, email, smsSubscription, mailingLists, interestGroupLists, null)
    }
}
