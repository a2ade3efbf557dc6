/*
 * Finds its views in the inflated layout, labels them with CMS text, and lets the terms checkbox
 * switch between the active and disabled Next buttons. All clicks go through one handler with a
 * one-second debounce. Back closes the screen, the terms link opens WebActivity with the terms
 * URL, and Next asks the view model's repository for the token, whose answer is posted to
 * cmsLoginResponse for the observer set up in onCreate.
 */
package com.bribemex.ui.continueAsGuest

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bribemex.data.model.ConfigResponse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.login.LoginViewModel
import com.bribemex.ui.web.WebActivity
import com.bribemex.utils.getAboutUs
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextTwo
import com.feo.bribemex.prd.R
import com.google.firebase.components.TaggedCallbackDispatcher

/**
 * Lets a visitor use the app without an account (opened from Splash with isFrom=splash and from
 * Login's skip with isFrom=login). Once the terms are accepted, Next fetches a CMS header token
 * (GET get-header-token); TaggedCallbackDispatcher 10 shows the success dialog, whose button
 * (DialogClickListener 1) stores the token and is_guest=1 and opens Home.
 */
class ContinueAsGuestActivity : BaseAppCompatActivity<LoginViewModel>(), View.OnClickListener {
    @JvmField
    val commonLabels: ConfigResponse.Result.CmsText = getCmsText()
    @JvmField
    val loginLabels: ConfigResponse.Result.CmsTextTwo = getCmsTextTwo()
    private lateinit var ivPrevious: ImageView
    private lateinit var tvSignupTitle: TextView
    private lateinit var tvTnC: TextView
    private lateinit var chkTerms: CheckBox
    private lateinit var btnNext: LinearLayout
    private lateinit var llBtnDisable: LinearLayout
    /**
     * elapsedRealtime of the last accepted click; it starts at 0, so the first click is not held
     * back.
     */
    private var lastClickTime = 0L

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_continue_as_guest, null, false)
        setContentView(root)
        // The !! makes a missing view fail here in onCreate rather than on first use.
        ivPrevious = root.findViewById<ImageView>(R.id.ivPrevious)!!
        tvSignupTitle = root.findViewById<TextView>(R.id.tvSignupTitle)!!
        tvTnC = root.findViewById<TextView>(R.id.tvTnC)!!
        chkTerms = root.findViewById<CheckBox>(R.id.chkTerms)!!
        btnNext = root.findViewById<LinearLayout>(R.id.btnNext)!!
        llBtnDisable = root.findViewById<LinearLayout>(R.id.llBtnDisable)!!
        tvSignupTitle.text = loginLabels.skip_and_continue_as_guest
        tvTnC.text = commonLabels.terms_and_conditions
        ivPrevious.setOnClickListener(this)
        tvTnC.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        // Each tick change swaps the two buttons, so unticking hides Next again.
        chkTerms.setOnCheckedChangeListener { _, checked -> showNext(checked) }
        showNext(false)
        viewModel.cmsLoginResponse.observe(this, TaggedCallbackDispatcher(10, this))
    }

    /** Next is offered only while the terms are ticked; the disabled button stands in for it otherwise. */
    private fun showNext(enabled: Boolean) {
        btnNext.visibility = if (enabled) View.VISIBLE else View.GONE
        llBtnDisable.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        // Example: two taps on Next 300 ms apart produce only one token request.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        when (v?.id) {
            R.id.ivPrevious -> finish()
            R.id.tvTnC -> startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("title", commonLabels.terms_and_conditions)
                    .putExtra("link", getAboutUs().terms_url)
            )
            // cmsLogin2 receives the true flag and the live data as they are; its answer arrives
            // on cmsLoginResponse.
            R.id.btnNext -> viewModel.repository.cmsLogin2(true, this, viewModel.cmsLoginResponse)
        }
    }
}
