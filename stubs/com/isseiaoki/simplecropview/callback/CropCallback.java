// Stand-in for com.isseiaoki:simplecropview (callback.CropCallback), which no registry serves:
// handed, on the main thread, the bitmap that CropImageView.cropAsync cut out.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
