// Stand-in for Material's ChipDrawable (getOutline from ShapeDrawable).
package com.google.android.material.chip;

import android.graphics.drawable.ShapeDrawable;

public class ChipDrawable extends ShapeDrawable {
}
