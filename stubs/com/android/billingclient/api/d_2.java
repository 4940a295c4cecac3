// Stand-in for the billing library's ProductDetails (shrunk name d_2).
package com.android.billingclient.api;

public final class d_2 {
    public final String c;
    public final String d;
    public final String f = "";
    public final String g = "";
    private final String packageName;
    private final a_2 offer;

    /** The product's one-time offer; its token is the product id (the catalogue has no other offers). */
    public d_2(String productId, String productType, String packageName) {
        // The library parses store JSON here; this takes the values straight from the arguments.
        this.c = productId;
        this.d = productType;
        this.packageName = packageName;
        this.offer = new a_2(productId);
    }

    public a_2 a() {
        return offer;
    }

    public String b() {
        return packageName;
    }

    /** Offer details: a is the offer token. */
    public static final class a_2 {
        public final String a;

        a_2(String offerToken) {
            this.a = offerToken;
        }
    }
}
