// Stand-in for the ads SDK's BaseAdView (shrunk name q2.h_2). No real ads: loading records the request.
package q2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    /** The last request passed to a(...). */
    public e_2 request;

    public h_2(Context context) {
        super(context);
    }

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; no ad unit or size is kept.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    public void a(e_2 request) {
        this.request = request;
    }
}
