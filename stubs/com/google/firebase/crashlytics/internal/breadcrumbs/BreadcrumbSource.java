// Stand-in for com.google.firebase:firebase-crashlytics (internal.breadcrumbs.BreadcrumbSource),
// which no registry serves.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
