/*
 * Lets the user change the account email. The field is prefilled with UserSession.email, and the
 * save view is enabled only when the field has visible text that differs from that email. On save,
 * the address is sent for validation with the profile repository as listener. The
 * validateEmailLiveData observer then opens ValidatePinActivity with the new address, the returned
 * status and the profile extras this screen was launched with, or passes a refused result to
 * ScreenCallbackDispatcher 5. Any non-null value on profileLiveData closes the screen.
 */
package com.bribemex.ui.changeEmail

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.ToolbarBinding
import app.binding.LoginLayoutBinding
import com.feo.bribemex.prd.R
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.ValidateEmailRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.ui.myProfile.MyProfileViewModel
import com.bribemex.utils.toSpannable
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.getCmsTextThree
import androidx.viewbinding.ViewBindings
import app.login.UserSession

class ChangeEmailActivity : BaseAppCompatActivity<MyProfileViewModel>(), View.OnClickListener,
    CustomLoginEditTextNew.PasswordUpdateListener, CustomLoginEditTextNew.ActionListener {


    lateinit var binding: LoginLayoutBinding
    private var lastClickTime: Long = 0

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getViewModelClass(): Class<MyProfileViewModel> = MyProfileViewModel::class.java
    var smsSubscription = false
    var mailingLists = ArrayList<MyProfileResponse.Result.MailingLists>()
    var interestGroupLists =
        ArrayList<MyProfileResponse.Result.InterestGroupLists>()

    override fun onViewClicked(id: Int) {}
    override fun onPasswordChanged(password: String?) {}

    override fun onStateChanged() {


        if (UserSession.email == binding.viewGroupFourth.editText?.text.toString()) {
            binding.viewThird.isEnabled = false
        } else {
            binding.viewThird.isEnabled = binding.viewGroupFourth.hasVisibleText()
        }
    }

    val cmsText = getCmsText()
    /** The texts of the success dialog (CallbackDispatcher 13). */
    val remoteConfig get() = cmsText
    private var cmsTextTwo = getCmsTextTwo()
    private var cmsTextThree = getCmsTextThree()



    /**
     * binding is lateinit, so nothing may read it before it is assigned below; onStateChanged
     * depends on this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(R.layout.activity_change_email, null, false)
        val btnSave = ViewBindings.findChildViewById<View>(inflate, R.id.btnSave) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.btnSave)
            )
        val cetEmail = ViewBindings.findChildViewById<View>(inflate, R.id.cetEmail) as CustomLoginEditTextNew?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.cetEmail)
            )
        val llBtnDisable = ViewBindings.findChildViewById<View>(inflate, R.id.llBtnDisable) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.llBtnDisable)
            )
        // The toolbar is looked up by ID and then bound separately, so its child views are
        // available through toolbarBinding.
        val toolbar = ViewBindings.findChildViewById<View>(inflate, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.toolbar)
            )
        val toolbarBinding = ToolbarBinding.bind(toolbar)
        binding = LoginLayoutBinding(inflate as RelativeLayout, btnSave, cetEmail, llBtnDisable, toolbarBinding)
        setContentView(inflate)

        setupToolbar(cmsText.change_email)
        val mBundle = intent
        // The two serializable extras must be present, because casting null to a non-null
        // ArrayList throws. Both lists are passed on unchanged to ValidatePinActivity.
        if (mBundle != null) {
            smsSubscription = mBundle.getBooleanExtra("smsSubscription", false)
            mailingLists =
                mBundle.getSerializableExtra("mailingLists") as ArrayList<MyProfileResponse.Result.MailingLists>
            interestGroupLists =
                mBundle.getSerializableExtra("interestGroupLists") as ArrayList<MyProfileResponse.Result.InterestGroupLists>
        }


        binding.viewGroupFourth.editText?.hint =  cmsText.email

        binding.viewThird.text = cmsTextTwo.save



        binding.viewGroupFourth.setListenerLocal(this)
        binding.viewGroupFourth.setError(cmsTextTwo.pleaseEnterEmail)
        // Rule codes and messages are paired by index (1 with pleaseEnterEmail, 2 with
        // pleaseEnterValidEmail), so the two arrays must keep the same length and order.
        binding.viewGroupFourth.setRules(
            intArrayOf(
                1,
                2
            ), arrayOf(
                cmsTextTwo.pleaseEnterEmail,
                cmsTextTwo.pleaseEnterValidEmail
            )
        )

        binding.viewGroupFourth.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        // isSelected tracks whether the field starts with a prefilled address.
        if (UserSession.email.isEmpty()) {
            binding.viewGroupFourth.editText?.isSelected = false
        } else {
            binding.viewGroupFourth.editText?.isSelected = true
            binding.viewGroupFourth.editText?.setText(
                toSpannable(UserSession.email)
            )
        }

        // Saving starts disabled even with a prefilled email, because unchanged text equals
        // UserSession.email; onStateChanged enables it once the text differs.
        binding.viewThird.isEnabled = false
        binding.viewThird.setOnClickListener(this)
        // The observer receives results for the request sent in onClick; only a non-null response
        // (a free address) launches PIN validation.
        viewModel.validateEmailLiveData.observe(this) {
            val response = it.result?.response
            response?.let {
                val bundle = Bundle().apply {
                    this.putBoolean("smsSubscription", smsSubscription)
                    // The email is read from the field when the response arrives, not when save
                    // was clicked.
                    this.putString("email", binding.viewGroupFourth.editText?.text?.toString() ?: "")
                    this.putString("status", response)
                    this.putSerializable("mailingLists", mailingLists)
                    this.putSerializable("interestGroupLists", interestGroupLists)
                }
                launchActivityForResult(
                    ValidatePinActivity::class.java,
                    bundle, Constants.CODE_RESULT_CHANGE_PASSWORD
                )
            }
            // A refused address goes to ScreenCallbackDispatcher 5's failure branch (email_exists on the field).
            if (!it.success) com.google.firebase.components.ScreenCallbackDispatcher(5, this).onChanged(it)
        }

        // Any non-null profile posted to profileLiveData closes this screen.
        viewModel.profileLiveData.observe(this) {
            if (it != null) {
                onBackPressed()
            }
        }

    }




    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, not only on first display.
        viewModel.trackScreen("Screen_MyProfile_UpdateEmail")
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.btnSave -> {
                    // Same one-second debounce as elsewhere: repeated taps within 1000 ms send
                    // only one validation request.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    val model = viewModel
                    val email = binding.viewGroupFourth.editText?.text.toString()
                    val repository = model.repository
                    val validateEmailLiveData = model.validateEmailLiveData
                    // validateEmail must return a non-null call, or the !! operator throws
                    // NullPointerException.
                    NetworkClient(this, true).apply {
                        performCall(
                            initRetrofitClient().validateEmail(ValidateEmailRequest(email))!!,
                            repository.validateEmailRequestCode,
                            repository
                        )
                    }
                    // Pointing the repository's LiveData at the ViewModel's one makes the response
                    // for validateEmailRequestCode reach the observer registered in onCreate.
                    repository.validateEmailLiveData = validateEmailLiveData
                }
            }
        }
    }
}

// IsEmailAvailable answers a boolean result; the observer above reads it as result?.response: a
// free address gives the answer ("true"), which it hands on as "status"; a taken one gives none.
private val Boolean.response: String?
    get() = if (this) toString() else null
