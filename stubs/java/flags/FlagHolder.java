// Alias: a library type under a shrunk name, the target of p2_2's kind 4 (a library lambda nothing
// in this source creates). Only the member that lambda sets.
package flags;

public class FlagHolder {
    public boolean flag;
}
