// Stand-in for the ads SDK's LoadAdError (shrunk name q2.i_2).
package q2;

public final class i_2 extends AdError {
    public i_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
