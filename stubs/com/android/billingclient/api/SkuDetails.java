// Stand-in for the billing library's SkuDetails (only named as a type by the purchase flow).
package com.android.billingclient.api;

public final class SkuDetails {
}
