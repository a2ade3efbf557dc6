/*
 * Shows a contact form, checks its fields and sends the result as one contact request. The
 * constructor takes CMS label sets and two JSON strings from secure preferences. onCreate builds
 * the view binding, sets each field's rules and errors, prefills and locks fields from UserSession
 * and intent extras, and parses the JSON into enquiry-type and mall lists for the dropdowns. The
 * fields call back into onViewClicked to open a picker and into onStateChanged to toggle the
 * submit button. onClick then builds a ContactUsRequest and hands the view model's LiveData, which
 * onCreate observes, to the repository. lastClickTime is shared by onClick and onViewClicked, so
 * one tap debounces both.
 */
package com.bribemex.ui.contactUs;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.feo.bribemex.prd.R;
import com.google.gson.Gson;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.MallListResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.ContactUsRequest;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.utils.UtilsKt;

import app.binding.CatalogueFilterBinding;
import app.binding.ToolbarBinding;
import app.callback.ResultDispatcher;
import app.util.AndroidUtilsKt;
import app.view.coroutines.ResponseDispatcher;
import app.login.SecureSharedPreferences;
import app.login.UserSession;
import popup.GenderDropdownPopup;
import kotlin.text.StringsKt;
import app.ui.contactus.ContactUsEditTouchListener;
import app.util3.MiscUtils;
import app.util3.Intrinsics;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Acts as click listener for the submit button and as listener for the custom input fields. Each
 * field registers this activity through setListenerLocal in onCreate.
 */
public final class ContactUsActivity extends BaseAppCompatActivity<ContactUsViewModel> implements View.OnClickListener, CustomLoginEditTextNew.PasswordUpdateListener, CustomLoginEditTextNew.ActionListener {
    public static final int STABILITY = 0;
    /**
     * Assigned once in onCreate. Every later read first checks it for null and throws through
     * throwUninitialized("mBinding"), so a callback that arrives before onCreate fails at once
     * instead of dereferencing null.
     */
    public CatalogueFilterBinding binding;
    /**
     * The label sets and defaults below are read once, when the activity is constructed. Screen
     * texts, hints and the request's template and source values all come from these snapshots.
     */
    public final ConfigResponse.Result.CmsText cmsText;
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo;
    public ConfigResponse.Result.CmsTextThree cmsTextThree;
    public final ConfigResponse.Result.AboutUs aboutUs;
    public final ConfigResponse.Result.APIDefaultValues apiDefaultValues;
    /**
     * Starts as an empty list and is replaced by the parsed list in onCreate only when the stored
     * JSON is non-empty. onClick searches it by name to find the mall id.
     */
    public ArrayList<MallListResponse.Result> malls;
    /**
     * Stays empty when no enquiry JSON is stored. In that case onViewClicked returns before
     * opening the enquiry picker.
     */
    public ArrayList<ConfigResponse.Result.EnquiryType> enquiryTypes;
    /**
     * One popup reference serves both dropdowns. Whichever was opened last is stored here, and its
     * isShowing check stops either picker from opening over a visible one.
     */
    public GenderDropdownPopup mallPopup;
    /**
     * Filled in onCreate with one name per enquiry type, in list order, so index i matches
     * enquiryTypes.get(i).
     */
    public final ArrayList<String> enquiryTypeNames;
    /**
     * Filled with one name per mall in list order. These strings are what the mall popup shows and
     * what onClick later matches back to a mall.
     */
    public final ArrayList<String> mallNames;
    /**
     * Timestamp in elapsedRealtime milliseconds of the last accepted tap. Starting at 0, the first
     * tap passes unless the device booted under a second earlier.
     */
    public long lastClickTime;
    /**
     * Null when the secure preferences are unavailable, and "" when the key is absent. onCreate
     * skips parsing in both cases.
     */
    public final String enquiryTypesJson;
    public final String mallListJson;
    /**
     * Holds "first surname" once prefilled from the session. It stays "" when the session has no
     * first name.
     */
    public String fullName;

