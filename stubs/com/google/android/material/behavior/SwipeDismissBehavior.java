// Stand-in for Material's SwipeDismissBehavior (shrunk names: s = can swipe-dismiss, d = swipe direction).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int d;

    public boolean s(View view) {
        return true;
    }
}
