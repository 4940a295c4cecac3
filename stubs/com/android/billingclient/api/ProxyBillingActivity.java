// Stand-in for the billing library's ProxyBillingActivity: a plain Activity.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
