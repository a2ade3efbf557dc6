/*
 * Full-screen blacklist wall. onCreate inflates the layout, requires six views, builds the binding
 * and fills the title, description and contact button from CMS text, falling back to string
 * resources when a text is empty. A tap on the close icon finishes the screen, and a tap on the
 * contact button opens ContactUsActivity. Both buttons share one lastClickTime, so a tap on either
 * within a second of an accepted tap on either is dropped. onResume reports the screen name
 * through the view model.
 */
package com.bribemex.ui.blackList;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.utils.UtilsKt;

import binding.ActivityBlackListBinding;

import app.util3.MiscUtils;
import app.util3.Intrinsics;

public final class BlackListActivity extends BaseAppCompatActivity<EmptyViewModel> implements View.OnClickListener {

    public ActivityBlackListBinding mBinding;

    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime. It starts at 0, so the
     * first tap passes once the device has been up for at least 1000 ms.
     */
    public long lastClickTime;

    /**
     * Read once per activity instance, when the object is constructed, before onCreate runs.
     */
    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_black_list, null, false);
        // i holds the id of the view being looked up, so the exception at the end can name
        // whichever view was missing.
        int i = R.id.btnContactUs;
        // Each lookup runs only if the one before it found its view. The first null falls through
        // to the throw with i still set to that id; for example, a missing ivLoginWall reaches the
        // throw with i equal to R.id.ivLoginWall.
        Button button = (Button) MiscUtils.findViewByIdDeep(inflate, R.id.btnContactUs);
        if (button != null) {
            i = R.id.ivClose;
            ImageView imageView = (ImageView) MiscUtils.findViewByIdDeep(inflate, R.id.ivClose);
            if (imageView != null) {
                i = R.id.ivLoginWall;
                // ivLoginWall and llBottom must exist for the screen to open, even though the
                // binding constructor receives neither of them.
                ImageView imageView2 = (ImageView) MiscUtils.findViewByIdDeep(inflate, R.id.ivLoginWall);
                if (imageView2 != null) {
                    i = R.id.llBottom;
                    LinearLayout linearLayout = (LinearLayout) MiscUtils.findViewByIdDeep(inflate, R.id.llBottom);
                    if (linearLayout != null) {
                        i = R.id.tvDescription;
                        TextView textView = (TextView) MiscUtils.findViewByIdDeep(inflate, R.id.tvDescription);
                        if (textView != null) {
                            i = R.id.tvTitle;
                            TextView textView2 = (TextView) MiscUtils.findViewByIdDeep(inflate, R.id.tvTitle);
                            if (textView2 != null) {
                                // The binding gets the root, the contact button, the close icon,
                                // the description and the title, and the later code reaches the
                                // views only through it.
                                this.mBinding = new ActivityBlackListBinding((RelativeLayout) inflate, button, imageView, textView, textView2);
                                setContentView((RelativeLayout) inflate);
                                // An empty CMS text selects the bundled string. The getter must
                                // not return null here, or the length() call throws.
                                if (this.cmsText.getBlacklist_wall_title().length() > 0) {
                                    ActivityBlackListBinding activityBlackListBinding = this.mBinding;
                                    if (activityBlackListBinding != null) {
                                        activityBlackListBinding.tvTitle.setText(this.cmsText.getBlacklist_wall_title());
                                    } else {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                } else {
                                    ActivityBlackListBinding activityBlackListBinding2 = this.mBinding;
                                    if (activityBlackListBinding2 != null) {
                                        activityBlackListBinding2.tvTitle.setText(getString(R.string.blacklist_title));
                                    } else {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                }
                                if (this.cmsText.getBlacklist_wall_description().length() > 0) {
                                    ActivityBlackListBinding activityBlackListBinding3 = this.mBinding;
                                    if (activityBlackListBinding3 != null) {
                                        activityBlackListBinding3.tvDescription.setText(this.cmsText.getBlacklist_wall_description());
                                    } else {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                } else {
                                    ActivityBlackListBinding activityBlackListBinding4 = this.mBinding;
                                    if (activityBlackListBinding4 != null) {
                                        activityBlackListBinding4.tvDescription.setText(getString(R.string.blacklist_description));
                                    } else {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                }
                                if (this.cmsText.getContact_us().length() > 0) {
                                    ActivityBlackListBinding activityBlackListBinding5 = this.mBinding;
                                    if (activityBlackListBinding5 != null) {
                                        activityBlackListBinding5.btnContactUs.setText(this.cmsText.getContact_us());
                                    } else {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                } else {
                                    ActivityBlackListBinding activityBlackListBinding6 = this.mBinding;
                                    if (activityBlackListBinding6 != null) {
                                        activityBlackListBinding6.btnContactUs.setText(getString(R.string.contact_us));
                                    } else {
                                        Intrinsics.l("mBinding");
                                        throw null;
                                    }
                                }
                                // Listeners are attached only after the texts are set. Both views
                                // route to this activity's onClick, which tells them apart by id.
                                ActivityBlackListBinding activityBlackListBinding7 = this.mBinding;
                                if (activityBlackListBinding7 == null) {
                                    Intrinsics.l("mBinding");
                                    throw null;
                                }
                                activityBlackListBinding7.ivClose.setOnClickListener(this);
                                ActivityBlackListBinding activityBlackListBinding8 = this.mBinding;
                                if (activityBlackListBinding8 == null) {
                                    Intrinsics.l("mBinding");
                                    throw null;
                                }
                                activityBlackListBinding8.btnContactUs.setOnClickListener(this);
                                // Returning here skips the throw below, which is reached only when
                                // a lookup returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name, such as package:id/tvTitle, so the message
        // says exactly which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // Clicks within one second of the previous one are ignored
        boolean clickedTooSoon = true;
        if (viewId == null || viewId.intValue() != R.id.btnContactUs) {
            if (viewId != null && viewId.intValue() == R.id.ivClose) {
                // Example: with lastClickTime at 5000 and the clock at 5600, the gap of 600 is
                // under 1000, so the tap is dropped and lastClickTime stays 5000. At 6000 the gap
                // is exactly 1000 and the tap passes.
                if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                    clickedTooSoon = false;
                }
                if (!clickedTooSoon) {
                    // Only accepted taps update the time, so a burst of rapid taps cannot keep
                    // pushing the one-second window forward.
                    this.lastClickTime = SystemClock.elapsedRealtime();
                    finish();
                    return;
                }
                return;
            }
            return;
        }
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
            clickedTooSoon = false;
        }
        if (!clickedTooSoon) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            // Unlike the close branch, this branch does not call finish, so going back from the
            // contact screen returns to this wall.
            Intent intent = new Intent(this, ContactUsActivity.class);
            intent.putExtra("isFrom", "isLogin");
            intent.putExtra("isFromMall", false);
            startActivity(intent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because this runs on every resume, trackScreen is called again each time the user comes
        // back from the contact screen.
        getViewModel().trackScreen("Screen_Wall_Blacklisted");
    }
}
