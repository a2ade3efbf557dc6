/*
 * The e-mail field checks itself and calls onStateChanged on each change, which enables submit
 * only while the field has text that passes all its rules. The debounced click trims the text and
 * hands it to the view model. The answer comes back on responseLiveData to the dispatcher
 * registered in onCreate.
 */
package com.bribemex.ui.forgotPassword

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.binding.ActivityForgotPasswordBinding
import com.bribemex.data.model.ConfigResponse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextTwo
import com.feo.bribemex.prd.R
import com.google.firebase.components.ScreenCallbackDispatcher

/**
 * Forgot password (opened from Help): the member enters the e-mail address of the account and
 * submits it (POST MemberAccount/ResetPassword). ScreenCallbackDispatcher 7 shows the answer: on success a dialog
 * whose button opens Login (ClickListener 4), else the error with its code (ActivityClickListener 4
 * closes the screen).
 */
class ForgotPasswordActivity : BaseAppCompatActivity<ForgotPasswordViewModel>(), View.OnClickListener,
    CustomLoginEditTextNew.ActionListener {
    @JvmField
    val cmsText: ConfigResponse.Result.CmsText = getCmsText()
    @JvmField
    val cmsTextTwo: ConfigResponse.Result.CmsTextTwo = getCmsTextTwo()
    lateinit var binding: ActivityForgotPasswordBinding
    private var lastClickTime = 0L

    override fun getViewModelClass(): Class<ForgotPasswordViewModel> = ForgotPasswordViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(cmsText.forgot_password)
        binding.cetEmail.setHint(cmsText.email)
        // Rules 1 and 2 pair by position with their messages: first the blank-address message,
        // then the invalid-address message.
        binding.cetEmail.setRules(intArrayOf(1, 2), arrayOf(getString(R.string.blank_email_address), cmsTextTwo.pleaseEnterValidEmail))
        binding.cetEmail.setListenerLocal(this)
        binding.btnSubmit.text = cmsTextTwo.next
        // The button stays disabled until onStateChanged first finds valid input.
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.setOnClickListener(this)
        viewModel.responseLiveData.observe(this, ScreenCallbackDispatcher(7, this))
    }

    override fun onStateChanged() {
        // An empty field keeps the button disabled without running the rules, because && stops at
        // the first false.
        binding.btnSubmit.isEnabled = binding.cetEmail.hasVisibleText() && binding.cetEmail.validateAll()
    }

    override fun onViewClicked(i: Int) {
    }

    override fun onClick(v: View?) {
        // Clicks from any other view are ignored, and so are repeat clicks within one second.
        if (v?.id != R.id.btnSubmit || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // The text is trimmed; a null edit text or null text becomes an empty string.
        val email = binding.cetEmail.editText?.text?.toString()?.trim().orEmpty()
        viewModel.resetPassword(this, email)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE3 = 0
    }
}
