// Stand-in for com.google.firebase:firebase-crashlytics (internal CrashlyticsReportWithSessionId),
// which no registry serves. A crash report written to a file, with the id of the session it
// belongs to. Only the members the app calls: c() the session id, b() the report file.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public final class CrashlyticsReportWithSessionId {
    private final String sessionId;
    private final File reportFile;

    public CrashlyticsReportWithSessionId(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    /** The id of the session the report belongs to. */
    public String c() {
        return sessionId;
    }

    /** The file the report is stored in. */
    public File b() {
        return reportFile;
    }
}
