// Stand-in for Material's Chip (shrunk field names r, v, w).
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public ChipDrawable r;
    public OnCheckedChangeListener v;
    public StateListener w;

    public interface StateListener {
        void onCheckedStateChanged();
    }

    public Chip(Context context) {
        super(context);
    }
}
