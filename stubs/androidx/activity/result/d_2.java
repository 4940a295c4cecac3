// Stand-in for the ads SDK's FullScreenContentCallback (shrunk name d_2).
package androidx.activity.result;

import q2.AdError;

/** n clicked, o dismissed, q failed to show, r impression recorded, u shown. */
public abstract class d_2 {
    /**
     * Abstract here, unlike the SDK's FullScreenContentCallback, whose five event methods have
     * empty bodies to override at will.
     */
    public abstract void n();

    public abstract void o();

    public abstract void q(AdError error);

    public abstract void r();

    public abstract void u();
}
