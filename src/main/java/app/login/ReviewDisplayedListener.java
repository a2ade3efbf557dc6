/*
 * Final step of the in-app review chain. ReviewRequestCompleteListener attaches it to the launch
 * task; when the task completes, it records a REVIEW_DISPLAYED event through the view model and
 * then signals the caller through onDone().
 */
package app.login;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bribemex.ui.inAppReview.ReviewEventViewModel;

import listener.DoneListener;
import app.util3.Intrinsics;
import voucher.types.TrackingAction;

public final class ReviewDisplayedListener implements OnCompleteListener {
    public final Activity activity;
    public final DoneListener inAppReviewListener;
    public final ReviewEventViewModel reviewEventViewModel;

    /**
     * Holds what onComplete needs: the activity the event is sent for, the view model, and the
     * listener to release.
     */
    public ReviewDisplayedListener(Activity activity, DoneListener inAppReviewListener, ReviewEventViewModel reviewEventViewModel) {
        this.reviewEventViewModel = reviewEventViewModel;
        this.activity = activity;
        this.inAppReviewListener = inAppReviewListener;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewEventViewModel reviewEventViewModel = this.reviewEventViewModel;
        Activity activity = this.activity;
        DoneListener inAppReviewListener = this.inAppReviewListener;
        Intrinsics.checkNotNullParameter("$reviewEventViewModel", reviewEventViewModel);
        Intrinsics.checkNotNullParameter("$activity", activity);
        Intrinsics.checkNotNullParameter("$inAppReviewListener", inAppReviewListener);
        Intrinsics.checkNotNullParameter("it", task);
        // The task is never inspected, so REVIEW_DISPLAYED is sent and onDone() is called
        // whatever the launch outcome.
        reviewEventViewModel.sendReviewEvent(activity, TrackingAction.REVIEW_DISPLAYED.getAction(), false);
        // onDone() runs after the event is sent, so the caller resumes only once tracking has been
        // requested.
        inAppReviewListener.onDone();
    }
}
