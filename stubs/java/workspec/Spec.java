// Stand-in: WorkManager's WorkSpec under a renamed name: a work id and whether its work has
// constraints to track (needsTracking() = hasConstraints()).
package workspec;

public final class Spec {
    public final String id;
    public final boolean constrained;

    public Spec(String id, boolean constrained) {
        this.id = id;
        this.constrained = constrained;
    }

    public boolean needsTracking() { return constrained; }
}
