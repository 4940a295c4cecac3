// Stand-in for the ads SDK's banner AdView: a plain view, also inflatable from layout XML.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import q2.h_2;

public final class AdView extends h_2 {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
