/*
 * Starts the device camera so it captures a photo into a file created by the upload activity. On
 * invoke, the argument is only null-checked. It then builds a content URI through FileProvider,
 * using the package name plus ".provider" as authority, stores it in imageUri and launches the
 * camera for request code 1001.
 */
package app.upload;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.bribemex.ui.uploadReciept.UploadRecieptActivity;

import java.io.File;
import java.io.IOException;

import app.dispatch.ListChanges;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util3.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraLaunchAction extends Lambda implements Function1 {
    public final UploadRecieptActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter("it", (ListChanges) obj);
        UploadRecieptActivity uploadRecieptActivity = this.activity;
        int i = UploadRecieptActivity.RESULT_NONE;
        uploadRecieptActivity.getClass();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // When no app handles the image-capture intent, nothing is launched and Unit is returned.
        if (intent.resolveActivity(uploadRecieptActivity.getPackageManager()) != null) {
            // If creating the file throws, the camera is not launched.
            try {
                String authority = uploadRecieptActivity.getApplicationContext().getPackageName() + ".provider";
                File imageFile = uploadRecieptActivity.createImageFile();
                uploadRecieptActivity.imageUri = FileProvider.getUriForFile(uploadRecieptActivity, authority, imageFile);
            } catch (IOException e) {
                e.printStackTrace();
                return Unit.INSTANCE;
            }
            intent.putExtra("output", uploadRecieptActivity.imageUri);
            // Flag value 3 combines the read and write URI permission grants, so the camera app
            // may write into the provider URI.
            intent.setFlags(3);
            uploadRecieptActivity.startActivityForResult(intent, 1001);
        }
        return Unit.INSTANCE;
    }

    public CameraLaunchAction(UploadRecieptActivity uploadRecieptActivity) {
        super(1);
        this.activity = uploadRecieptActivity;
    }
}
