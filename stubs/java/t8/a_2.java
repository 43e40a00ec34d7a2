// Stand-in: a Firebase Crashlytics analytics holder under its shrunk name (not on Maven Central):
// a = the receiver it hands events on to.
package t8;

public class a_2 {
    public final v8.a_2 a;

    public a_2(v8.a_2 receiver) {
        this.a = receiver;
    }
}
