// Stand-in for Lottie's LottieAnimationView: an ImageView showing its still picture, no animation engine.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the animation (shrunk name e): here it only makes sure the view shows. */
    public void e() {
        setVisibility(View.VISIBLE);
    }
}
