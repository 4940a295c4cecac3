// Stand-in for the billing library's BillingResult (shrunk name c_2): a response code and a debug message.
package com.android.billingclient.api;

public final class c_2 {
    public int a;
    public String b;
}
