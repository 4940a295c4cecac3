// Stand-in for the ads SDK's request configuration parcel handed to the ads manager.
package ads;

import adconfig.RequestSettings;

public final class RequestConfigParcel {
    /**
     * The settings are ignored, unlike the SDK's parcel, which carries their values.
     */
    public RequestConfigParcel(RequestSettings settings) {
    }
}
