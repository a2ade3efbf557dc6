// Stand-in for com.google.firebase:firebase-crashlytics (internal.breadcrumbs.BreadcrumbHandler),
// which no registry serves: what a breadcrumb source hands each breadcrumb to.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
