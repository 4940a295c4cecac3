// Stand-in for the ads SDK's IMeasurementManager binder interface.
package ads.proxy;

import android.os.IInterface;

import m3.IObjectWrapper;

public interface IMeasurementManagerInterface extends IInterface {
    void registerEventListener(IObjectWrapper context, IMeasurementManager listener);
}
