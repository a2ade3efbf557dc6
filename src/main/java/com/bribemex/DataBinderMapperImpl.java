/*
 * Turns Android layout resource ids into data binding objects for 43 layouts. The static layoutIds
 * table maps each R.layout id to a local index from 1 to 43. getDataBinder looks that index up and
 * requires the root view to carry a tag. It then builds the binding class paired with that layout,
 * but only when the tag equals "layout/<layout name>_0". Ids absent from the table give null, and
 * collectDependencies returns mapper instances for two library modules. The table is filled once
 * in the static initializer, and the class keeps no other state.
 */
package com.bribemex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.AdBannerBinding;
import app.binding.AmountEntryBinding;
import app.binding.BannerItemBinding;
import app.binding.BarcodeDialogBinding;
import app.binding.CampaignCardItemBinding;
import app.binding.CardLoadingIndicatorBinding;
import app.binding.CartItemBinding;
import app.binding.CartSummaryBinding;
import app.binding.DismissableToastBinding;
import app.binding.EmptyStateBinding;
import app.binding.FilterBinding;
import app.binding.FragmentVoucherDetailBinding;
import app.binding.FullImageBinding;
import app.binding.GiftDetailBinding;
import app.binding.GiftRecipientBinding;
import app.binding.HomeFragmentBinding;
import app.binding.HomeHeaderBinding;
import app.binding.HomeSliderBinding;
import app.binding.HomeSubListItemBinding;
import app.binding.HomeToolbarBinding;
import app.binding.ImageCropBinding;
import app.binding.ItemFilterBinding;
import app.binding.LoginBinding;
import app.binding.OrderDetailBinding;
import app.binding.PaymentDetailsBinding;
import app.binding.ToastMessageBinding;
import app.binding.PaymentSummaryBinding;
import app.binding.PdfWebBinding;
import app.binding.PriceSummaryBinding;
import app.binding.QrCodeBinding;
import app.binding.SignupBinding;
import app.binding.SignupTermsBinding;
import app.binding.SubmittedDetailBinding;
import app.binding.TransactionBinding;
import app.binding.TransactionBinding2;
import app.binding.TransactionDetailBinding;
import app.binding.TransactionItemBinding;
import app.binding.TutorialBinding;
import app.binding.UploadReceiptBinding;
import app.binding.VoucherInfoBinding;
import app.binding.VoucherListBinding;
import app.binding.VoucherListBinding2;
import app.binding.VoucherListBinding4;

