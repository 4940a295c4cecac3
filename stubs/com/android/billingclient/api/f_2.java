// Stand-in for the billing library's table of fixed BillingResults (shrunk name f_2).
package com.android.billingclient.api;

public final class f_2 {
    public static final c_2 b = result(-2, "Client does not support acknowledging purchases.");
    public static final c_2 c = result(3, "Billing service unavailable on device.");
    public static final c_2 d = result(5, "Client is already in the process of connecting to billing service.");
    public static final c_2 e = result(5, "Product type must be provided.");
    public static final c_2 f = result(-2, "Client does not support extra params.");
    public static final c_2 g = result(5, "Invalid purchase token.");
    public static final c_2 i = result(0, "");
    public static final c_2 j = result(-1, "Service connection is disconnected.");
    public static final c_2 k = result(-3, "Timeout communicating with service.");
    public static final c_2 l = result(-2, "Client does not support subscriptions.");
    public static final c_2 n = result(-2, "Client does not support multi-item purchases.");
    public static final c_2 o = result(-2, "Client does not support offer_id_token.");
    public static final c_2 p = result(-2, "Client does not support ProductDetails.");

    private static c_2 result(int code, String message) {
        c_2 result = new c_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
