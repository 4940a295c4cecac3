// Stand-in for the ads SDK's AdRequest (shrunk name q2.e_2) and its Builder (e_2.a_2).
package q2;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
