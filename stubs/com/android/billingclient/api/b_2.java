// Stand-in for the billing library's BillingFlowParams (shrunk name b_2) and its nested parameter classes.
package com.android.billingclient.api;

import java.util.ArrayList;

import s3.z3_2;

public final class b_2 {
    public boolean a;
    public String b;
    public String c;
    public b_3 d;
    public z3_2 e;
    public ArrayList f;
    public boolean g;

    /** ProductDetailsParams: a the product, b its offer token. */
    public static final class a_2 {
        public final d_2 a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Builder of ProductDetailsParams. */
        public static final class a_3 {
            public d_2 a;
            public String b;
        }
    }

    /** SubscriptionUpdateParams: a old purchase token, b original external transaction id, c proration mode. */
    public static final class b_3 {
        public String a;
        public String b;
        public int c;
    }
}
