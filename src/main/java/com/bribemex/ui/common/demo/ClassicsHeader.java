/*
 * Draws a 36 dp loading indicator centred in the header and drives it from the pull callbacks. It
 * starts hidden, becomes visible with alpha equal to the pull fraction while the content is
 * dragged, is fully opaque and shown while refreshing, and is hidden when finished.
 */
package com.bribemex.ui.common.demo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.feo.bribemex.prd.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.scroll.ScrollHelper;
import app.scrollcore.ScrollContainer;
import app.scrollparts.HeaderMarker;

/**
 * The default header of SmartRefreshLayout: a loading indicator (id progressIndicator) that fades
 * in as the content is pulled down and spins while the refresh runs.
 */
public class ClassicsHeader extends ScrollContainer implements HeaderMarker {
    public final AVLoadingIndicatorView progressIndicator;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressIndicator = new AVLoadingIndicatorView(context);
        progressIndicator.setId(R.id.progressIndicator);
        int size = ScrollHelper.dpToPx(36);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(progressIndicator, params);
        progressIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMoving(float percent) {
        // Example: percent 0.5 shows it at half alpha; 1.3, a pull past the header, clamps alpha
        // to 1; 0 hides it.
        progressIndicator.setVisibility(percent > 0 ? View.VISIBLE : View.INVISIBLE);
        progressIndicator.setAlpha(Math.min(1f, percent));
    }

    @Override
    public void onRefreshing() {
        // Alpha is reset to 1 because the last onMoving call may have left it lower.
        progressIndicator.setAlpha(1f);
        progressIndicator.show();
    }

    @Override
    public void onFinished() {
        progressIndicator.hide();
    }
}
