/*
 * Drives the login screen: it fills the form's labels and hints from CMS text, checks the mobile
 * and password fields, and enables submit only while both hold input. Every tap passes one shared
 * one-second debounce, then starts a mobile login, opens the signup, help or guest screen, goes
 * back, or begins a Facebook login. A Facebook result comes back through onUserLogin, which passes
 * the provider key and access code to the view model and then logs the Facebook session out.
 * Network results reach the screen through the view model's LiveData, each observed with a
 * dispatcher tied to this activity.
 */
package com.bribemex.ui.login

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.view.View
import androidx.databinding.DataBindingUtil
import com.feo.bribemex.prd.R
import app.binding.FormLayoutBinding
import callbacks.CallbackDispatcher
import app.login.AppLog
import app.login.AppLogger
import app.login.FacebookLoginManager
import app.login.LoginResultListener
import app.view.coroutines.ResponseDispatcher
import observers.LoginStateObserver
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.data.model.UserLoginDetails
import com.bribemex.data.request.LinkAccountRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.ui.continueAsGuest.ContinueAsGuestActivity
import com.bribemex.ui.help.HelpActivity
import com.bribemex.ui.signupStepOne.SignupStepOneActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextTwo

class LoginActivity : BaseAppCompatActivity<LoginViewModel>(), View.OnClickListener,
    CustomLoginEditTextNew.PasswordUpdateListener, CustomLoginEditTextNew.ActionListener, LoginResultListener {
    /**
     * Both CMS text sources are read once, when the activity object is constructed.
     */
    val cmsText = getCmsText()

    var cmsTextTwo = getCmsTextTwo()
    @JvmField var mailingLists = ArrayList<MyProfileResponse.Result.MailingLists>()
    @JvmField var interestGroupLists = ArrayList<MyProfileResponse.Result.InterestGroupLists>()
    lateinit var mBinding: FormLayoutBinding
    var typeface: Typeface? = null
    /**
     * Shared by every click branch, so any accepted tap blocks all taps on every other control for
     * one second.
     */
    var lastClickTime: Long = 0
    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    /**
     * Null until the Facebook button is first tapped; after that it is created once and reused.
     */
    var facebookLogin: FacebookLoginManager? = null
    @JvmField var isProcessing = false

    /**
     * Until the first Facebook tap, facebookLogin is null, so results before then reach only
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hand the result over to the Facebook login callback
        facebookLogin?.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_login, null, false)
        setContentView(mBinding.root)
        val mySFLPro = "fonts/" + "Poppins-SemiBold.ttf"
        typeface = Typeface.createFromAsset(assets, mySFLPro)

        // The signup, help and guest labels set here are replaced further down by underlined HTML
        // versions.
        mBinding.btnSubmit.text = cmsTextTwo?.log_in
        mBinding.tvThird.text = cmsTextTwo?.new_here_signup
        mBinding.tvSecond.text = cmsTextTwo?.need_help
        mBinding.edtFirst.editText?.hint = cmsTextTwo?.mobile_no
        mBinding.edtSecond.editText?.hint = cmsTextTwo?.password
        mBinding.tvSkip.text = cmsTextTwo?.skip_and_continue_as_guest
        mBinding.tvFirst.text = cmsTextTwo?.login_wih_facebook
        mBinding.edtFirst.setListenerLocal(this)
        // An error message is set before any input, and the rule codes and their messages below
        // are given in matching order.
        mBinding.edtFirst.setError(getString(R.string.blank_mobile_no))
        mBinding.edtFirst.setRules(
            intArrayOf(1, 3), arrayOf(
                getString(R.string.blank_mobile_no),
                cmsTextTwo?.pleaseEnterValidMobile
            )
        )
        // The field starts with the "+65 " prefix; onStateChanged and the login branch both strip
        // it before using the text.
        mBinding.edtFirst.setPreFillTextLocal("+65 ")

        mBinding.edtSecond.setListenerLocal(this)
        mBinding.edtSecond.setUpdatePasswordTextListener(this)
        mBinding.edtSecond.setError(getString(R.string.blank_password))
        mBinding.edtSecond.setRules(intArrayOf(1), arrayOf(getString(R.string.blank_password)))
        mBinding.tvSecond.setOnClickListener(this)
        mBinding.llRoot.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
        mBinding.tvThird.setOnClickListener(this)
        mBinding.toolbar.ivHome.setOnClickListener(this)
        mBinding.tvSkip.setOnClickListener(this)
        // The Poppins typeface is applied only to the password field's text.
        mBinding.edtSecond.editText?.typeface = typeface
        mBinding.tvSkip.setOnClickListener(this)
        // Wrapping the CMS text in <u> makes these three links render underlined.
        mBinding.tvThird.text = Html.fromHtml("<u>" + cmsTextTwo?.new_here_signup + "</u>")
        mBinding.tvSecond.text = Html.fromHtml("<u>" + cmsTextTwo?.need_help + "</u>")
        mBinding.tvSkip.text =
            Html.fromHtml("<u>" + cmsTextTwo?.skip_and_continue_as_guest + "</u>")
        // Each observer is bound to this activity's lifecycle. The mobile login result also
        // arrives here, because onClick hands facebookSignupResponse to login2.
        viewModel.facebookSignupResponse.observe(this, ResponseDispatcher(11, this))
        viewModel.cardResponse.observe(this, CallbackDispatcher(18, this))
        viewModel.loginResponse.observe(this, com.google.firebase.components.TaggedCallbackDispatcher(14, this))
        viewModel.cmsLoginResponse.observe(this, LoginStateObserver(this, 0))
        viewModel.myProfileResponse.observe(this, com.google.firebase.components.ScreenCallbackDispatcher(13, this))
        viewModel.updateDeviceInfoResponse.observe(this,LoginStateObserver(this,1))

    }

    override fun onViewClicked(i: Int) {

    }


    override fun onCancel() {

    }

    override fun onFailure() {

    }

    /**
     * Only a non-null providerKey triggers the log line and the signup call. If the manager
     * exists, the Facebook session is logged out in either case. Any exception thrown inside the
     * block is caught and ignored.
     */
    override fun onUserLogin(details: UserLoginDetails?) {
        try {
            details?.let {
                it.externalAuth?.apply {
                    providerKey?.let {
                        // The shared logger is created lazily on first use.
                        if (AppLog.logger == null) {
                            AppLog.logger = AppLogger()
                        }
                        (AppLog.logger as AppLogger).d(
                            "FB Login Token ID:->",
                            it
                        )
                    }
                }
            }
            details?.externalAuth?.providerKey?.let {
                viewModel.signUpWithFacebook(
                    this,
                    it,
                    details?.externalAuth?.providerAccessCode.toString()
                )
            }
            facebookLogin?.let { FacebookLoginManager.logOut() }
        } catch (e: Exception) {
        }
    }



    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnLogin -> {
                // Debounce example: with elapsedRealtime at 5000 and lastClickTime at 4400, the
                // gap is 600 ms, under 1000, so the tap is dropped and lastClickTime is not
                // updated. A tap at 5500 gives a gap of 1100 ms and goes through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The "+65 " prefix is only shown in the field, it is not sent
                viewModel.repository.login2(
                    this,
                    mBinding.edtFirst.editText?.text.toString().trim().replace("+65 ",""),
                    mBinding.edtSecond.editText?.text.toString().trim(),
                    viewModel.facebookSignupResponse
                )
            }
            R.id.tvSignup -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, SignupStepOneActivity::class.java)
                startActivity(intent)
            }
            R.id.tvNeedHelp -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val intent = Intent(this, HelpActivity::class.java)
                startActivity(intent)
            }
            R.id.ivHome -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                onBackPressed()
            }
            R.id.btnFbLogin -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The manager is built only on the first tap. Any earlier Facebook session is
                // logged out before login starts, and this activity becomes the callback that
                // receives onUserLogin.
                if (facebookLogin==null){facebookLogin = FacebookLoginManager(this)}

                facebookLogin?.let { FacebookLoginManager.logOut() }

                facebookLogin?.callback = this
                facebookLogin?.login()

            }
            R.id.tvSkip -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Opens the guest screen with the isFrom extra set to login.
                val intent = Intent(this, ContinueAsGuestActivity::class.java).putExtra("isFrom","login")
                startActivity(intent)
            }
        }
    }



    /**
     * Listener callback for both fields. For example, a mobile field holding only "+65 " strips to
     * empty, so submit stays disabled whatever the password is. With "+65 9123" and a password,
     * the result depends on both fields' hasVisibleText.
     */
    override fun onStateChanged() {
        if (mBinding.edtFirst.editText?.text.toString().replace("+65 ","").isNotEmpty() && mBinding.edtSecond.editText?.text.toString().isNotEmpty()
        ) {
            mBinding.btnSubmit.isEnabled = mBinding.edtFirst.hasVisibleText() && mBinding.edtSecond.hasVisibleText()
        } else mBinding.btnSubmit.isEnabled = false

    }

    override fun onPasswordChanged(s: String?) {

    }

    override fun onLinkAccount(model: LinkAccountRequest?) {
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from the signup, help or guest screen counts
        // again.
        viewModel.trackScreen("Screen_LogIn")
    }
}
