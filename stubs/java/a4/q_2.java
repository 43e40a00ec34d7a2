// Stand-in: the parts of datatransport's SQLiteEventStore that its cursor lambdas name (not on the
// class path): t = the protobuf encoding, a_2 = its Function, b_2 = an event metadata pair.
package a4;

public final class q_2 {
    public static final q3.b_2 t = new q3.b_2("proto");

    private q_2() {}

    public interface a_2 {
        Object apply(Object input);
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }
    }
}
