// Stand-in for the ads SDK's native ad image base (NativeAd.Image).
package s2;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAdBase {
    public abstract Drawable getDrawable();

    public abstract double getScale();

    public abstract Uri getUri();

    public abstract int getHeight();

    public abstract int getWidth();
}
