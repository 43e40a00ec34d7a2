// Stand-in: Firebase Crashlytics' report model of one thread of a crash event (not on the class path).
package z8;

public final class r_2 {
    public final String name;
    public final int importance;
    public final c0_2 frames;

    public r_2(String name, int importance, c0_2 frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
