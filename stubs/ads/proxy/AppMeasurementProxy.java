// Stand-in for the ads SDK's measurement proxy (the one subclass of AppMeasurementProxyStub).
package ads.proxy;

import i1.Context;

public final class AppMeasurementProxy extends AppMeasurementProxyStub {
    public final Context context;

    public AppMeasurementProxy(Context context) {
        this.context = context;
    }
}
