/*
 * Binder marker interface with no methods; AppMeasurementProxyStub implements it, and
 * MeasurementManagerProxy sends it as a listener.
 */
package ads.proxy;

import android.os.IInterface;

public interface IMeasurementManager extends IInterface {
}
