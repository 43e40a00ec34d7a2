// Stand-in: Firebase Crashlytics' SessionReportingCoordinator under its shrunk name (not on Maven
// Central); the report-sent lambda only names it.
package x8;

public class m0_2 {
}
