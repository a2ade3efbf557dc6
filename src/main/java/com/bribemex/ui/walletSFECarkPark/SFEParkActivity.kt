/*
 * Shows a parking wallet page built from intent extras and a CMS details request. On create it
 * reads the point title, description and value from the intent and shows a shimmer. It then starts
 * sfeParkDetails through the view model's repository and links the repository to activeIuResponse.
 * The observer on that LiveData swaps the shimmer for the content and fills a web view from a
 * stored HTML template. Tapping a row opens the expiry, redeem, vehicle registration, terms or
 * mall list screen, and all rows share one one-second tap guard. Screen views are tracked on each
 * resume and when terms open.
 */
package com.bribemex.ui.walletSFECarkPark

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import com.feo.bribemex.prd.R
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.blackList.BlackListActivity
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity
import com.bribemex.ui.malls.MallListActivity
import com.bribemex.ui.sfeParkExpiry.SFEParkExpiryActivity
import com.bribemex.ui.sfeRedeem.SFERedeemActivity
import com.bribemex.ui.vehicleRegistration.VehicleRegistrationActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.getCmsTextThree
import com.bribemex.utils.getCmsTextTwo
import com.bribemex.utils.fontSpace
import com.bribemex.utils.isNullOrEmptyText
import com.bribemex.utils.secureSharedPreferences

import app.login.UserSession
import databinding.ActivitySfeparkBinding

import java.net.HttpURLConnection

