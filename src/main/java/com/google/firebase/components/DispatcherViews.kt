package com.google.firebase.components

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import app.binding.AbstractAmountBinding
import app.binding.ActivityVoucherDetailBinding
import app.binding.LoadingBinding
import app.binding.MallDetailsBinding
import app.binding.OrderDetailBindingBase
import app.binding.RecyclerScreenBinding
import app.binding.ShimmerSectionBinding
import app.binding.TutorialBindingBase
import app.binding.VoucherListBindingBase
import app.binding.WebViewBinding
import com.bribemex.ui.common.CustomLoginEditTextNew
import com.facebook.shimmer.ShimmerFrameLayout
import com.feo.bribemex.prd.R

// The screens' views under the names TaggedCallbackDispatcher and ScreenCallbackDispatcher read them by; each is the
// view its screen's binding already holds.

/** MyFavouritesActivity (tag 16): the "sort · filter" line (tvFilter). */
val RecyclerScreenBinding.titleText: TextView
    get() = tvFilter

// UseVouchersActivity (onRefresh): the first tab in the layout is rbVouchers (its cash vouchers,
// requestId), the second rbActiveDeals (deals and rewards, pageIndex); the bar shown while vouchers
// are picked (btnNext) and the one shown while none are (llBtnDisable, its count in tvDisableText).
val VoucherListBindingBase.rbFirstTab: RadioButton
    get() = rbVouchers

val VoucherListBindingBase.rbSecondTab: RadioButton
    get() = rbActiveDeals

val VoucherListBindingBase.layoutSelectionActions: LinearLayout
    get() = btnNext

val VoucherListBindingBase.layoutNoSelection: LinearLayout
    get() = llBtnDisable

val VoucherListBindingBase.txtSelectedCount: TextView
    get() = tvDisableText

// PaymentLandingActivity (tag 18): the order's shimmer, content and pay bar, and its values.
val OrderDetailBindingBase.ShimmerLayout1: ShimmerFrameLayout
    get() = sflShimmer

val OrderDetailBindingBase.contentLL: NestedScrollView
    get() = llMain

val OrderDetailBindingBase.btnConfirmPayment: LinearLayout
    get() = llBtn

val OrderDetailBindingBase.itemOrderLLL: TextView
    get() = tvLastModified

val OrderDetailBindingBase.txtPrice: TextView
    get() = tvAmount

val OrderDetailBindingBase.itemOrderDateLLL: TextView
    get() = tvOrderedDate

val OrderDetailBindingBase.txtOrderID: TextView
    get() = tvOrder

val OrderDetailBindingBase.txtStatus: TextView
    get() = tvValueTitle

val OrderDetailBindingBase.addedItems: TextView
    get() = tvItemsText

val OrderDetailBindingBase.paynowStatus: TextView
    get() = tvPaymentText

/** TutorialActivity (tag 21): the pages. */
val TutorialBindingBase.viewPager: ViewPager
    get() = tutorialPager

/** ImageViewActivity (tag 22): the receipt number field (cetAmount). */
val AbstractAmountBinding.receiptInputLayout: CustomLoginEditTextNew
    get() = inputAmount

// UploadRecieptActivity (tag 23): the instructions image, text and title.
val WebViewBinding.imgReceipt: ImageView
    get() = iconView

val WebViewBinding.webDescription: WebView
    get() = webView

val WebViewBinding.txtTitle: TextView
    get() = titleView

// MallDetailsActivity (ScreenCallbackDispatcher 14).
val MallDetailsBinding.phoneIcon: ImageView
    get() = root.findViewById(R.id.ivMNoArrow)

val MallDetailsBinding.mallNameText: TextView
    get() = tvMallName

val MallDetailsBinding.phoneText: TextView
    get() = tvMobileNo

val MallDetailsBinding.contactUsText: TextView
    get() = tvContactUs

val MallDetailsBinding.visitWebsiteText: TextView
    get() = tvVisitMallWebsite

val MallDetailsBinding.visitDirectoryText: TextView
    get() = tvStoreDirectory

val MallDetailsBinding.parkingRatesText: TextView
    get() = tvParkingRates

val MallDetailsBinding.parkingLotsText: TextView
    get() = tvParkingLots

val MallDetailsBinding.parkingLotsSection: LinearLayout
    get() = llParkingLots

val MallDetailsBinding.sfeParkText: TextView
    get() = tvParkingDollar

val MallDetailsBinding.sfeParkSection: LinearLayout
    get() = llAcceptSFE

val MallDetailsBinding.descriptionWeb: WebView
    get() = wvDescription

// MyProfileActivity (ScreenCallbackDispatcher 16), as MyProfileActivity fills ShimmerSectionBinding: ivDOBArrow, llDOB,
// llMyProfile, five rows, sflProfile, then tvChangeInterest, tvChangePassword, tvConsent, tvDOB,
// tvEmail, tvGender, tvLinkAccount, tvMobile, tvName.
val ShimmerSectionBinding.nameText: TextView
    get() = tvMoreH

val ShimmerSectionBinding.dobText: TextView
    get() = tvMoreB

val ShimmerSectionBinding.dobIcon: ImageView
    get() = logoImage

val ShimmerSectionBinding.dobRow: LinearLayout
    get() = leftContainer

val ShimmerSectionBinding.genderText: TextView
    get() = tvMoreD

val ShimmerSectionBinding.emailText: TextView
    get() = tvMoreC

val ShimmerSectionBinding.mobileText: TextView
    get() = tvMoreG

val ShimmerSectionBinding.mobileLoader: ShimmerFrameLayout
    get() = shimmerView

val ShimmerSectionBinding.profileContent: LinearLayout
    get() = rightContainer

/** ReferAndEarnActivity (ScreenCallbackDispatcher 20): the banner (ivBannerImage). */
val LoadingBinding.ivBannerImage: ImageView
    get() = imageTop as ImageView

// VoucherDetailActivity (ScreenCallbackDispatcher, images): the voucher image, the terms label and its line, the
// campaign details and their line, the shimmer and the content.
val ActivityVoucherDetailBinding.voucherImage: ImageView
    get() = ivVoucherImg

val ActivityVoucherDetailBinding.termsText: TextView
    get() = tvLabelTNC

val ActivityVoucherDetailBinding.termsContainer: View
    get() = lineTerms

val ActivityVoucherDetailBinding.detailsLayout: LinearLayout
    get() = llCampaignDetail

val ActivityVoucherDetailBinding.detailsDivider: View
    get() = lineCampaignDetail

val ActivityVoucherDetailBinding.shimmerView: ShimmerFrameLayout
    get() = shimmerLayout

val ActivityVoucherDetailBinding.contentLayout: LinearLayout
    get() = llMain
