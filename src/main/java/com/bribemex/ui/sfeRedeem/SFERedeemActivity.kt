/*
 * Each edit of the quantity field calls onStateChanged, which recomputes the quantity and total
 * from the current text and updates the total label and whether Next is enabled. Next passes the
 * item label, the quantity and the total as strings to the confirmation screen. The rate is read
 * once, when the activity object is created.
 */
package com.bribemex.ui.sfeRedeem

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.InputType
import android.view.View
import app.binding.ActivitySfeRedeemBinding
import com.bribemex.ui.EmptyViewModel
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.secureSharedPreferences
import com.feo.bribemex.prd.R

/**
 * Redeem points into parking credit (SFEParkActivity's rlRedeem): the member enters the quantity
 * of parking credit; its total in points is the quantity times the settings' rate (sfeParkRate).
 * Next opens SFEParkConfirmationActivity, which sends the total as the points to convert.
 */
class SFERedeemActivity : BaseAppCompatActivity<EmptyViewModel>(), View.OnClickListener,
    CustomLoginEditTextNew.ActionListener {
    private val cmsTextTwo = getCmsTextTwo()
    private lateinit var binding: ActivitySfeRedeemBinding
    private var lastClickTime = 0L
    /**
     * Missing preferences or a missing key give 0, which keeps Next disabled.
     */
    private val rate = secureSharedPreferences?.getInt("sfeParkRate", 0) ?: 0

    override fun getViewModelClass(): Class<EmptyViewModel> = EmptyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySfeRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(cmsTextTwo.redeem_sfe_park)
        binding.cetPoints.setHint(cmsTextTwo.quantity)
        binding.cetPoints.editText?.inputType = InputType.TYPE_CLASS_NUMBER
        binding.cetPoints.setRules(intArrayOf(1), arrayOf(cmsTextTwo.quantity))
        binding.cetPoints.setListenerLocal(this)
        binding.btnNext.text = cmsTextTwo.next
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener(this)
    }

    /**
     * Empty, non-numeric or out-of-range text parses to null and counts as 0.
     */
    private fun quantity(): Int = binding.cetPoints.editText?.text?.toString()?.trim()?.toIntOrNull() ?: 0

    /**
     * Multiplied as Long so the product cannot wrap; example: quantity 3 at rate 500 gives 1500.
     */
    private fun total(): Long = quantity().toLong() * rate

    override fun onStateChanged() {
        // Example: quantity 5,000,000 at rate 1,000 gives 5,000,000,000, which is above
        // Int.MAX_VALUE, so Next stays disabled even though the total is still shown.
        binding.btnNext.isEnabled = quantity() > 0 && rate > 0 && total() <= Int.MAX_VALUE
        // Shows 0 whenever the quantity or the rate is 0.
        binding.tvTotal.text = "${total()} ${cmsTextTwo.sfe}"
    }

    override fun onViewClicked(id: Int) {
    }

    override fun onClick(v: View?) {
        // Only Next's clicks count, and at most one per second.
        if (v?.id != R.id.btnNext || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        startActivity(
            Intent(this, SFEParkConfirmationActivity::class.java)
                .putExtra("item", cmsTextTwo.sfe_park)
                .putExtra("quantity", quantity().toString())
                .putExtra("totalPrice", total().toString())
        )
    }
}
