// Stand-in: Firebase Crashlytics' CrashlyticsReportWithSessionId under its shrunk name (not on Maven
// Central): c = getSessionId, b = getReportFile.
package x8;

import java.io.File;

public class c0_2 {
    private final String sessionId;
    private final File reportFile;

    public c0_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return reportFile;
    }
}
