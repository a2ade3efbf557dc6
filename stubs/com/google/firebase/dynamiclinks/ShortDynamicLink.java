// Stand-in for com.google.firebase:firebase-dynamic-links (ShortDynamicLink), which no registry
// serves: the short link made for a long one.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
