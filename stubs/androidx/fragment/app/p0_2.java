// Stand-in for a fragment library singleton (shrunk name androidx.fragment.app.p0_2, instance n).
package androidx.fragment.app;

public class p0_2 {
    public static final p0_2 n = new p0_2();
}
