package com.bribemex;

import android.content.Context;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Play's in-app review flow, which needs the Play Store app: the review manager the
 * app creates is Play's own FakeReviewManager (its request and launch complete at once).
 */
@Implements(ReviewManagerFactory.class)
public class PlayReviewStandIn {
    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
