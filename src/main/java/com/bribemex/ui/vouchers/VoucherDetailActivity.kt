/*
 * Shows the details of one voucher passed in the starting intent and lets the user copy its codes
 * or open a related catalogue entry. onCreate reads an id list and the serialized voucher from the
 * intent and asks the view model for banner images. It then fills each row, hiding a row and its
 * divider whenever the matching field is empty. Banner results arrive through bannerLiveData,
 * which also supplies the table id and slug that the status button later forwards. onClick handles
 * the copy, status and terms taps, and the first three share one one-second tap guard.
 */
package com.bribemex.ui.vouchers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityVoucherDetailBinding
import app.callback.ResultDispatcher
import app.login.DialogHelper
import app.login.UserSession
import com.feo.bribemex.prd.R
import com.bribemex.data.model.VouchersResponse
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity
import com.bribemex.utils.AppTools
import com.bribemex.utils.formatDate
import com.bribemex.utils.formatDateTime
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.isNullOrEmptyText
import com.bribemex.utils.secureSharedPreferences
import listeners.OnItemClickListener

class VoucherDetailActivity : BaseAppCompatActivity<VouchersViewModel>(), View.OnClickListener,
    OnItemClickListener {
    lateinit var binding: ActivityVoucherDetailBinding

    override fun getViewModelClass(): Class<VouchersViewModel> {
        return VouchersViewModel::class.java
    }

    override fun onItemClick(view: View, position: Int) {
    }

    /**
     * Read once when the activity object is built, before onCreate runs; the ?. call leaves it
     * null when secureSharedPreferences is null.
     */
    private val membershipStatusCode = secureSharedPreferences?.getString(
        "membershipStatusCode",
        ""
    )
    /**
     * Starts as an empty instance and is replaced in onCreate by the intent's "data" extra; the
     * copy-value branch of onClick reads typeValue from it.
     */
    private var voucher: VouchersResponse.Result.ActiveVoucherLists =
        VouchersResponse.Result.ActiveVoucherLists()
    /**
     * Set from the first banner result; until banners arrive it stays 0, and refTableRecSlug stays
     * empty, which is what the status button then sends.
     */
    var refTableId = 0
    /**
     * Holds the text built from taggingRef1; it stays empty when that field is empty, and the copy
     * button then puts empty text on the clipboard.
     */
    private var copyText = ""
    /**
     * Gets at most one entry, from the "ids" extra, and is passed whole to fetchVoucherImages;
     * without that extra it stays empty.
     */
    private var voucherIds = arrayListOf<String>()
    var refTableRecSlug = ""
    /**
     * These CMS texts are read once, when the activity is constructed; code_copied is used for the
     * copy toasts and cmsTextTwo for the promo-code check.
     */
    var cmsText = getCmsText()
    private var cmsTextTwo = getCmsTextTwo()
    private var cmsTextThree = getCmsTextThree()

    init {
        // Registered in init because result launchers must be registered before the activity
        // reaches STARTED.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    companion object {
        const val defaultCount = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val screenTile = ""
        setupToolbar(screenTile)

        UserSession.sessionTermsUrl = ""

        intent?.let {
            if (it != null && it.hasExtra("ids")) {
                val vouchersIds: String? = it.getStringExtra("ids")
                // If the extra exists but holds null, the !! throws NullPointerException.
                voucherIds.add(vouchersIds!!)
            }
        }

        binding.shimmer.startShimmer()
        binding.loadingView.visibility = View.GONE

        // Called before the observers below are attached; LiveData hands its latest value to an
        // observer when it starts observing, so a result that lands first is still delivered.
        viewModel.fetchVoucherImages(this, voucherIds)


        val data = intent.getSerializableExtra("data")
        // The starting intent must carry "data" as this voucher class; a missing extra or another
        // type makes the cast throw.
        voucher = data as VouchersResponse.Result.ActiveVoucherLists
        var voucherType = ""
        // Maps known raw types to display labels; for example "Instant Promo Code Issuance" is
        // shown as "Partner Promo Code", and any unlisted type is shown as received.
        when (voucher.type) {
            "Deals" -> {
                voucherType = "Deals"
            }
            "Cash" -> {
                voucherType = "Far East Mall Voucher"
            }
            "Rewards" -> {
                voucherType = "Rewards"
            }
            "Instant Promo Code Issuance" -> {
                voucherType = "Partner Promo Code"
            }
            else -> {
                voucherType = voucher.type
            }
        }

        // Each field below follows one pattern: when isNullOrEmptyText is true, the container (and
        // its divider where present) is hidden; otherwise the value is shown.
        if (isNullOrEmptyText(voucher.overlayText)) {
            binding.overlayContainer.visibility = View.GONE
        } else {
            binding.overlayContainer.visibility = View.VISIBLE
            binding.overlayText.text = voucher.overlayText
        }

        if (isNullOrEmptyText(voucher.voucherTypeName)) {
            binding.voucherTypeName.visibility = View.GONE
            binding.voucherTypeNameDivider.visibility = View.GONE
        } else {
            binding.voucherTypeName.text = voucher.voucherTypeName
            binding.voucherTypeName.visibility = View.VISIBLE
            binding.voucherTypeNameDivider.visibility = View.VISIBLE
        }

        if (isNullOrEmptyText(voucher.typeValue)) {
            binding.typeValueContainer.visibility = View.GONE
            binding.typeValueDivider.visibility = View.GONE
        } else {
            binding.typeValue.text = voucher.typeValue
            binding.typeValueContainer.visibility = View.VISIBLE
            binding.typeValueDivider.visibility = View.VISIBLE
            //check for promo issuance code to show status button on voucher detail page
            val instantPromoCodeText =
                if (cmsTextTwo.instant_promo_code_issuance.isNotEmpty())
                    cmsTextTwo.instant_promo_code_issuance
                else
                    getString(R.string.instant_promo_code_issuance)

            // Compares the raw type, not the display label chosen above, against the CMS text or
            // its string-resource fallback. statusView is only set when typeValue is non-empty, so
            // otherwise it keeps its layout visibility.
            if (voucher.type == instantPromoCodeText) {
                binding.statusView.visibility = View.VISIBLE
            } else {
                binding.statusView.visibility = View.GONE
            }
        }

        if (isNullOrEmptyText(voucher.voucherNo)) {
            binding.voucherNoContainer.visibility = View.GONE
            binding.voucherNoDivider.visibility = View.GONE
        } else {
            binding.voucherNo.text = voucher.voucherNo
            binding.voucherNoContainer.visibility = View.VISIBLE
            binding.voucherNoDivider.visibility = View.VISIBLE
        }

        if (isNullOrEmptyText(voucher.validTo)) {
            binding.validToContainer.visibility = View.GONE
            binding.validToDivider.visibility = View.GONE
        } else {
            binding.validTo.text = formatDate(voucher.validTo)
            binding.validToContainer.visibility = View.VISIBLE
            binding.validToDivider.visibility = View.VISIBLE
        }

        if (isNullOrEmptyText(voucher.type)) {
            binding.typeContainer.visibility = View.GONE
            binding.typeDivider.visibility = View.GONE
        } else {
            // Shows the mapped label, while whether the row appears depends on the raw type.
            binding.typeText.text = voucherType
            binding.typeContainer.visibility = View.VISIBLE
            binding.typeDivider.visibility = View.VISIBLE
        }

        if (isNullOrEmptyText(voucher.voucherTypeCode)) {
            binding.voucherTypeCodeContainer.visibility = View.GONE
            binding.voucherTypeCodeDivider.visibility = View.GONE
        } else {
            binding.voucherTypeCode.text = voucher.voucherTypeCode
            binding.voucherTypeCodeContainer.visibility = View.VISIBLE
            binding.voucherTypeCodeDivider.visibility = View.VISIBLE
        }

        if (isNullOrEmptyText(voucher.voucherUsedOn)) {
            binding.usedOnContainer.visibility = View.GONE
            binding.usedOnDivider.visibility = View.GONE
        } else {
            binding.usedOn.text = formatDateTime(voucher.voucherUsedOn)
            binding.usedOnContainer.visibility = View.VISIBLE
            binding.usedOnDivider.visibility = View.VISIBLE
        }

        if (isNullOrEmptyText(voucher.redeemedOutletName)) {
            binding.outletContainer.visibility = View.GONE
            binding.outletDivider.visibility = View.GONE
        } else {
            binding.outlet.text = voucher.redeemedOutletName
            binding.outletContainer.visibility = View.VISIBLE
            binding.outletDivider.visibility = View.VISIBLE
        }

        if (isNullOrEmptyText(voucher.taggingRef1)) {
            binding.taggingRef1Container.visibility = View.GONE
        } else {
            binding.taggingRef1Container.visibility = View.VISIBLE
            val refArray = voucher.taggingRef1.split("||").toTypedArray()
            // With at least two "||"-separated parts, the first two go on their own lines and
            // the last follows "via", so "A||B||C" gives "A\nB\nvia C" and "A||B" gives "A\nB\nvia
            // B". A single part is shown as received. This same text is what the copy button puts
            // on the clipboard.
            copyText = if (refArray.size > 1)
                "${refArray[0]}\n${refArray[1]}\nvia ${refArray[refArray.size - 1]}"
            else
                voucher.taggingRef1
            binding.taggingRef1.text = copyText
        }

        if (isNullOrEmptyText(voucher.taggingRef3)) {
            binding.taggingRef3Container.visibility = View.GONE
        } else {
            binding.taggingRef3Container.visibility = View.VISIBLE
            // Every part goes on its own line with a trailing newline, so "X||Y" shows "X\nY\n";
            // unlike taggingRef1, nothing from this field is kept for copying.
            val refArray = voucher.taggingRef3.split("||").toTypedArray()
            var strRef3 = ""
            if (refArray.size > 0) {
                refArray.forEach {
                    strRef3 += ("$it\n")
                }
            }
            binding.taggingRef3.text = strRef3
        }

        // Both overlay checks ignore case. When ref4 is empty or the overlay reads used or
        // expired, giftView keeps its layout visibility.
        if (!isNullOrEmptyText(voucher.ref4) && !voucher.overlayText.equals(
                "used",
                true
            ) && !voucher.overlayText.equals("expired", true)
        ) {
            // Matches "gift" anywhere in ref4, in any case; for example "eGift" shows the gift
            // view.
            if (voucher.ref4.contains("gift", true)) {
                binding.giftView.visibility = View.VISIBLE
            } else {
                binding.giftView.visibility = View.GONE
            }
        }

        binding.copyButton.setOnClickListener(this)
        binding.copyValueButton.setOnClickListener(this)
        binding.statusView.setOnClickListener(this)
        binding.termsLayout.setOnClickListener(this)

        // Only Success results are handled; any other result leaves the banner view as it is.
        viewModel.bannerLiveData.observe(this, {
            if (it is ResultDispatcher.Success) {
                if (it.data.isNotEmpty()) {
                    // Only the first banner's table id and slug are kept, for the status button to
                    // forward.
                    refTableId = it.data[0].refTableID
                    refTableRecSlug = it.data[0].refTableRecSlug
                    binding.campaignImages.visibility = View.VISIBLE
                    binding.campaignImages.apply {
                        imagePlacerHolder(R.drawable.ic_banner_placeholder)
                        // Taps on banners go to onItemClick, which does nothing.
                        setOnItemClickListener(this@VoucherDetailActivity)
                        isAutoPlays(false)
                    }.setImages(it.data).start()
                } else {
                    binding.campaignImages.visibility = View.GONE
                }
            }
        })
        viewModel.resultLiveData.observe(this, {
        })
    }

    /**
     * Shared by the copy, copy-value and status branches. For example, a copy at 5000 ms followed
     * by a status tap at 5600 ms gives 600 < 1000, so the status tap is dropped. The terms branch
     * does not read it.
     */
    @JvmField var lastClickTime = 0L
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvCopy -> {
                //mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val clipboard =
                    applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the formatted taggingRef1 text with its line breaks, the same string
                // shown on screen.
                val clip = ClipData.newPlainText("", copyText)
                clipboard.setPrimaryClip(clip)
                DialogHelper.showToast(
                    this,
                    cmsText.code_copied,
                    R.drawable.ic_tick_icon
                )
            }
            R.id.tvCopyValue -> {
                //mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val clipboard = applicationContext
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies typeValue as stored, with no formatting, unlike the taggingRef1 copy
                // above.
                val clip = ClipData.newPlainText("", voucher.typeValue)
                clipboard.setPrimaryClip(clip)
                DialogHelper.showToast(
                    this,
                    cmsText.code_copied, R.drawable.ic_tick_icon
                )
            }

            R.id.tvStatus -> {
                //mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val i = Intent(this, CatalogueDetailsActivity::class.java)
                // Sends the values taken from the first banner; before banners load, these are 0
                // and an empty slug.
                i.putExtra("refTableID", refTableId)
                i.putExtra("refTableRecSlug", refTableRecSlug)
                startActivity(i)
            }

            // Not throttled, so each repeated tap calls termsCondition again.
            R.id.llTNC -> {
                AppTools.termsCondition(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
