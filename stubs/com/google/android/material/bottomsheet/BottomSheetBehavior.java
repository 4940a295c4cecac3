// Stand-in for Material's BottomSheetBehavior (shrunk field i: the sheet's shape drawable).
package com.google.android.material.bottomsheet;

import u4.f_2;

public class BottomSheetBehavior {
    public f_2 i;
}