/**
 * Holds no instance fields: every answer comes from the static layoutIds table and string
 * literals, so separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold, and getDataBinder treats 0 as "not a layout of this module". Adding a layout takes
     * three matching edits: a new constant, a put in the static block and a case in the switch.
     */
    private static final int LAYOUT_ACTIVITYACTIVITIESFILTER = 1;
    private static final int LAYOUT_ACTIVITYBARCODEIMAGE = 2;
    private static final int LAYOUT_ACTIVITYCARPARKHISTORYDETAIL = 3;
    private static final int LAYOUT_ACTIVITYCHECKOUT = 4;
    private static final int LAYOUT_ACTIVITYCHECKOUTCONFIRMATION = 5;
    private static final int LAYOUT_ACTIVITYCHOOSEGIFTDESIGN = 6;
    private static final int LAYOUT_ACTIVITYCONTINUEASGUEST = 7;
    private static final int LAYOUT_ACTIVITYGIFTVOUCHERCONFIRMATION = 8;
    private static final int LAYOUT_ACTIVITYGIFTVOUCHERDETAILS = 9;
    private static final int LAYOUT_ACTIVITYIMAGECROP = 10;
    private static final int LAYOUT_ACTIVITYIMAGEVIEW = 11;
    private static final int LAYOUT_ACTIVITYLOGIN = 12;
    private static final int LAYOUT_ACTIVITYPAYMENT = 13;
    private static final int LAYOUT_ACTIVITYPAYMENTLANDING = 14;
    private static final int LAYOUT_ACTIVITYPOINTSHISTORYDETAIL = 15;
    private static final int LAYOUT_ACTIVITYRECEIPTHISTORYDETAIL = 16;
    private static final int LAYOUT_ACTIVITYRECEIPTIMAGE = 17;
    private static final int LAYOUT_ACTIVITYREWARDREDEEM = 18;
    private static final int LAYOUT_ACTIVITYREWARDREDEEMCONFIRMATION = 19;
    private static final int LAYOUT_ACTIVITYSENDRECEIVEVOUCHERS = 20;
    private static final int LAYOUT_ACTIVITYTUTORIAL = 21;
    private static final int LAYOUT_ACTIVITYUPLOADRECEIPT = 22;
    private static final int LAYOUT_ACTIVITYUSEVOUCHERDETAIL = 23;
    private static final int LAYOUT_ACTIVITYUSEVOUCHERS = 24;
    private static final int LAYOUT_ACTIVITYUSEVOUCHERSCONFIRMATION = 25;
    private static final int LAYOUT_ACTIVITYVOUCHERDETAIL = 26;
    private static final int LAYOUT_ACTIVITYWEB = 27;
    private static final int LAYOUT_CUSTOMHOMETOOLBAR = 28;
    private static final int LAYOUT_CUSTOMPOPUP = 29;
    private static final int LAYOUT_CUSTOMTOASTVIEW = 30;
    private static final int LAYOUT_CUSTOMTOOLBAR = 31;
    private static final int LAYOUT_DIALOGADVERTISEMENT = 32;
    private static final int LAYOUT_DIALOGMEMBERQRCODE = 33;
    private static final int LAYOUT_DIALOGPROGRESSBAR = 34;
    private static final int LAYOUT_FRAGMENTHOME = 35;
    private static final int LAYOUT_ROWACTIVITIESFILTERS = 36;
    private static final int LAYOUT_ROWHOMEMAINLISTLAYOUT = 37;
    private static final int LAYOUT_ROWHOMESLIDER = 38;
    private static final int LAYOUT_ROWHOMEVERTICALLIST = 39;
    private static final int LAYOUT_ROWRECEIPTDETAILITEM = 40;
    private static final int LAYOUT_ROWTRANSACTIONDETAILITEM = 41;
    private static final int LAYOUT_ROWVOUCHERLIST = 42;
    /**
     * Highest index; it equals the capacity given to layoutIds and the number of puts in the
     * static block.
     */
    private static final int LAYOUT_TEMP = 43;

    /**
     * Keys are R.layout resource ids and values are the LAYOUT_ constants. The initial capacity of
     * 43 lets all 43 puts fit without the array growing.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(43);

    static {
        // Each put pairs one resource id with one local index. The ids come from the R class of
        // com.feo.bribemex.prd, not com.bribemex, so each named layout has to exist there for this
        // block to compile.
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_activities_filter, LAYOUT_ACTIVITYACTIVITIESFILTER);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_barcode_image, LAYOUT_ACTIVITYBARCODEIMAGE);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_carpark_history_detail, LAYOUT_ACTIVITYCARPARKHISTORYDETAIL);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_checkout_confirmation, LAYOUT_ACTIVITYCHECKOUTCONFIRMATION);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_choose_gift_design, LAYOUT_ACTIVITYCHOOSEGIFTDESIGN);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_continue_as_guest, LAYOUT_ACTIVITYCONTINUEASGUEST);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_gift_voucher_confirmation, LAYOUT_ACTIVITYGIFTVOUCHERCONFIRMATION);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_gift_voucher_details, LAYOUT_ACTIVITYGIFTVOUCHERDETAILS);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_image_view, LAYOUT_ACTIVITYIMAGEVIEW);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_payment_landing, LAYOUT_ACTIVITYPAYMENTLANDING);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_points_history_detail, LAYOUT_ACTIVITYPOINTSHISTORYDETAIL);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_receipt_history_detail, LAYOUT_ACTIVITYRECEIPTHISTORYDETAIL);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_receipt_image, LAYOUT_ACTIVITYRECEIPTIMAGE);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_reward_redeem, LAYOUT_ACTIVITYREWARDREDEEM);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_reward_redeem_confirmation, LAYOUT_ACTIVITYREWARDREDEEMCONFIRMATION);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_send_receive_vouchers, LAYOUT_ACTIVITYSENDRECEIVEVOUCHERS);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_upload_receipt, LAYOUT_ACTIVITYUPLOADRECEIPT);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_use_voucher_detail, LAYOUT_ACTIVITYUSEVOUCHERDETAIL);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_use_vouchers, LAYOUT_ACTIVITYUSEVOUCHERS);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_use_vouchers_confirmation, LAYOUT_ACTIVITYUSEVOUCHERSCONFIRMATION);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_voucher_detail, LAYOUT_ACTIVITYVOUCHERDETAIL);
        layoutIds.put(com.feo.bribemex.prd.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        layoutIds.put(com.feo.bribemex.prd.R.layout.custom_home_toolbar, LAYOUT_CUSTOMHOMETOOLBAR);
        layoutIds.put(com.feo.bribemex.prd.R.layout.custom_popup, LAYOUT_CUSTOMPOPUP);
        layoutIds.put(com.feo.bribemex.prd.R.layout.custom_toast_view, LAYOUT_CUSTOMTOASTVIEW);
        layoutIds.put(com.feo.bribemex.prd.R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
        layoutIds.put(com.feo.bribemex.prd.R.layout.dialog_advertisement, LAYOUT_DIALOGADVERTISEMENT);
        layoutIds.put(com.feo.bribemex.prd.R.layout.dialog_member_qr_code, LAYOUT_DIALOGMEMBERQRCODE);
        layoutIds.put(com.feo.bribemex.prd.R.layout.dialog_progressbar, LAYOUT_DIALOGPROGRESSBAR);
        layoutIds.put(com.feo.bribemex.prd.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(com.feo.bribemex.prd.R.layout.row_activities_filters, LAYOUT_ROWACTIVITIESFILTERS);
        layoutIds.put(com.feo.bribemex.prd.R.layout.row_home_main_list_layout, LAYOUT_ROWHOMEMAINLISTLAYOUT);
        layoutIds.put(com.feo.bribemex.prd.R.layout.row_home_slider, LAYOUT_ROWHOMESLIDER);
        layoutIds.put(com.feo.bribemex.prd.R.layout.row_home_vertical_list, LAYOUT_ROWHOMEVERTICALLIST);
        layoutIds.put(com.feo.bribemex.prd.R.layout.row_receipt_detail_item, LAYOUT_ROWRECEIPTDETAILITEM);
        layoutIds.put(com.feo.bribemex.prd.R.layout.row_transaction_detail_item, LAYOUT_ROWTRANSACTIONDETAILITEM);
        layoutIds.put(com.feo.bribemex.prd.R.layout.row_voucher_list, LAYOUT_ROWVOUCHERLIST);
        // Last entry. If two puts ever used the same resource id, the later one would overwrite
        // the earlier, and the first index's case would become unreachable.
        layoutIds.put(com.feo.bribemex.prd.R.layout.temp, LAYOUT_TEMP);
    }

    /**
     * Example: called with R.layout.activity_login and a root view tagged
     * "layout/activity_login_0", the table yields 12. The LAYOUT_ACTIVITYLOGIN case then accepts
     * the tag and returns a new LoginBinding; each call constructs a fresh binding object.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get gives 0 for any id not put in the static block, such as a layout
        // belonging to another module.
        final int localizedLayoutId = layoutIds.get(layoutId);
        // Only ids known here go on. Others skip the tag check entirely, so an untagged view with
        // a foreign layout id yields null rather than an exception.
        if (localizedLayoutId > 0) {
            // The tag is read once and reused by every case below, both for the comparison and for
            // the error message.
            final Object tag = view.getTag();
            if (tag == null) {
                // Checked before the switch, so a known layout whose root has no tag fails with
                // this RuntimeException rather than with the IllegalArgumentException thrown by
                // the cases.
                throw new RuntimeException("view must have a tag");
            }
            // No default branch is needed. The table holds only the values 1 to 43, every one of
            // them has a case, and each case either returns or throws, so a known id never falls
            // out of the switch.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYACTIVITIESFILTER: {
                    // The string literal is the receiver of equals, so a tag that is not a String
                    // compares false and reaches the throw instead of failing on a cast. Every tag
                    // checked here ends in _0, so a view tagged
                    // "layout/activity_activities_filter_1" is rejected.
                    if ("layout/activity_activities_filter_0".equals(tag)) {
                        return new FilterBinding(bindingComponent, view);
                    }
                    // The tag is concatenated into the message, so its toString output appears in
                    // the exception text.
                    throw new IllegalArgumentException("The tag for activity_activities_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBARCODEIMAGE: {
                    if ("layout/activity_barcode_image_0".equals(tag)) {
                        // Binding class names do not follow the layout names; for example,
                        // activity_barcode_image yields BarcodeDialogBinding. Read each pairing
                        // from these cases rather than inferring it from names.
                        return new BarcodeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_barcode_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCARPARKHISTORYDETAIL: {
                    if ("layout/activity_carpark_history_detail_0".equals(tag)) {
                        // Three distinct classes cover similar names:
                        // activity_carpark_history_detail builds TransactionBinding,
                        // row_receipt_detail_item builds TransactionBinding2, and
                        // row_transaction_detail_item builds TransactionItemBinding.
                        return new TransactionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_carpark_history_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKOUT: {
                    if ("layout/activity_checkout_0".equals(tag)) {
                        // activity_checkout yields CartItemBinding, while
                        // activity_reward_redeem_confirmation yields CartSummaryBinding. Renaming
                        // either layout means changing both its put and this tag literal.
                        return new CartItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKOUTCONFIRMATION: {
                    if ("layout/activity_checkout_confirmation_0".equals(tag)) {
                        return new PaymentSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkout_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHOOSEGIFTDESIGN: {
                    if ("layout/activity_choose_gift_design_0".equals(tag)) {
                        return new GiftRecipientBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_gift_design is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONTINUEASGUEST: {
                    if ("layout/activity_continue_as_guest_0".equals(tag)) {
                        return new SignupTermsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_continue_as_guest is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGIFTVOUCHERCONFIRMATION: {
                    if ("layout/activity_gift_voucher_confirmation_0".equals(tag)) {
                        // Three voucher layouts map to three classes:
                        // activity_gift_voucher_confirmation to VoucherListBinding,
                        // activity_use_vouchers to VoucherListBinding2, and
                        // activity_send_receive_vouchers to VoucherListBinding4.
                        return new VoucherListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gift_voucher_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGIFTVOUCHERDETAILS: {
                    if ("layout/activity_gift_voucher_details_0".equals(tag)) {
                        return new GiftDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gift_voucher_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGECROP: {
                    if ("layout/activity_image_crop_0".equals(tag)) {
                        return new ImageCropBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEVIEW: {
                    if ("layout/activity_image_view_0".equals(tag)) {
                        // activity_image_view is served by AmountEntryBinding. The only check is
                        // the tag string, so any view tree carrying this tag is handed to that
                        // constructor.
                        return new AmountEntryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENT: {
                    if ("layout/activity_payment_0".equals(tag)) {
                        return new PaymentDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENTLANDING: {
                    if ("layout/activity_payment_landing_0".equals(tag)) {
                        return new OrderDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_landing is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPOINTSHISTORYDETAIL: {
                    if ("layout/activity_points_history_detail_0".equals(tag)) {
                        return new TransactionDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_points_history_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTHISTORYDETAIL: {
                    if ("layout/activity_receipt_history_detail_0".equals(tag)) {
                        return new SubmittedDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_history_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIPTIMAGE: {
                    if ("layout/activity_receipt_image_0".equals(tag)) {
                        return new FullImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receipt_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREWARDREDEEM: {
                    if ("layout/activity_reward_redeem_0".equals(tag)) {
                        return new PriceSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reward_redeem is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREWARDREDEEMCONFIRMATION: {
                    if ("layout/activity_reward_redeem_confirmation_0".equals(tag)) {
                        return new CartSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reward_redeem_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSENDRECEIVEVOUCHERS: {
                    if ("layout/activity_send_receive_vouchers_0".equals(tag)) {
                        // The suffix 4 in VoucherListBinding4 is part of the class name as it
                        // stands; this case accepts only the activity_send_receive_vouchers tag.
                        return new VoucherListBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_send_receive_vouchers is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTUTORIAL: {
                    if ("layout/activity_tutorial_0".equals(tag)) {
                        return new TutorialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPLOADRECEIPT: {
                    if ("layout/activity_upload_receipt_0".equals(tag)) {
                        return new UploadReceiptBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upload_receipt is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSEVOUCHERDETAIL: {
                    if ("layout/activity_use_voucher_detail_0".equals(tag)) {
                        return new VoucherInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_use_voucher_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSEVOUCHERS: {
                    if ("layout/activity_use_vouchers_0".equals(tag)) {
                        return new VoucherListBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_use_vouchers is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUSEVOUCHERSCONFIRMATION: {
                    if ("layout/activity_use_vouchers_confirmation_0".equals(tag)) {
                        // activity_use_vouchers_confirmation is paired with SignupBinding, while
                        // activity_continue_as_guest builds SignupTermsBinding. The tag literal,
                        // not the class name, decides which layout each case accepts.
                        return new SignupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_use_vouchers_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVOUCHERDETAIL: {
                    if ("layout/activity_voucher_detail_0".equals(tag)) {
                        // activity_voucher_detail yields FragmentVoucherDetailBinding, even though
                        // the layout name begins with activity_.
                        return new FragmentVoucherDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_voucher_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEB: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new PdfWebBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMHOMETOOLBAR: {
                    if ("layout/custom_home_toolbar_0".equals(tag)) {
                        // The names cross over here: custom_home_toolbar builds HomeHeaderBinding,
                        // while custom_toolbar further down builds HomeToolbarBinding.
                        return new HomeHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_home_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMPOPUP: {
                    if ("layout/custom_popup_0".equals(tag)) {
                        // custom_popup builds ToastMessageBinding, whereas custom_toast_view
                        // builds DismissableToastBinding.
                        return new ToastMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMTOASTVIEW: {
                    if ("layout/custom_toast_view_0".equals(tag)) {
                        return new DismissableToastBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_toast_view is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMTOOLBAR: {
                    if ("layout/custom_toolbar_0".equals(tag)) {
                        return new HomeToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGADVERTISEMENT: {
                    if ("layout/dialog_advertisement_0".equals(tag)) {
                        return new AdBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_advertisement is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMEMBERQRCODE: {
                    if ("layout/dialog_member_qr_code_0".equals(tag)) {
                        return new QrCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_member_qr_code is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPROGRESSBAR: {
                    if ("layout/dialog_progressbar_0".equals(tag)) {
                        // dialog_progressbar builds CardLoadingIndicatorBinding, and it goes
                        // through the same tag test as the screen layouts.
                        return new CardLoadingIndicatorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_progressbar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        // fragment_home is the only fragment_ layout in the table; it builds
                        // HomeFragmentBinding.
                        return new HomeFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                // The row_ layouts take indices 36 to 42 and are checked exactly like the screen
                // layouts, so each row view passed in needs its own root tag.
                case  LAYOUT_ROWACTIVITIESFILTERS: {
                    if ("layout/row_activities_filters_0".equals(tag)) {
                        return new ItemFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_activities_filters is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMEMAINLISTLAYOUT: {
                    if ("layout/row_home_main_list_layout_0".equals(tag)) {
                        return new HomeSubListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_main_list_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMESLIDER: {
                    if ("layout/row_home_slider_0".equals(tag)) {
                        return new HomeSliderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_slider is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWHOMEVERTICALLIST: {
                    if ("layout/row_home_vertical_list_0".equals(tag)) {
                        // row_home_vertical_list builds CampaignCardItemBinding, and
                        // row_home_main_list_layout above it builds HomeSubListItemBinding.
                        return new CampaignCardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_vertical_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWRECEIPTDETAILITEM: {
                    if ("layout/row_receipt_detail_item_0".equals(tag)) {
                        return new TransactionBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_receipt_detail_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWTRANSACTIONDETAILITEM: {
                    if ("layout/row_transaction_detail_item_0".equals(tag)) {
                        return new TransactionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_transaction_detail_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWVOUCHERLIST: {
                    if ("layout/row_voucher_list_0".equals(tag)) {
                        // row_voucher_list builds BannerItemBinding.
                        return new BannerItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_voucher_list is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMP: {
                    if ("layout/temp_0".equals(tag)) {
                        // temp, the final index 43, builds EmptyStateBinding.
                        return new EmptyStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for temp is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id was not in the table (index 0), because every case returns or
        // throws.
        return null;
    }

    // No layout here binds a merged view array; only the first view's tag is validated.
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] below is never read from an empty array, which would
        // throw ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: a known id whose first view is untagged throws,
        // and any other input falls through.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every call that does not throw ends here with null, whatever the layout id.
        return null;
    }

    // This module's layouts declare no variables: BR holds only _all (0).
    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0, including negative ones, gives null.
        return localId == 0 ? "_all" : null;
    }

    // Layouts are looked up by resource id (layoutIds); no tag-name lookup is kept.
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, null included, which is the same value layoutIds.get gives for
        // an unknown id.
        return 0;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added. A new list and new mapper objects are
        // created on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The androidx base adapters mapper is added first and the qrutils mapper second; the
        // returned list keeps that order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new chtgupta.qrutils.qractivity.DataBinderMapperImpl());
        return result;
    }
}
