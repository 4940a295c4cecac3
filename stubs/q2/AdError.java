// Stand-in for the ads SDK's AdError (also seen as q2.a_2 and ads.AdFailure; callers point here).
package q2;

import v2.AdRequestParcel;

public class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public AdRequestParcel toErrorParcel() {
        return new AdRequestParcel(code, message, domain);
    }

    @Override
    public String toString() {
        return "AdError " + code + " (" + domain + "): " + message;
    }
}
