// Alias: a library type under a shrunk name, the target of p2_2's kind 6 (a library lambda nothing
// in this source creates). Only the member that lambda calls.
package controls;

public interface ModeController {
    void setMode(int mode);
}
