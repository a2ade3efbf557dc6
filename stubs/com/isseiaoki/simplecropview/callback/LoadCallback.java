// Stand-in for com.isseiaoki:simplecropview (callback.LoadCallback), which no registry serves:
// told on the main thread whether CropImageView.loadAsync loaded the image.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
