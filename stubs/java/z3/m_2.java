// Stand-in: datatransport's Uploader under its shrunk name (not on Maven Central): i = its client
// health metrics store, whose e = resetClientMetrics.
package z3;

public class m_2 {
    public final MetricsStore i;

    public m_2(MetricsStore store) {
        this.i = store;
    }

    public interface MetricsStore {
        void e();
    }
}