    /**
     * Only fields are set here. No view work can happen before onCreate, so the view-dependent
     * setup waits for it.
     */
    public ContactUsActivity() {
        super();
        this.malls = new ArrayList();
        this.enquiryTypes = new ArrayList();
        this.enquiryTypeNames = new ArrayList();
        this.mallNames = new ArrayList();
        this.fullName = "";
        cmsText = UtilsKt.getCmsText();
        cmsTextTwo = UtilsKt.getCmsTextTwo();
        cmsTextThree = UtilsKt.getCmsTextThree();
        aboutUs = UtilsKt.getAboutUs();
        apiDefaultValues = UtilsKt.getApiDefaultValues();
        SecureSharedPreferences enquiryPrefs = UtilsKt.getSecureSharedPreferences();
        // Each preference read takes its own getSecureSharedPreferences() result, so one JSON
        // string can be null while the other is not.
        this.enquiryTypesJson = enquiryPrefs != null ? enquiryPrefs.getString("enquiryTypes", "") : null;
        SecureSharedPreferences mallPrefs = UtilsKt.getSecureSharedPreferences();
        this.mallListJson = mallPrefs != null ? mallPrefs.getString("mallList", "") : null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and no attachment. The root is given to setContentView later,
        // through the binding.
        View view = layoutInflater.inflate(R.layout.activity_contact_us, null, false);
        CatalogueFilterBinding inflate = null;
        // Always holds the id being looked up, so the exception after the block names the first
        // view that was not found.
        int missingId = R.id.btnSave;
        // Any missing child breaks out of the labeled block early, which leaves inflate null.
        // Views are checked in a fixed order and the first one missing stops the search.
        findViews:
        {
            Button btnSave = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnSave);
            if (btnSave == null) {
                break findViews;
            }
            missingId = R.id.cetEmail;
            CustomLoginEditTextNew cetEmail = (CustomLoginEditTextNew) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cetEmail);
            if (cetEmail == null) {
                break findViews;
            }
            missingId = R.id.cetEnquiry;
            CustomLoginEditTextNew cetEnquiry = (CustomLoginEditTextNew) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cetEnquiry);
            if (cetEnquiry == null) {
                break findViews;
            }
            missingId = R.id.cetMall;
            CustomLoginEditTextNew cetMall = (CustomLoginEditTextNew) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cetMall);
            if (cetMall == null) {
                break findViews;
            }
            missingId = R.id.cetMessage;
            CustomLoginEditTextNew cetMessage = (CustomLoginEditTextNew) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cetMessage);
            if (cetMessage == null) {
                break findViews;
            }
            missingId = R.id.cetMobileNo;
            CustomLoginEditTextNew cetMobileNo = (CustomLoginEditTextNew) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cetMobileNo);
            if (cetMobileNo == null) {
                break findViews;
            }
            missingId = R.id.cetName;
            CustomLoginEditTextNew cetName = (CustomLoginEditTextNew) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cetName);
            if (cetName == null) {
                break findViews;
            }
            missingId = R.id.cvButton;
            // cvButton is only checked to be present. It is not kept in the binding.
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cvButton) == null) {
                break findViews;
            }
            missingId = R.id.toolbar;
            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) {
                break findViews;
            }
            // The toolbar binding is created but not stored. Only the root toolbar view had to
            // exist.
            ToolbarBinding.bind(toolbar);
            missingId = R.id.tvDescription;
            TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDescription);
            if (tvDescription == null) {
                break findViews;
            }
            missingId = R.id.tvDeviceInfo;
            TextView tvDeviceInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDeviceInfo);
            if (tvDeviceInfo == null) {
                break findViews;
            }
            // Reached only when all ten lookups succeeded. The root view is cast to RelativeLayout
            // here.
            inflate = new CatalogueFilterBinding((RelativeLayout) view, btnSave, cetEmail, cetEnquiry, cetMall, cetMessage, cetMobileNo, cetName, tvDescription, tvDeviceInfo);
        }
        if (inflate == null) {
            // A required child view is missing from the inflated layout
            String resourceName = view.getResources().getResourceName(missingId);
            // getResourceName returns the full "package:type/entry" form, so the message names the
            // exact id that was missing.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflate;
        // The content view must be set from the binding root before any field is configured,
        // because all later setup goes through this.binding.
        setContentView(inflate.getRootLayout());
        setupToolbar(cmsText.getContact_us());
        // Prefill and lock the name when the session already has one
        if (!Intrinsics.areEqual(UserSession.firstName, "")) {
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.labelType).setListenerLocal(this);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            CustomLoginEditTextNew labelType = (CustomLoginEditTextNew) this.binding.labelType;
            String string = getString(R.string.blank_name);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.blank_name)", string);
            labelType.setError(string);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.labelType).setRules(new int[]{1}, new String[]{getString(R.string.blank_name)});
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            EditText editText = ((CustomLoginEditTextNew) this.binding.labelType).getEditText();
            if (editText != null) {
                editText.setClickable(false);
            }
            this.fullName = UserSession.firstName + " " + UserSession.surname;
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            TextView nameText = ((CustomLoginEditTextNew) this.binding.labelType).getEditText();
            if (nameText != null) {
                nameText.setText(UtilsKt.toSpannable(this.fullName));
            }
        } else {
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.labelType).setListenerLocal(this);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            CustomLoginEditTextNew labelType = (CustomLoginEditTextNew) this.binding.labelType;
            String string = getString(R.string.blank_name);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.blank_name)", string);
            labelType.setError(string);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.labelType).setRules(new int[]{1}, new String[]{getString(R.string.blank_name)});
        }
        // Email presence is tested with length() > 0, while the mobile number below uses isBlank.
        // An email made only of spaces therefore counts as present and is prefilled.
        if (UserSession.email.length() > 0) {
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.rvMall).setListenerLocal(this);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            CustomLoginEditTextNew rvMall = (CustomLoginEditTextNew) this.binding.rvMall;
            String string = getString(R.string.blank_email_address);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.blank_email_address)", string);
            rvMall.setError(string);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.rvMall).setRules(new int[]{1, 2}, new String[]{getString(R.string.blank_email_address), cmsTextTwo.getPleaseEnterValidEmail()});
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            EditText editText = ((CustomLoginEditTextNew) this.binding.rvMall).getEditText();
            if (editText != null) {
                editText.setClickable(false);
            }
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            TextView emailText = ((CustomLoginEditTextNew) this.binding.rvMall).getEditText();
            if (emailText != null) {
                emailText.setText(UtilsKt.toSpannable(UserSession.email));
            }
        } else {
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.rvMall).setListenerLocal(this);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            CustomLoginEditTextNew rvMall = (CustomLoginEditTextNew) this.binding.rvMall;
            String string = getString(R.string.blank_email_address);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.blank_email_address)", string);
            rvMall.setError(string);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.rvMall).setRules(new int[]{1, 2}, new String[]{getString(R.string.blank_email_address), cmsTextTwo.getPleaseEnterValidEmail()});
        }
        // Only a non-blank session mobile number is prefilled. Otherwise the user types one after
        // the "+65 " pre-fill.
        if (!StringsKt.isBlank(UserSession.mobileNo)) {
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.labelTypeClear).setListenerLocal(this);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            CustomLoginEditTextNew labelTypeClear = (CustomLoginEditTextNew) this.binding.labelTypeClear;
            String string = getString(R.string.blank_mobile_no);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.blank_mobile_no)", string);
            labelTypeClear.setError(string);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.labelTypeClear).setRules(new int[]{1}, new String[]{getString(R.string.blank_mobile_no)});
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            EditText editText = ((CustomLoginEditTextNew) this.binding.labelTypeClear).getEditText();
            if (editText != null) {
                editText.setClickable(false);
            }
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            TextView mobileText = ((CustomLoginEditTextNew) this.binding.labelTypeClear).getEditText();
            if (mobileText != null) {
                // The prefix "+65 " is shown before the stored number. onClick strips it again
                // before sending.
                mobileText.setText(new StringBuilder("+65 ").append(UserSession.mobileNo).toString());
            }
        } else {
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.labelTypeClear).setListenerLocal(this);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            CustomLoginEditTextNew labelTypeClear = (CustomLoginEditTextNew) this.binding.labelTypeClear;
            String string = getString(R.string.blank_mobile_no);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.blank_mobile_no)", string);
            labelTypeClear.setError(string);
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.labelTypeClear).setRules(new int[]{1, 3}, new String[]{getString(R.string.blank_mobile_no), cmsTextTwo.getPleaseEnterValidMobile()});
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            ((CustomLoginEditTextNew) this.binding.labelTypeClear).setPreFillTextLocal("+65 ");
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        ((CustomLoginEditTextNew) this.binding.rvSort).setListenerLocal(this);
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        // This field holds the enquiry type. It is read-only, so its text only ever comes from the
        // enquiry picker in onViewClicked.
        CustomLoginEditTextNew rvSort = (CustomLoginEditTextNew) this.binding.rvSort;
        String blankEnquiry = getString(R.string.blank_gender);
        Intrinsics.checkNotNullExpressionValue("getString(R.string.blank_gender)", blankEnquiry);
        rvSort.setError(blankEnquiry);
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        ((CustomLoginEditTextNew) this.binding.rvSort).setRules(new int[]{1}, new String[]{getString(R.string.blank_gender)});
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        ((CustomLoginEditTextNew) this.binding.rvSort).setReadOnlyMode();
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        EditText enquiryEditText = ((CustomLoginEditTextNew) this.binding.rvSort).getEditText();
        if (enquiryEditText != null) {
            enquiryEditText.setLongClickable(false);
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        ((CustomLoginEditTextNew) this.binding.rvType).setListenerLocal(this);
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        // This field holds the mall. Like the enquiry field it is read-only and filled from a
        // picker, or locked by the intent extras below.
        CustomLoginEditTextNew rvType = (CustomLoginEditTextNew) this.binding.rvType;
        String blankMall = getString(R.string.blank_gender);
        Intrinsics.checkNotNullExpressionValue("getString(R.string.blank_gender)", blankMall);
        rvType.setError(blankMall);
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        ((CustomLoginEditTextNew) this.binding.rvType).setRules(new int[]{1}, new String[]{getString(R.string.blank_gender)});
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        ((CustomLoginEditTextNew) this.binding.rvType).setReadOnlyMode();
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        EditText mallEditText = ((CustomLoginEditTextNew) this.binding.rvType).getEditText();
        if (mallEditText != null) {
            mallEditText.setLongClickable(false);
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        ((CustomLoginEditTextNew) this.binding.labelMallClear).setListenerLocal(this);
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        CustomLoginEditTextNew labelMallClear = (CustomLoginEditTextNew) this.binding.labelMallClear;
        String blankMessage = getString(R.string.blank_message);
        Intrinsics.checkNotNullExpressionValue("getString(R.string.blank_message)", blankMessage);
        labelMallClear.setError(blankMessage);
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        ((CustomLoginEditTextNew) this.binding.labelMallClear).setRules(new int[]{1}, new String[]{getString(R.string.blank_message)});
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        // Fills the two static texts: a default message and the CMS contact-us description.
        this.binding.labelSort.setText(UtilsKt.getDefaultMessage());
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        this.binding.labelMall.setText(cmsText.getContact_us_description());
        // This whole block runs only when the intent carries "isFrom", so the mall lock further
        // down also depends on that extra.
        if (getIntent() != null && getIntent().hasExtra("isFrom")) {
            // Coming from login: name, email and mobile are locked
            if (Intrinsics.areEqual(String.valueOf(getIntent().getStringExtra("isFrom")), "isLogin")) {
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText nameEditText = ((CustomLoginEditTextNew) this.binding.labelType).getEditText();
                if (nameEditText != null) {
                    nameEditText.setEnabled(false);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText emailEditText = ((CustomLoginEditTextNew) this.binding.rvMall).getEditText();
                if (emailEditText != null) {
                    emailEditText.setEnabled(false);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText mobileEditText = ((CustomLoginEditTextNew) this.binding.labelTypeClear).getEditText();
                if (mobileEditText != null) {
                    mobileEditText.setEnabled(false);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText nameClickText = ((CustomLoginEditTextNew) this.binding.labelType).getEditText();
                if (nameClickText != null) {
                    nameClickText.setClickable(false);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText emailClickText = ((CustomLoginEditTextNew) this.binding.rvMall).getEditText();
                if (emailClickText != null) {
                    emailClickText.setClickable(false);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText mobileClickText = ((CustomLoginEditTextNew) this.binding.labelTypeClear).getEditText();
                if (mobileClickText != null) {
                    mobileClickText.setClickable(false);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                ((CustomLoginEditTextNew) this.binding.labelType).setAlpha(0.5f);
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                ((CustomLoginEditTextNew) this.binding.rvMall).setAlpha(0.5f);
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                ((CustomLoginEditTextNew) this.binding.labelTypeClear).setAlpha(0.5f);
            } else {
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText nameEditText = ((CustomLoginEditTextNew) this.binding.labelType).getEditText();
                if (nameEditText != null) {
                    nameEditText.setEnabled(true);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText emailEditText = ((CustomLoginEditTextNew) this.binding.rvMall).getEditText();
                if (emailEditText != null) {
                    emailEditText.setEnabled(true);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText mobileEditText = ((CustomLoginEditTextNew) this.binding.labelTypeClear).getEditText();
                if (mobileEditText != null) {
                    mobileEditText.setEnabled(true);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText nameClickText = ((CustomLoginEditTextNew) this.binding.labelType).getEditText();
                if (nameClickText != null) {
                    nameClickText.setClickable(true);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText emailClickText = ((CustomLoginEditTextNew) this.binding.rvMall).getEditText();
                if (emailClickText != null) {
                    emailClickText.setClickable(true);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText mobileClickText = ((CustomLoginEditTextNew) this.binding.labelTypeClear).getEditText();
                if (mobileClickText != null) {
                    mobileClickText.setClickable(true);
                }
            }
            // Coming from a mall page: the mall is fixed
            if (getIntent().hasExtra("isFromMall") && getIntent().hasExtra("mallName")) {
                getIntent().getBooleanExtra("isFromMall", false);
                String stringExtra = getIntent().getStringExtra("mallName");
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText mallEnableText = ((CustomLoginEditTextNew) this.binding.rvType).getEditText();
                if (mallEnableText != null) {
                    mallEnableText.setEnabled(false);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText mallClickText = ((CustomLoginEditTextNew) this.binding.rvType).getEditText();
                if (mallClickText != null) {
                    mallClickText.setClickable(false);
                }
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                ((CustomLoginEditTextNew) this.binding.rvType).setAlpha(0.5f);
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                TextView mallText = ((CustomLoginEditTextNew) this.binding.rvType).getEditText();
                if (mallText != null) {
                    // A null "mallName" extra clears the field text instead of setting it.
                    mallText.setText(stringExtra != null ? UtilsKt.toSpannable(stringExtra) : null);
                }
            }
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        EditText messageEditText = ((CustomLoginEditTextNew) this.binding.labelMallClear).getEditText();
        if (messageEditText != null) {
            messageEditText.setOnTouchListener(new ContactUsEditTouchListener(this));
        }
        // Parsing happens only for non-null, non-empty JSON. Otherwise enquiryTypes keeps the
        // empty list from the constructor.
        String str = this.enquiryTypesJson;
        if (str != null && (str.length() > 0 ? 1 : 0) == 1) {
            // The anonymous TypeToken subclass carries the full generic type, so Gson builds
            // EnquiryType objects rather than generic maps.
            Object fromJson = new Gson().fromJson(this.enquiryTypesJson, new ContactUsActivity$initView$2().getType());
            Intrinsics.checkNotNullExpressionValue("Gson().fromJson(\n       \u2026>() {}.type\n            )", fromJson);
            this.enquiryTypes = (ArrayList) fromJson;
        }
        int size = this.enquiryTypes.size();
        for (int i = 0; i < size; i++) {
            // Adds exactly one name per entry, keeping the name list aligned with enquiryTypes by
            // index.
            this.enquiryTypeNames.addAll(AndroidUtilsKt.singletonListOf(this.enquiryTypes.get(i).getName()));
        }
        String mallJson = this.mallListJson;
        // If mall JSON is missing, malls stays empty. Unlike the enquiry picker, the mall picker
        // has no emptiness guard, so it can open with no items.
        if (mallJson != null && (mallJson.length() > 0 ? 1 : 0) == 1) {
            Object mallsJson = new Gson().fromJson(this.mallListJson, new ContactUsActivity$initView$3().getType());
            Intrinsics.checkNotNullExpressionValue("Gson().fromJson(\n       \u2026>() {}.type\n            )", mallsJson);
            this.malls = (ArrayList) mallsJson;
        }
        int mallCount = this.malls.size();
        for (int i = 0; i < mallCount; i++) {
            // One name per mall in order. These are the strings that onClick compares against the
            // mall field text.
            this.mallNames.addAll(AndroidUtilsKt.singletonListOf(this.malls.get(i).getMall_name()));
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        ((CustomLoginEditTextNew) this.binding.rvType).setHint(cmsTextTwo.getMall());
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        this.binding.btnApply.setText(cmsTextThree.getSubmit());
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        TextView nameHint = ((CustomLoginEditTextNew) this.binding.labelType).getEditText();
        if (nameHint != null) {
            nameHint.setHint(UtilsKt.toSpannable(cmsTextTwo.getName()).toString());
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        TextView mobileHint = ((CustomLoginEditTextNew) this.binding.labelTypeClear).getEditText();
        if (mobileHint != null) {
            mobileHint.setHint(UtilsKt.toSpannable(cmsTextTwo.getMobile_no()).toString());
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        TextView enquiryHint = ((CustomLoginEditTextNew) this.binding.rvSort).getEditText();
        if (enquiryHint != null) {
            enquiryHint.setHint(UtilsKt.toSpannable(cmsText.getEnquiry()).toString());
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        TextView messageHint = ((CustomLoginEditTextNew) this.binding.labelMallClear).getEditText();
        if (messageHint != null) {
            messageHint.setHint(UtilsKt.toSpannable(cmsTextTwo.getMessage()).toString());
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        TextView emailHint = ((CustomLoginEditTextNew) this.binding.rvMall).getEditText();
        if (emailHint != null) {
            emailHint.setHint(UtilsKt.toSpannable(cmsText.getEmail()).toString());
        }
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        // The same button the binding was built from. onClick handles it by comparing the view id
        // with R.id.btnSave.
        this.binding.btnApply.setOnClickListener(this);
        // Registered last, after the form is fully set up. onClick points the repository at this
        // same LiveData, so submit responses arrive through this observer.
        getViewModel().responseLiveData.observe(this, new com.google.firebase.components.TaggedCallbackDispatcher(9, this));
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id and nothing happens. Any id other than btnSave is also
        // ignored.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null) {
            if (viewId.intValue() == R.id.btnSave) {
                // Ignore taps that come within a second of the previous one
                if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
                    return;
                }
                this.lastClickTime = SystemClock.elapsedRealtime();
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText nameEditText = ((CustomLoginEditTextNew) this.binding.labelType).getEditText();
                // String.valueOf on a null EditText gives "null", so a field without an EditText
                // would send the text "null" instead of "".
                String name = StringsKt.trim(String.valueOf(nameEditText != null ? nameEditText.getText() : null)).toString();
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText emailEditText = ((CustomLoginEditTextNew) this.binding.rvMall).getEditText();
                String email = StringsKt.trim(String.valueOf(emailEditText != null ? emailEditText.getText() : null)).toString();
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText mobileEditText = ((CustomLoginEditTextNew) this.binding.labelTypeClear).getEditText();
                // Removes every case-sensitive occurrence of "+65 " after trimming. For example,
                // "+65 12345678" becomes "12345678".
                String mobileNo = StringsKt.replace(StringsKt.trim(String.valueOf(mobileEditText != null ? mobileEditText.getText() : null)).toString(), "+65 ", "", false);
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText enquiryEditText = ((CustomLoginEditTextNew) this.binding.rvSort).getEditText();
                String enquiry = StringsKt.trim(String.valueOf(enquiryEditText != null ? enquiryEditText.getText() : null)).toString();
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText mallEditText = ((CustomLoginEditTextNew) this.binding.rvType).getEditText();
                String mall = StringsKt.trim(String.valueOf(mallEditText != null ? mallEditText.getText() : null)).toString();
                StringBuilder messageBuilder = new StringBuilder();
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                EditText messageEditText = ((CustomLoginEditTextNew) this.binding.labelMallClear).getEditText();
                // The message uses HTML line breaks. The user text comes first, then a blank line
                // made by "<br><br>", then the device lines joined by "<br>".
                messageBuilder.append(StringsKt.trim(String.valueOf(messageEditText != null ? messageEditText.getText() : null)).toString());
                messageBuilder.append("<br><br>");
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue("model", model);
                Intrinsics.checkNotNullExpressionValue("manufacturer", manufacturer);
                // The manufacturer is added only if the model does not already start with it,
                // compared case-sensitively. "Acme" with "X1" gives "Acme X1", while "Acme X1"
                // stays as it is.
                if (!StringsKt.startsWith(model, manufacturer, false)) {
                    model = manufacturer + " " + model;
                }
                // Device details appended to the message
                StringBuilder deviceInfo = new StringBuilder();
                deviceInfo.append(this.cmsText.getApp_version() + ": 1.11.1");
                deviceInfo.append("<br>");
                deviceInfo.append(this.cmsText.getDevice_model() + ": ").append(model);
                deviceInfo.append("<br>");
                deviceInfo.append(this.cmsTextTwo.getOs_build_version() + ": Android ").append(Build.VERSION.RELEASE);
                String message = messageBuilder.append((Object) deviceInfo).toString();
                // Stays "" when the mall field is blank or no mall name matches. The request is
                // still sent in that case.
                String mallId = "";
                if (StringsKt.trim(mall).toString().length() > 0) {
                    // Takes the first mall whose name exactly equals the trimmed field text.
                    // Duplicate names resolve to the earliest entry in the list.
                    Iterator<MallListResponse.Result> iterator = this.malls.iterator();
                    MallListResponse.Result result = null;
                    while (iterator.hasNext()) {
                        MallListResponse.Result next = iterator.next();
                        if (Intrinsics.areEqual(next.getMall_name(), StringsKt.trim(mall).toString())) {
                            result = next;
                            break;
                        }
                    }
                    // The numeric CRM id is sent as text, for example 42 becomes "42".
                    mallId = result != null ? String.valueOf(result.getCrm_mall_id()) : "";
                }
                ContactUsViewModel viewModel = getViewModel();
                // The request's template and source values come from the API defaults captured at
                // construction.
                String contact_us = this.apiDefaultValues.getContact_us();
                String mobile_app = this.apiDefaultValues.getMobile_app();
                Intrinsics.checkNotNullParameter("message", message);
                Intrinsics.checkNotNullParameter("name", name);
                Intrinsics.checkNotNullParameter("email", email);
                Intrinsics.checkNotNullParameter("enquiry", enquiry);
                Intrinsics.checkNotNullParameter("emailNotificationTemplate", contact_us);
                Intrinsics.checkNotNullParameter("source", mobile_app);
                ContactUsRepository repository = viewModel.repository;
                androidx.lifecycle.MutableLiveData<CommonBaseResponse> responseLiveData = viewModel.responseLiveData;
                Intrinsics.checkNotNullParameter("contactUsResponse", responseLiveData);
                // A new client is built for every submit. The repository passes as the callback
                // along with its own request code.
                NetworkClient networkClient = new NetworkClient(this, true);
                Call<Object> call = networkClient.initRetrofitClient().contactUs(new ContactUsRequest(message, name, email, mobileNo, enquiry, mallId, contact_us, mobile_app));
                // A null call means nothing is sent, yet the LiveData is still handed to the
                // repository below.
                if (call != null) {
                    networkClient.performCall(call, repository.requestCode, repository);
                }
                // Points the repository at the view model's LiveData, the one onCreate observes,
                // so the response reaches the observer registered there.
                repository.responseLiveData = responseLiveData;
            }
        }
    }

    @Override
    public final void onViewClicked(int i) {
        if (i != R.id.cetEnquiry) {
            if (i == R.id.cetMall) {
                if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
                    return;
                }
                this.lastClickTime = SystemClock.elapsedRealtime();
                // Hides the keyboard before the picker appears so it does not cover the list.
                UtilsKt.hideKeyboard(this);
                GenderDropdownPopup genderDropdownPopup = this.mallPopup;
                if (genderDropdownPopup != null) {
                    Intrinsics.checkNotNull(genderDropdownPopup);
                    if (genderDropdownPopup.isShowing()) {
                        return;
                    }
                }
                // A new popup over mallNames is built on each accepted tap, replacing the previous
                // reference. Its selection goes to the ResultDispatcher callback.
                this.mallPopup = new GenderDropdownPopup(this, this.mallNames, new ResultDispatcher(12, this));
                this.mallPopup.setAnimationStyle(R.style.animation);
                GenderDropdownPopup createdPopup = this.mallPopup;
                Intrinsics.checkNotNull(createdPopup);
                if (createdPopup.isShowing()) {
                    return;
                }
                GenderDropdownPopup popupToShow = this.mallPopup;
                if (popupToShow == null) {
                    return;
                }
                // The popup is given a new, unattached View as its anchor.
                popupToShow.show(new View(this));
            }
        } else {
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            UtilsKt.hideKeyboard(this);
            GenderDropdownPopup genderDropdownPopup = this.mallPopup;
            if (genderDropdownPopup != null) {
                Intrinsics.checkNotNull(genderDropdownPopup);
                if (genderDropdownPopup.isShowing()) {
                    return;
                }
            }
            // With no enquiry types parsed there is nothing to pick, so no popup is created. The
            // debounce timestamp has already been updated by this point.
            if (this.enquiryTypes.size() <= 0) {
                return;
            }
            // Uses the same mallPopup field as the mall picker, so while either popup is showing,
            // the other cannot open.
            this.mallPopup = new GenderDropdownPopup(this, this.enquiryTypeNames, new ResponseDispatcher(8, this));
            this.mallPopup.setAnimationStyle(R.style.animation);
            GenderDropdownPopup createdPopup = this.mallPopup;
            Intrinsics.checkNotNull(createdPopup);
            if (createdPopup.isShowing()) {
                return;
            }
            GenderDropdownPopup popupToShow = this.mallPopup;
            if (popupToShow == null) {
                return;
            }
            popupToShow.show(new View(this));
        }
    }

    /** The texts that the result dialogs (TaggedCallbackDispatcher 9) read. */
    public final ConfigResponse.Result.CmsText getCommonLabels() {
        return cmsText;
    }

    /**
     * Returns the third label set, the source of the submit button text.
     */
    public final ConfigResponse.Result.CmsTextThree getContactUsLabels() {
        return cmsTextThree;
    }

    /** The about-us links; the failure dialog links to contact_us_url. */
    public final ConfigResponse.Result.AboutUs getAppSettings() {
        return aboutUs;
    }

    /**
     * getViewModel(), used throughout for the LiveData and repository, returns an instance of this
     * class.
     */
    @Override
    public final Class<ContactUsViewModel> getViewModelClass() {
        return ContactUsViewModel.class;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen records the screen again.
        getViewModel().trackScreen("Screen_ContactUs");
    }

    @Override
    public final void onPasswordChanged(String str) {
    }

    @Override
    public final void onStateChanged() {
        if (this.binding == null) {
            Intrinsics.throwUninitialized("mBinding");
            throw null;
        }
        View view = this.binding.btnApply;
        // Submit is enabled only when every field passes its rules
        boolean enabled;
        // Checks visible text on email, mobile, enquiry, name and message in that order and stops
        // at the first empty one. The mall field is not checked, so a request can go out with an
        // empty mallId.
        if (((CustomLoginEditTextNew) this.binding.rvMall).hasVisibleText()) {
            if (this.binding == null) {
                Intrinsics.throwUninitialized("mBinding");
                throw null;
            }
            if (((CustomLoginEditTextNew) this.binding.labelTypeClear).hasVisibleText()) {
                if (this.binding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                if (((CustomLoginEditTextNew) this.binding.rvSort).hasVisibleText()) {
                    if (this.binding == null) {
                        Intrinsics.throwUninitialized("mBinding");
                        throw null;
                    }
                    if (((CustomLoginEditTextNew) this.binding.labelType).hasVisibleText()) {
                        if (this.binding == null) {
                            Intrinsics.throwUninitialized("mBinding");
                            throw null;
                        }
                        enabled = ((CustomLoginEditTextNew) this.binding.labelMallClear).hasVisibleText();
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // The button is enabled only when all five checks passed. Otherwise it is disabled and
        // onClick is never reached.
        view.setEnabled(enabled);
    }
}
