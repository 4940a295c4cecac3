/*
 * Listens to a ValueAnimator and, on each frame, passes the current animated float value to o on
 * the behavior's i field.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import u4.f_2;

public final class BottomSheetSlideListener
implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetSlideListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        f_2 shapeDrawable = this.behavior.i;
        // Frames are skipped while i is null, so the animator can run before that field is set.
        if (shapeDrawable != null) {
            shapeDrawable.o(value);
        }
    }
}
