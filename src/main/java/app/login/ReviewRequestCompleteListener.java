/*
 * Handles the result of a request for in-app review info. On success it launches the review flow
 * and hands the launch task to ReviewDisplayedListener, which later calls onDone(). On failure, or
 * when an exception is thrown, it records the problem in Crashlytics and calls onDone() at once,
 * so the caller is released on those paths as well.
 */
package app.login;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bribemex.ui.inAppReview.ReviewEventViewModel;

import listener.DoneListener;
import app.util3.Intrinsics;

public final class ReviewRequestCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final Activity activity;
    public final DoneListener inAppReviewListener;
    public final ReviewEventViewModel reviewEventViewModel;
    public final ReviewManager reviewManager;

    public ReviewRequestCompleteListener(ReviewManager reviewManager, Activity activity, DoneListener inAppReviewListener, ReviewEventViewModel reviewEventViewModel) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.inAppReviewListener = inAppReviewListener;
        this.reviewEventViewModel = reviewEventViewModel;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ReviewManager reviewManager = this.reviewManager;
        Activity activity = this.activity;
        DoneListener inAppReviewListener = this.inAppReviewListener;
        ReviewEventViewModel reviewEventViewModel = this.reviewEventViewModel;
        Intrinsics.checkNotNullParameter("$reviewManager", reviewManager);
        Intrinsics.checkNotNullParameter("$activity", activity);
        Intrinsics.checkNotNullParameter("$inAppReviewListener", inAppReviewListener);
        Intrinsics.checkNotNullParameter("$reviewEventViewModel", reviewEventViewModel);
        Intrinsics.checkNotNullParameter("request", task);
        try {
            // Without usable ReviewInfo, the failure goes to Crashlytics and onDone() is
            // called so the caller is not left waiting.
            if (!task.isSuccessful() || task.getResult() == null) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                // getException() is null when the task succeeded but returned a null result, so in
                // that case the log ends in null.
                crashlytics.log("In-App Review Failed: " + task.getException());
                inAppReviewListener.onDone();
                return;
            }
            // launchReviewFlow needs both the activity and the ReviewInfo this task produced.
            Task<Void> launchTask = reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
            Intrinsics.checkNotNullExpressionValue("reviewManager.launchRevi\u2026activity, request.result)", launchTask);
            // On this path, onDone() is called by ReviewDisplayedListener once the launch task
            // completes.
            launchTask.addOnCompleteListener(new ReviewDisplayedListener(activity, inAppReviewListener, reviewEventViewModel));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            inAppReviewListener.onDone();
        }
    }
}