class SFEParkActivity : BaseAppCompatActivity<SFEParkViewModel>(),
    View.OnClickListener {
    lateinit var binding: ActivitySfeparkBinding
    /**
     * This value is read from the intent with a default of 0.0 and only forwarded to the vehicle
     * registration screen.
     */
    private var parkPointValue: Double = 0.0
    /**
     * Every row in onClick shares this timestamp, so a tap on any row blocks taps on all rows for
     * 1000 ms. With a tap at 5000 ms, a tap at 5600 gives 600 < 1000 and is ignored, while a tap
     * at 6000 gives 1000 and proceeds.
     */
    private var lastClickTime: Long = 0
    private var cmsText = getCmsText()
    private var cmsTextTwo = getCmsTextTwo()
    private var cmsTextThree = getCmsTextThree()
    private var parkPoint: String = ""
    private var parkPointTitle: String = ""
    private var parkPointDes: String = ""
    /**
     * This is read once when the activity object is built, and is null if secureSharedPreferences
     * is null. The observer forces it with !!, so a null here makes that code throw.
     */
    val htmlFormatTemplate =
        secureSharedPreferences?.getString("htmlFormatTemplate", "")
    /**
     * This is also read once at construction. A null or any value other than exactly "ACTIVE"
     * sends the redeem row to BlackListActivity.
     */
    private var membershipStatusCode =
        secureSharedPreferences?.getString("membershipStatusCode", "")
    /**
     * Stays empty until a successful response carries a terms URL, and while empty the terms row
     * does nothing.
     */
    var termsUrl = ""

    override fun getViewModelClass(): Class<SFEParkViewModel> {
        return SFEParkViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySfeparkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Cleared on every create; only the terms row sets it again, right before opening the
        // terms screen.
        UserSession.sessionTermsUrl = ""

        binding.ivBack.setOnClickListener { onBackPressed() }
        if (intent != null) {
            // A missing extra comes back null and toString() turns it into the text "null", not an
            // empty string.
            parkPoint = intent.getStringExtra("parkPoint").toString()
            parkPointTitle = intent.getStringExtra("parkPointTitle").toString()
            parkPointDes = intent.getStringExtra("parkPointDes").toString()
            parkPointValue = intent.getDoubleExtra("parkPointValue", 0.0)
        }
        // The shimmer shows and the main content stays hidden until the observer gets an HTTP 200
        // response with a non-null payload.
        binding.sflSFEPark.visibility = View.VISIBLE
        binding.sflSFEPark.startShimmer()
        binding.nsvMain.visibility = View.GONE


        val model = getViewModel()
        val repository = model.repository
        val activeIuResponse = model.activeIuResponse
        val client = NetworkClient(this, false)
        val call = client.initCMSRetrofitClient().sfeParkDetails()
        // The !! throws NullPointerException if sfeParkDetails returns null. The request code tags
        // this call for the repository.
        client.performCall(call!!, repository.sfeParkDetailsRequestCode, repository)
        // The link is set after the call is started, on the same repository passed to performCall.
        repository.activeIuResponse = activeIuResponse


        binding.tvYouHave.text = cmsTextThree.you_have
        binding.tvSFEDollar.text = parkPointTitle
        binding.tvRegistered.text = parkPointDes


        // Without an IU number, expiry and redeem are dimmed and get no listener, so taps on
        // them do nothing. Location and terms stay active either way.
        if (!isNullOrEmptyText(intent.getStringExtra("iu_no"))) {
            binding.rlExpiry.setOnClickListener(this)
            binding.rlRedeem.setOnClickListener(this)
            binding.rlAvailableLocation.setOnClickListener(this)
            binding.rlTNC.setOnClickListener(this)
        } else {
            binding.rlExpiry.setClickable(false);
            binding.rlRedeem.setClickable(false);

            //creating disable looking by decreasing the view alpha
            binding.rlExpiry.setAlpha(0.5f);
            binding.rlRedeem.setAlpha(0.5f);
            binding.rlAvailableLocation.setOnClickListener(this)
            binding.rlTNC.setOnClickListener(this)
        }

        // Vehicle registration is clickable whether or not an iu_no extra was given.
        binding.rlVehicleRegistration.setOnClickListener(this)



        binding.tvParkExpiryTitle.text = cmsTextTwo.sfe_park_expiry
        binding.tvRedeemParkTitle.text = cmsTextTwo.redeem_sfe_park
        binding.tvVehicleRegistrationTitle.text = cmsTextThree.vehicle_registration
        binding.tvTNCTitle.text = cmsTextThree.terms_and_conditions
        binding.tvLocationTitle.text = cmsText.available_location



        // Only status 200 with a non-null payload reveals the content. Any other status, or a null
        // payload, loads an empty page and leaves the shimmer running with the main content
        // hidden.
        getViewModel().activeIuResponse.observe(this) { response ->
            if (response.statusCode == HttpURLConnection.HTTP_OK) {
                if (response.response != null) {
                    binding.sflSFEPark.stopShimmer()
                    binding.sflSFEPark.visibility = View.GONE
                    binding.nsvMain.visibility = View.VISIBLE


                    val style =
                        "<style type='text/css'>@font-face{font-family:'cc';src:url('file:///android_asset/font/sf_pro_text_regular.otf');src: url('file:///android_asset/font/sf_pro_text_regular.otf') format('truetype');}body{font-family: 'cc'; color:#6A6A6A;font-size:$fontSpace;}a{color:#FC8E51;font-family: 'cc'; font-size: $fontSpace; color:#FC8E51;}</style>"
                    // The result HTML fills the template's "@@@", as on the other pages.
                    val text =
                        htmlFormatTemplate!!.replace("@@@", response.response!!.body.result.toString())
                    // A transparent background lets the layout behind the web view show through.
                    binding.wvDescription.setBackgroundColor(Color.TRANSPARENT)
                    // String.replace fills every "@@@". With a template "<div>@@@</div>" and
                    // result "<b>5</b>", the loaded page is "<div><b>5</b></div>".
                    binding.wvDescription.loadDataWithBaseURL(
                        null,
                        text,
                        "text/html",
                        "UTF-8",
                        null
                    )

                    // A null termsUrl keeps whatever value termsUrl already held.
                    if (response.response!!.body.termsUrl != null) {
                        termsUrl = response.response!!.body.termsUrl!!
                    }
                } else {
                    binding.wvDescription.loadDataWithBaseURL(
                        null,
                        "",
                        "text/html",
                        "UTF-8",
                        null
                    )
                }

            } else {
                binding.wvDescription.loadDataWithBaseURL(
                    null,
                    "",
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }
    }

    /**
     * Each branch checks the shared 1000 ms guard first and stores the new time before doing
     * anything else.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlExpiry -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                var intent = Intent(this, SFEParkExpiryActivity::class.java)
                startActivity(intent)
            }

            R.id.rlRedeem -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                var intent: Intent
                // The comparison is by value, so "active" in another case or a null also routes to
                // BlackListActivity.
                if (membershipStatusCode!="ACTIVE") {
                    intent = Intent(this, BlackListActivity::class.java)
                } else {
                    intent = Intent(this, SFERedeemActivity::class.java)
                }
                startActivity(intent)
            }

            R.id.rlVehicleRegistration -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                var intent = Intent(this, VehicleRegistrationActivity::class.java)
                // These are the same parkPoint and parkPointValue received from the intent in
                // onCreate.
                intent.putExtra("parkPoint", parkPoint)
                intent.putExtra("parkPointValue", parkPointValue)
                startActivity(intent)
            }


            R.id.rlTNC -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The timestamp is already updated, so a tap before terms arrive still blocks
                // other rows for a second.
                if (termsUrl.isEmpty()) return
                UserSession.sessionTermsUrl = termsUrl
                // The terms screen view is tracked only when the screen actually opens, after the
                // URL check passes.
                getViewModel().trackScreen("Screen_ParkingWallet_TermsAndConditions")
                var intent = Intent(this, TermsAndConditionActivity::class.java)
                intent.putExtra("isFromSFE", true)
                startActivity(intent)
            }

            R.id.rlAvailableLocation -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                var intent = Intent(this, MallListActivity::class.java)
                // The mall list receives this fixed filter text.
                intent.putExtra("filter", "Accepts SFEPark$")
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returning from any screen opened here, so the view
        // is tracked again each time.
        getViewModel().trackScreen("Screen_ParkingWallet")
    }


}
