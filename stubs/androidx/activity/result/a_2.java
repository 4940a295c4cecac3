// Stand-in for a shrunk library helper (androidx.activity.result.a_2): h(text) starts a StringBuilder with the text.
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder h(String text) {
        return new StringBuilder(text);
    }
}
