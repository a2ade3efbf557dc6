/*
 * Shows the camera-access-denied message on the upload activity in response to a ListChanges
 * value. The text comes from the activity's cmsText when it is non-empty, and otherwise from the
 * app's bundled string resource.
 */
package app.upload;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.uploadReciept.UploadRecieptActivity;

import app.dispatch.ListChanges;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util3.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionHandler extends Lambda implements Function1 {
    public final UploadRecieptActivity activity;

    @Override
    public final Object invoke(Object obj) {
        boolean hasCustomMessage;
        ListChanges listChanges = (ListChanges) obj;
        Intrinsics.checkNotNullParameter("e", listChanges);
        // A CMS message of length zero counts as absent, so the resource string is used instead.
        if (this.activity.cmsText.getAccess_to_the_camera_was_denied_message().length() > 0) {
            hasCustomMessage = true;
        } else {
            hasCustomMessage = false;
        }
        String str;
        if (hasCustomMessage) {
            str = this.activity.cmsText.getAccess_to_the_camera_was_denied_message();
        } else {
            str = this.activity.getString(R.string.access_to_the_camera_was_denied_message);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.acces\u2026amera_was_denied_message)", str);
        }
        // hasRemoved and hasAdded are checked separately. A value with both shows the same dialog
        // twice, and one with neither shows nothing.
        if (listChanges.hasRemoved()) {
            BaseAppCompatActivity uploadRecieptActivity = this.activity;
            uploadRecieptActivity.showMessageDialog(uploadRecieptActivity, str);
        }
        if (listChanges.hasAdded()) {
            BaseAppCompatActivity uploadRecieptActivity2 = this.activity;
            uploadRecieptActivity2.showMessageDialog(uploadRecieptActivity2, str);
        }
        return Unit.INSTANCE;
    }

    public CameraPermissionHandler(UploadRecieptActivity uploadRecieptActivity) {
        super(1);
        this.activity = uploadRecieptActivity;
    }
}
