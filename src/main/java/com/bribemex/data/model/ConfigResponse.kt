/*
 * Describes the settings payload as nested Kotlin data classes in which every property has a
 * default. Because of that, Kotlin also emits a no-argument constructor that Gson can use, so keys
 * missing from the JSON keep their defaults (empty strings, 0, false, empty lists) instead of
 * becoming null. No property carries @SerializedName, so under Gson's default naming each property
 * name is its JSON key, and renaming one makes its value fall back to the default. Properties
 * marked @Transient compile to transient fields, which Gson skips by default, so they are neither
 * read from nor written to the stored JSON.
 */
package com.bribemex.data.model

/**
 * The app settings that GET settings sends at start. SplashConfigListener stores each part in
 * the secure preferences as Gson JSON, and the screens read the parts back (com.bribemex.utils).
 */
data class ConfigResponse(
    var result: Result = Result()
) {
    /**
     * The whole settings object; every property is a var, so each part can be replaced as a unit.
     * Lists default to read-only empty lists, except landing_data, which is an ArrayList that
     * Kotlin code can add to in place. Flags such as is_SFEPark_enable, ssl_cms_enable and
     * ssl_crm_enable are Int rather than Boolean, so an absent key reads as 0. The keys cms_text2
     * and cms_text3 map to CmsTextTwo and CmsTextThree: three separate text tables that repeat
     * some keys (close appears in all three) with independent values.
     */
    data class Result(
        var about_us: AboutUs = AboutUs(),
        var account_progress_target: Int = 0,
        var activities_filter: List<ActivitiesFilterData> = listOf(),
        var advertisements: Advertisements = Advertisements(),
        var api_default_values: APIDefaultValues = APIDefaultValues(),
        var campaign_filter_sort: List<FilterBySort> = listOf(),
        var card_images: List<CardImages> = listOf(),
        var cms_text: CmsText = CmsText(),
        var cms_text2: CmsTextTwo = CmsTextTwo(),
        var cms_text3: CmsTextThree = CmsTextThree(),
        var delete_account: DeleteAccount = DeleteAccount(),
        var enquiry_types: List<EnquiryType> = listOf(),
        var favorite_filter_by_type: List<FilterByType> = listOf(),
        var favorite_filter_sort: List<FilterBySort> = listOf(),
        var htmlFormatOnboarding: String = "",
        var htmlFormatTemplate: String = "",
        var is_SFEPark_enable: Int = 0,
        /** Points per unit of parking credit (SFERedeemActivity). */
        var sfe_park_rate: Int = 0,
        var landing_data: ArrayList<LandingData> = ArrayList(),
        var mall_filter_by_parking_type: List<MallFilterByParkingType> = listOf(),
        var mall_sort_filter: List<MallSortFilter> = listOf(),
        var notification_filter: List<NotificationFilter> = listOf(),
        var payment_methods: List<PaymentMethods> = listOf(),
        var ssl_cms_enable: Int = 0,
        var ssl_cms_key: String = "",
        var ssl_crm_enable: Int = 0,
        var ssl_crm_key: String = "",
        var ssl_order_key: String = "",
        var tutorial_data: List<TutorialData> = listOf(),
        var voucher_status_filter: List<VoucherFilterBySort> = listOf(),
        var voucher_type_filter: List<FilterByType> = listOf()
    ) {
        // Five URL strings; each defaults to empty, so a reader sees "" rather than null when the
        // server leaves one out.
        data class AboutUs(
            var contact_us_url: String = "",
            var consents_url: String = "",
            var faq_url: String = "",
            var privacy_url: String = "",
            var terms_url: String = ""
        )

        // Three string values under the api_default_values key, each empty when absent.
        data class APIDefaultValues(
            var bribeMex: String = "",
            var contact_us: String = "",
            var mobile_app: String = ""
        )

        /** The launch advertisement shown once on the home screen. */
        data class Advertisements(
            var banner_image: String = "",
            var external_redirection_url: String = ""
        )

        // Pairs a tier_code and a tier_point with its Items. A missing tier_point reads as 0 and a
        // missing tier_code as an empty string.
        data class CardImages(
            var items: Items = Items(),
            var tier_code: String = "",
            var tier_point: Int = 0
        ) {
            /**
             * Three image strings for one card entry, held together under the items key; each is
             * empty when absent.
             */
            data class Items(
                var tier_birthday: String = "",
                var tier_dollar_one: String = "",
                var tier_dollar_three: String = ""
            )
        }

        // Texts of the account deletion flow, kept apart from the CmsText tables under the
        // delete_account key; any missing one is an empty string.
        data class DeleteAccount(
            var delete_account_btn: String = "",
            var delete_account_message: String = "",
            var delete_account_title: String = "",
            var delete_content_new: String = "",
            var delete_next_button_title: String = "",
            var delete_terms_content: String = "",
            var delete_title: String = ""
        )

        // Holds only a name, so two enquiry types with the same name are equal under the generated
        // data-class equals.
        data class EnquiryType(
            var name: String = ""
        )

        // A sort option with an Int id, used for both campaign_filter_sort and
        // favorite_filter_sort. is_checked is a var so a screen can tick options on the shared
        // instance. Because it is a constructor property, ticking also changes equals and
        // hashCode, so an option held in a hash set is not found again after its tick changes.
        data class FilterBySort(
            var id: Int = 0,
            var name: String = "",
            var is_checked: Boolean = false
        )

        // Has the same three fields as FilterBySort but is a separate class, used for
        // voucher_status_filter. The generated equals checks the class, so a VoucherFilterBySort
        // never equals a FilterBySort with the same id, name and tick.
        data class VoucherFilterBySort(
            var id: Int = 0,
            var name: String = "",
            var is_checked: Boolean = false
        )

        // Unlike the sort options, the id here is a String, so ids can be passed along or joined
        // as text without conversion. This class backs both favorite_filter_by_type and
        // voucher_type_filter.
        data class FilterByType(
            var id: String = "",
            var name: String = "",
            var is_checked: Boolean = false
        )

        // Same shape as FilterByType, with a String id, but its own class, so values of the two
        // types never compare equal.
        data class NotificationFilter(
            var id: String = "",
            var name: String = "",
            var is_checked: Boolean = false
        )

        // One row of the mall sort list. OfferViewHolder sets each row's check image from
        // is_checked on every bind, so moving the tick means changing is_checked on these shared
        // objects and then notifying the adapter. Kotlin names the getter of an is-prefixed
        // property after the property itself, which is why Java calls is_checked() rather than
        // getIs_checked().
        data class MallSortFilter(
            var id: Int = 0,
            var name: String = "",
            var is_checked: Boolean = false
        )

        // Same shape as MallSortFilter, with an Int id, under mall_filter_by_parking_type; it is a
        // separate class, so the two never compare equal.
        data class MallFilterByParkingType(
            var id: Int = 0,
            var name: String = "",
            var is_checked: Boolean = false
        )

        // One image string per entry of landing_data, the only ArrayList-typed list in Result.
        data class LandingData(
            var image: String = ""
        )

        // A tutorial page. selected sits in the class body, so it is also outside the generated
        // equals, hashCode, toString and copy. Two pages with the same image, title and desc are
        // equal whatever their selected state, and a copy always starts unselected.
        data class TutorialData(
            var image: String = "",
            var title: String = "",
            var desc: String = ""
        ) {
            // Whether the tutorial pager shows this page now (its dot is lit); not in the JSON.
            @Transient
            var selected: Boolean = false
        }

        // A payment option with its image, its name and an Int id; an absent id reads as 0.
        data class PaymentMethods(
            var image: String = "",
            var payment_method_name: String = "",
            var payment_method_id: Int = 0
        )

        // The first table of display texts, one String per server key, each defaulting to empty so
        // a missing key shows as blank text. VoucherListAdapter builds "<expiry>: <date>" from
        // expiry, which becomes just ": <date>" when the key is missing. VoucherResultCallback
        // builds "3 Filters" from filters when three types are ticked. Properties in the class
        // body, including stay_tune_for_more, are outside equals, hashCode, toString and copy.
        // stay_tune_for_more is not transient, so unlike heading it is still stored in the JSON.
        data class CmsText(
            var a_to_z: String = "",
            var accepts_SFEPark: String = "",
            var access_to_the_camera_was_denied_message: String = "",
            var account_guest_user_message: String = "",
            var activity_type: String = "",
            var alert_link_copied: String = "",
            var all_malls: String = "",
            var amount: String = "",
            var app_version: String = "",
            var apply: String = "",
            var approved: String = "",
            var available_location: String = "",
            var back: String = "",
            var blacklist_wall_description: String = "",
            var blacklist_wall_title: String = "",
            var by_scaning_receipt: String = "",
            var by_selecting_merchant_qr: String = "",
            var call_sms: String = "",
            var change_email: String = "",
            var change_interests: String = "",
            var change_marketing_consent: String = "",
            var change_marketing_consent_description: String = "",
            var change_password: String = "",
            var clear: String = "",
            var close: String = "",
            var code_copied: String = "",
            var confirmation: String = "",
            var confirmation_message: String = "",
            var connect_for_quick_login: String = "",
            var connect_for_quick_login_message: String = "",
            var connect_wih_facebook: String = "",
            var contact_us: String = "",
            var contact_us_description: String = "",
            var copy: String = "",
            var current_password: String = "",
            var date_of_birth: String = "",
            var datanotfoundfromcrmsystem: String = "",
            var date_range: String = "",
            var device_model: String = "",
            var do_not_wish_to_disclose: String = "",
            var do_you_have_signup_code: String = "",
            var download_qr_code: String = "",
            var download_successful: String = "",
            var download_to_wallet: String = "",
            var downloadsuccessfuldetailsmessage: String = "",
            var earn_points: String = "",
            var email: String = "",
            var email_exists: String = "",
            var enquiry_success: String = "",
            var empty_mall_list_message: String = "",
            var enquiry: String = "",
            var enter_code: String = "",
            var expiry: String = "",
            var failure_message: String = "",
            var failure_title: String = "",
            var far_east_malls: String = "",
            var filter_by_mall: String = "",
            var filter_by_parking_type: String = "",
            var filter_by_type: String = "",
            var filters: String = "",
            var finished_for_the: String = "",
            var forgot_password: String = "",
            var from: String = "",
            var guest: String = "",
            var items_s: String = "",
            var last_updated: String = "",
            var logout_success: String = "",
            var logout_success_message: String = "",
            var male: String = "",
            var no_result_found: String = "",
            var please_make_your_payment: String = "",
            var received_vouchers: String = "",
            var referral_program_ended_message: String = "",
            var referral_share_title: String = "",
            var register_your_vehicle_for_parking: String = "",
            var registered: String = "",
            var sent_vouchers: String = "",
            var sfe_park: String = "",
            var terms_and_conditions: String = "",
            var to: String = "",
            var update_email_success_message: String = "",
            var update_success: String = "",
            var vehicle_registration_successful: String = "",
            var purchase_successful: String = "",
            var update_interest_success_title: String = "",
            var update_interest_success_description: String = "",
            var your_information_has_been_updated: String = "",
            var connect_successful: String = "",
            var youmayusesigninwithfacebook: String = "",
            var gift_re_send_successful: String = "",
            var your_gift_was_resent: String = "",
            // Texts of the success dialogs and the order summary (TaggedCallbackDispatcher).
            var success: String = "",
            var your_enquiry_has_been_updated: String = "",
            var delete_account_success_title: String = "",
            var delete_account_success_message: String = "",
            var disconnect_successful: String = "",
            var you_may_reconnect_again_any_time: String = "",
            var code: String = "",
            var status: String = "",
            var date: String = "",
            var paynow: String = "",
            var redemption_successful_message: String = ""
        ) {
            /** Filled per mall by MallDetailsActivity; not part of the settings JSON. */
            @Transient
            var heading: String? = ""
            // Like heading, details and cmsDescription are nullable, so a screen may store null.
            // printHTMLString treats null and empty alike and drops that part, so no stray <br>
            // appears.
            @Transient
            var details: String? = ""
            // printHTMLString reads these three fields from its argument, not from the instance it
            // is called on. For heading "Hours", details null and cmsDescription "Open daily" it
            // returns <b>Hours</b><br>Open daily. With all three empty it returns an empty string.
            @Transient
            var cmsDescription: String? = ""

            /**
             * The store-detail block that MallDetailsActivity puts into its HTML template: the heading
             * in bold, then the details and the description, each on its own line. Empty parts are
             * left out.
             */
            fun printHTMLString(text: CmsText): String =
                listOfNotNull(
                    text.heading.takeUnless { it.isNullOrEmpty() }?.let { "<b>$it</b>" },
                    text.details.takeUnless { it.isNullOrEmpty() },
                    text.cmsDescription.takeUnless { it.isNullOrEmpty() }
                ).joinToString("<br>")

            // Read by WalletResponseObserver (commonLabels) under the empty games row.
            var stay_tune_for_more: String = ""
        }

        // The second table of display texts, with the same empty-string defaults. Several keys
        // also exist in CmsText (close, guest, failure_title, logout_success and others) as
        // separate fields, so a screen gets whichever table it reads. VoucherResultCallback takes
        // no_filters from this table as the label when no type is ticked, so an empty no_filters
        // leaves the line as "<sort> · " with nothing after it.
        data class CmsTextTwo(
            var close: String = "",
            var do_not_wish_to_disclose: String = "",
            var email_exists: String = "",
            var empty_mall_list_message: String = "",
            var expires: String = "",
            var failure_message: String = "",
            var failure_title: String = "",
            var female: String = "",
            var free: String = "",
            var get_started: String = "",
            var giftable: String = "",
            var guest: String = "",
            var having_trouble: String = "",
            var help: String = "",
            var home_mall_filter_info: String = "",
            var i_already_have_an_account: String = "",
            var instant_promo_code_issuance: String = "",
            var login_success_desc: String = "",
            var login_success_title: String = "",
            var instructions: String = "",
            var interests: String = "",
            var interests_message: String = "",
            var invalid_iu_number: String = "",
            var invalid_vehicle_number: String = "",
            var item: String = "",
            var items_s: String = "",
            var last_30_days: String = "",
            var last_modified: String = "",
            var location: String = "",
            var locations: String = "",
            var log_in: String = "",
            var log_out: String = "",
            var login_wall_description: String = "",
            var login_wih_facebook: String = "",
            var logout_success: String = "",
            var logout_success_message: String = "",
            var lucky_draw_chances: String = "",
            var mall: String = "",
            var member_qr_code: String = "",
            var membership_tier_benefits: String = "",
            var message: String = "",
            var mobile_no: String = "",
            var my_favourites: String = "",
            var my_profile: String = "",
            var name: String = "",
            var need_help: String = "",
            var new: String = "",
            var new_here_signup: String = "",
            var new_otp_sent_msg: String = "",
            var new_password: String = "",
            var newest_first: String = "",
            var next: String = "",
            var no_filters: String = "",
            var no_longer_available: String = "",
            var no_result_found: String = "",
            var notifications: String = "",
            var ordered: String = "",
            var os_build_version: String = "",
            var otp_sent_msg: String = "",
            var outlet: String = "",
            var outlet_name: String = "",
            var outlet_receipt: String = "",
            var password: String = "",
            var pay_within: String = "",
            var payment: String = "",
            var pending: String = "",
            var pleaseEnterEmail: String = "",
            var pleaseEnterIU: String = "",
            var pleaseEnterValidEmail: String = "",
            var pleaseEnterValidMobile: String = "",
            var pleaseEnterVehicleNo: String = "",
            var please_present_this_to_the_cashier: String = "",
            var points: String = "",
            var promo_code: String = "",
            var purchase_now: String = "",
            var quantity: String = "",
            var receipt: String = "",
            var receipt_approved_soon_message: String = "",
            var receipt_submitted: String = "",
            var redeem: String = "",
            var redeem_code: String = "",
            var redeem_now: String = "",
            var redeem_sfe_park: String = "",
            var redemption_successful: String = "",
            var referral_code: String = "",
            var referral_code_applied: String = "",
            var referral_code_not_applied: String = "",
            var refresh: String = "",
            var rejected: String = "",
            var rejected_reason: String = "",
            var related: String = "",
            var request_success: String = "",
            var request_success_message: String = "",
            var save: String = "",
            var select: String = "",
            var select_all: String = "",
            var selected: String = "",
            var settings: String = "",
            var sfe: String = "",
            var sfe_park: String = "",
            var sfe_park_expiry: String = "",
            var share_referral_code_message: String = "",
            var sign_up_for_free: String = "",
            var sign_up_success_desc: String = "",
            var sign_up_success_title: String = "",
            var skip_and_continue_as_guest: String = "",
            var submitted: String = "",
            var the_vouchers_will_be_returned_to_your_wallet: String = "",
            var tier_anniversary: String = "",
            var tier_spending: String = "",
            var visit_mall_website: String = "",
            var visit_store_directory: String = "",
            var your_referral_code: String = "",
            var yourorderwascreatedandawaitingyourpayment: String = "",
            var youve_cancelled_the_sent_vouchers: String = "",
            var sfe_park_redemption_successful_message: String = ""
        ) {
            /** Filled per mall by MallDetailsActivity; not part of the settings JSON. */
            @Transient
            var headingTwo: String? = ""
            // Transient and nullable, as in CmsText. Gson leaves detailsTwo untouched, so it keeps
            // "" until a screen assigns it, and printHTMLStringTwo skips it when it is null or
            // empty.
            @Transient
            var detailsTwo: String? = ""
            // printHTMLStringTwo joins headingTwo, detailsTwo and this field from the instance
            // passed in. With only cmsDescriptionTwo set to "Open daily", the result is just Open
            // daily, with no bold and no <br>.
            @Transient
            var cmsDescriptionTwo: String? = ""

            /**
             * The store-detail block that MallDetailsActivity puts into its HTML template: the heading
             * in bold, then the details and the description, each on its own line. Empty parts are
             * left out.
             */
            fun printHTMLStringTwo(text: CmsTextTwo): String =
                listOfNotNull(
                    text.headingTwo.takeUnless { it.isNullOrEmpty() }?.let { "<b>$it</b>" },
                    text.detailsTwo.takeUnless { it.isNullOrEmpty() },
                    text.cmsDescriptionTwo.takeUnless { it.isNullOrEmpty() }
                ).joinToString("<br>")

            // Wallet texts that WalletCardObserver and WalletResponseObserver read (walletLabels).
            var game_chances: String = ""
            // These wallet texts sit in the class body. They are not transient, so Gson still
            // reads and writes them. They are left out of the generated equals, hashCode, toString
            // and copy, and a copy resets them to empty.
            var no_ongoing_game: String = ""
            // A separate field from CmsText's register_your_vehicle_for_parking; each is filled
            // from its own table and the two may differ.
            var register_your_vehicle_for_parking: String = ""
        }

        // The third table of display texts. VoucherListAdapter shows used as a row's status only
        // in used mode (filterMode 2) and hides the status row otherwise. Unlike the other two
        // tables, every non-transient property here is a constructor property, so all of them take
        // part in equals, hashCode and copy.
        data class CmsTextThree(
            var add_a_personalized_message_optional: String = "",
            var amount: String = "",
            var cancel_gift_return_to_wallet: String = "",
            var change_dob: String = "",
            var check_your_gift_recipient_before_sending: String = "",
            var choose_a_design: String = "",
            var close: String = "",
            var egift_btn_redeem: String = "",
            var egift_btn_send: String = "",
            var enter_redemption_pin: String = "",
            var fill_in_with_your_own_email: String = "",
            var gift_message_too_long: String = "",
            var message_for_recipient: String = "",
            var mobile: String = "",
            var no_vouchers_to_send: String = "",
            var order_no_copied: String = "",
            var parking_lots_within_mall: String = "",
            var parking_rates_and_others: String = "",
            var pin_copied: String = "",
            var previous: String = "",
            var purchase_vouchers_to_gift: String = "",
            var receive_vouchers: String = "",
            var receive_vouchers_success_msg: String = "",
            var received_vouchers: String = "",
            var recipient: String = "",
            var recipient_email_address: String = "",
            var recipient_mobile_number: String = "",
            var recipient_name: String = "",
            var redemption_pin: String = "",
            var redemption_pin_empty_error: String = "",
            var select_design: String = "",
            var send_receive_vouchers: String = "",
            var send_voucher_as_gift: String = "",
            var send_vouchers: String = "",
            var send_vouchers_success_msg: String = "",
            var sender: String = "",
            var sent_on: String = "",
            var sent_vouchers: String = "",
            var share_gift_voucher_message: String = "",
            var share_gift_voucher_title: String = "",
            var share_redemption_pin: String = "",
            var sort: String = "",
            var sort_and_filter: String = "",
            var special_dob_benefits: String = "",
            var spending: String = "",
            var submit: String = "",
            var submitted: String = "",
            var terms_and_conditions: String = "",
            var thereisnotenoughstock: String = "",
            var tier: String = "",
            var to_access_this_feature: String = "",
            var to_sign_up_now: String = "",
            var total_amount: String = "",
            var total_price: String = "",
            var total_receipt_amount: String = "",
            var total_vouchers: String = "",
            var transacted: String = "",
            var type: String = "",
            var unit_price: String = "",
            var unused: String = "",
            var unused_vouchers: String = "",
            var use_of_vouchers_successful: String = "",
            var use_voucher_s: String = "",
            var used: String = "",
            var used_vouchers: String = "",
            var valid_until: String = "",
            var vehicle_iu: String = "",
            var vehicle_registration: String = "",
            var view_tier_benefits: String = "",
            var voucher_no: String = "",
            var vouchers: String = "",
            var what_are_your_interest: String = "",
            var what_is_your_email: String = "",
            var whos_it_for: String = "",
            var x1_qty: String = "",
            var yes_i_confirm: String = "",
            var you_have: String = "",
            var you_have_receive_x_vouchers: String = "",
            var you_have_sent_x_vouchers: String = "",
            var your_enquiry_has_been_updated: String = "",
            var your_item_was_redeemed: String = "",
            var your_items_was_successfully_used: String = ""
        ) {
            /** Filled per mall by MallDetailsActivity; not part of the settings JSON. */
            @Transient
            var headingThree: String? = ""
            // Nullable and transient like heading and headingTwo. Gson never sets detailsThree, so
            // it holds "" until a screen stores a value.
            @Transient
            var detailsThree: String? = ""
            // printHTMLStringThree reads headingThree, detailsThree and this field from its
            // argument. Heading "Hours" alone gives <b>Hours</b>, and a heading plus a description
            // gives <b>Hours</b><br> followed by the description.
            @Transient
            var cmsDescriptionThree: String? = ""

            /**
             * The store-detail block that MallDetailsActivity puts into its HTML template: the heading
             * in bold, then the details and the description, each on its own line. Empty parts are
             * left out.
             */
            fun printHTMLStringThree(text: CmsTextThree): String =
                listOfNotNull(
                    text.headingThree.takeUnless { it.isNullOrEmpty() }?.let { "<b>$it</b>" },
                    text.detailsThree.takeUnless { it.isNullOrEmpty() },
                    text.cmsDescriptionThree.takeUnless { it.isNullOrEmpty() }
                ).joinToString("<br>")
        }
    }
}
