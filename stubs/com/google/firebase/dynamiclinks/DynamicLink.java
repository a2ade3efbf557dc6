// Stand-in for com.google.firebase:firebase-dynamic-links (DynamicLink and its Builder), which no
// registry serves. Only the members the app calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public final class DynamicLink {
    private DynamicLink() {}

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private Uri longLink;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /** The long link set, or Uri.EMPTY when none was. */
        public Uri getLongLink() {
            return longLink == null ? Uri.EMPTY : longLink;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return links.shorten(longLink);
        }
    }
}
