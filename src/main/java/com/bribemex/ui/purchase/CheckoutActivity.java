/*
 * Runs the checkout screen. onCreate fills labels from CMS text and reads the title, unit price,
 * voucher code and type from the launching intent. It also restores the saved payment-method list
 * from secure preferences into both the summary row and a bottom-sheet RecyclerView. onClick then
 * changes the quantity and recomputes totalPrice as quantity × unitPrice, opens that sheet, or
 * starts a Firebase Remote Config fetch whose result goes to a TaskCompleteListener. onItemClick
 * is the sheet adapter's callback; it records the chosen index and closes the sheet. binding,
 * bottomSheetDialog and remoteConfig are set only in onCreate, so the other methods depend on it
 * having run first.
 */
package com.bribemex.ui.purchase;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.feo.bribemex.prd.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.MaintenanceResponse;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import app.catalogue.TaskCompleteListener;
import app.binding.ButtonLayoutBinding;
import listeners.OnItemClickListener;
import app.payment.ui.PaymentMethodAdapter;

import java.util.ArrayList;

public final class CheckoutActivity extends BaseAppCompatActivity<EmptyViewModel> implements View.OnClickListener, OnItemClickListener {
    /**
     * Fallback for the "price" extra; passed to getDoubleExtra it widens to 0.0.
     */
    public static final int DEFAULT_INT = 0;
    public ButtonLayoutBinding binding;
    public FirebaseRemoteConfig remoteConfig;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Index into paymentMethods picked in the sheet; the constructor sets -1, meaning nothing
     * picked yet.
     */
    public int selectedPosition;
    /**
     * elapsedRealtime() of the last accepted btnNext or llPaynow tap. Both branches share it, so
     * an accepted tap on either one also blocks the other for one second.
     */
    public long lastClickTime;
    public double unitPrice;
    /**
     * After onCreate and after every quantity change this equals quantity × unitPrice.
     */
    public double totalPrice;
    public String title;
    public String voucherCode;
    public String type;
    /**
     * Item count. It starts at 1 from the constructor, and onClick never lowers it below 1.
     */
    public int quantity;

    {
        UtilsKt.getCmsText();
    }

    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();

    public MaintenanceResponse maintenanceResponse = new MaintenanceResponse();
    public String extraText = "";
    /**
     * Read once at construction. It is null only when UtilsKt.getSecureSharedPreferences() is null, and the
     * empty string when the key is absent.
     */
    public final String savedPaymentMethodsJson =
            UtilsKt.getSecureSharedPreferences() != null ? UtilsKt.getSecureSharedPreferences().getString("paymentMethods", "") : null;
    /**
     * onCreate replaces this with the parsed saved list. Gson can return null for the JSON text
     * "null", which is why every reader below null-checks it.
     */
    public ArrayList<ConfigResponse.Result.PaymentMethods> paymentMethods = new ArrayList<>();

    /**
     * Sets the starting state before onCreate: empty strings, one item and no payment method
     * picked.
     */
    public CheckoutActivity() {
        this.title = "";
        this.voucherCode = "";
        this.type = "";
        this.quantity = 1;
        this.selectedPosition = -1;
    }

