// Stand-in for com.google.firebase:firebase-crashlytics (internal.breadcrumbs.DisabledBreadcrumbSource),
// which no registry serves: the source in use while analytics is unavailable; it takes handlers
// and never hands them a breadcrumb.
package com.google.firebase.crashlytics.internal.breadcrumbs;

import com.google.firebase.crashlytics.internal.Logger;

public class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        Logger.b.b("Could not register handler for breadcrumbs events.", null);
    }
}