    /**
     * Dispatches on the clicked view's id; a null view or any unlisted id does nothing.
     */
    @Override
    public void onClick(@Nullable View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.llPlus) {
                ButtonLayoutBinding b = this.binding;
                b.llFirst.setEnabled(true);

                // Example: quantity 3 with unitPrice 12.5 becomes 4, giving totalPrice 50.0, shown
                // as "S$ " + formatAmount(50.0). This branch has no upper bound of its own.
                this.quantity += 1;
                ButtonLayoutBinding b1 = this.binding;
                b1.tvFirst.setText(String.valueOf(this.quantity));

                this.totalPrice = this.quantity * this.unitPrice;
                ButtonLayoutBinding b4 = this.binding;
                b4.tvPrice.setText("S$ " + UtilsKt.formatAmount(this.totalPrice));

                ButtonLayoutBinding b5 = this.binding;
                // llThird is enabled for every count except exactly 99.
                b5.llThird.setEnabled(this.quantity != 99);
            } else if (id == R.id.llMinus) {
                ButtonLayoutBinding b = this.binding;
                b.llThird.setEnabled(true);

                int i = this.quantity;
                // At quantity 1 the decrement is skipped, so the count and price stay unchanged,
                // while llThird is still re-enabled.
                if (i > 1) {
                    this.quantity = i - 1;
                    ButtonLayoutBinding b1 = this.binding;
                    b1.tvFirst.setText(String.valueOf(this.quantity));

                    this.totalPrice = this.quantity * this.unitPrice;
                    ButtonLayoutBinding b4 = this.binding;
                    b4.tvPrice.setText("S$ " + UtilsKt.formatAmount(this.totalPrice));
                }

                ButtonLayoutBinding b5 = this.binding;
                b5.llThird.setEnabled(this.quantity != 99);
            } else if (id == R.id.btnNext) {
                // Debounce: a tap less than 1000 ms after the last accepted one is dropped.
                // lastClickTime starts at 0, so the first tap passes once the device has been up
                // for a second.
                if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                    return;
                }
                this.lastClickTime = SystemClock.elapsedRealtime();
                FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
                if (firebaseRemoteConfig != null) {
                    // fetchAndActivate runs asynchronously. Registering the listener with this
                    // activity ties it to the activity's lifecycle, so it is removed when the
                    // activity stops.
                    Task<Boolean> task = firebaseRemoteConfig.fetchAndActivate();
                    if (task != null) {
                        task.addOnCompleteListener(this, new TaskCompleteListener(this, 1));
                    }
                }
                return;
            } else if (id == R.id.llPaynow) {
                if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
                    return;
                }
                this.lastClickTime = SystemClock.elapsedRealtime();
                // Shows the payment-method sheet that onCreate built and filled.
                Dialog dialog = this.bottomSheetDialog;
                dialog.show();
                return;
            } else {
                return;
            }

            String valueOf = String.valueOf(this.quantity);
            String valueOf2 = String.valueOf(this.totalPrice);
        }
    }

    /**
     * Builds the UI in a fixed order. The binding must exist before setContentView and every view
     * write, and paymentMethods is parsed before the summary row and the sheet adapter read it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; setContentView on the next step attaches the root.
        ButtonLayoutBinding f = (ButtonLayoutBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_checkout, null, false);
        this.binding = f;

        ButtonLayoutBinding b = this.binding;
        setContentView(b.getRoot());
        this.remoteConfig = FirebaseRemoteConfig.getInstance();

        setupToolbar(this.cmsTextTwo.getSelect());
        ButtonLayoutBinding b1 = this.binding;
        b1.tvQuantity.setText(this.cmsTextTwo.getQuantity());

        ButtonLayoutBinding b3 = this.binding;
        b3.tvItem.setText(this.cmsTextTwo.getItem());

        ButtonLayoutBinding b4 = this.binding;
        b4.tvUnitPrice.setText(this.cmsTextThree.getUnit_price());

        ButtonLayoutBinding b5 = this.binding;
        b5.tvTotalPrice.setText(this.cmsTextThree.getTotal_price());

        // The sheet's content is inflated separately, so its RecyclerView is looked up in that
        // view, not in the binding.
        this.bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_paynow, null);

        // Parses only when the saved JSON is present and non-empty; otherwise paymentMethods stays
        // the empty list from its initializer.
        if (this.savedPaymentMethodsJson != null && !TextUtils.isEmpty(this.savedPaymentMethodsJson)) {
            this.paymentMethods = (ArrayList<ConfigResponse.Result.PaymentMethods>) new Gson().fromJson(this.savedPaymentMethodsJson, new CheckoutActivity$initView$1().getType());
        }
        ButtonLayoutBinding b6 = this.binding;
        TextView textView = b6.tvPaymentMethod;
        ArrayList<ConfigResponse.Result.PaymentMethods> paymentMethods = this.paymentMethods;
        // The summary row shows the first saved method. An empty list, a null list or a null first
        // entry leaves the text null.
        textView.setText(paymentMethods != null && !paymentMethods.isEmpty() && paymentMethods.get(0) != null ? paymentMethods.get(0).getPayment_method_name() : null);

        RequestManager requestBuilder = com.bumptech.glide.Glide.with(this);
        // The icon follows the same first-entry rule. A null model makes Glide show
        // ic_shortcutbutton, which serves here as both the placeholder and the error image.
        RequestBuilder request = requestBuilder.load(paymentMethods != null && !paymentMethods.isEmpty() && paymentMethods.get(0) != null ? paymentMethods.get(0).getImage() : null);
        request = (RequestBuilder) request.placeholder(R.drawable.ic_shortcutbutton);
        RequestBuilder request2 = (RequestBuilder) request.error(R.drawable.ic_shortcutbutton);
        ButtonLayoutBinding b8 = this.binding;
        request2.into(b8.ivIcon);

        RecyclerView recycler = (RecyclerView) inflate.findViewById(R.id.rvItems);
        // Vertical list (orientation 1), not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ArrayList<ConfigResponse.Result.PaymentMethods> paymentMethodList = this.paymentMethods;
        // PaymentMethodAdapter receives this activity as its click listener, so taps land in
        // onItemClick. A null list leaves the sheet without an adapter.
        recycler.setAdapter(paymentMethodList != null ? new PaymentMethodAdapter(this, paymentMethodList, this) : null);

        Dialog dialog = this.bottomSheetDialog;
        dialog.setContentView(inflate);
        Dialog dialog2 = this.bottomSheetDialog;
        // Touching outside the sheet closes it without a selection, so selectedPosition is left
        // unchanged.
        dialog2.setCanceledOnTouchOutside(true);
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("title");
            // String.valueOf on a missing extra yields the text "null", not an empty string;
            // voucherCode and type behave the same way.
            this.title = String.valueOf(stringExtra);
            // A missing "price" extra gives 0.0, so every total computed later is 0.0 too.
            this.unitPrice = getIntent().getDoubleExtra("price", DEFAULT_INT);
            String stringExtra2 = getIntent().getStringExtra("voucherCode");
            this.voucherCode = String.valueOf(stringExtra2);
            String stringExtra3 = getIntent().getStringExtra("type");
            this.type = String.valueOf(stringExtra3);
        }

        ButtonLayoutBinding b11 = this.binding;
        b11.tvTitle.setText(this.title);

        ButtonLayoutBinding b12 = this.binding;
        b12.tvTotal.setText("S$ " + UtilsKt.formatAmount(this.unitPrice));

        ButtonLayoutBinding b13 = this.binding;
        b13.tvPrice.setText("S$ " + UtilsKt.formatAmount(this.unitPrice));

        // With quantity 1 the total equals the unit price; for example, 12.5 shows "S$ " +
        // formatAmount(12.5) in both tvTotal and tvPrice.
        this.totalPrice = this.unitPrice;
        String.valueOf(this.totalPrice);

        ButtonLayoutBinding b14 = this.binding;
        // These four views all report to onClick, which tells them apart only by view id.
        b14.llFirst.setOnClickListener(this);

        ButtonLayoutBinding b15 = this.binding;
        b15.llThird.setOnClickListener(this);

        ButtonLayoutBinding b16 = this.binding;
        b16.btnPrimary.setOnClickListener(this);

        ButtonLayoutBinding b17 = this.binding;
        b17.llSecond.setOnClickListener(this);
    }

    /**
     * Called by the sheet adapter with the tapped index. position must be valid for
     * paymentMethods, or get throws. Only the name text changes; ivIcon keeps the image loaded in
     * onCreate.
     */
    @Override
    public final void onItemClick(@NonNull View view, int position) {
        this.selectedPosition = position;
        Dialog dialog = this.bottomSheetDialog;
        if (dialog.isShowing()) {
            Dialog dialog2 = this.bottomSheetDialog;
            dialog2.dismiss();
        }
        ButtonLayoutBinding b = this.binding;
        TextView textView = b.tvPaymentMethod;
        if (this.paymentMethods != null) {
            ConfigResponse.Result.PaymentMethods paymentMethods = this.paymentMethods.get(position);

            textView.setText((paymentMethods != null) ? paymentMethods.getPayment_method_name() : null);
        } else {
            textView.setText(null);
        }
    }

    /**
     * Tells the base activity which view-model class this screen uses.
     */
    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }
}
