// Stand-in for the ads SDK's creator of AdInfoParcel (reads the fields u4.ParcelWriter writes).
package ads.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdInfoParcelCreator implements Parcelable.Creator<AdInfoParcel> {
    @Override
    public AdInfoParcel createFromParcel(Parcel parcel) {
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        String name = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // Any field other than 1 is read as a bundle, whereas the SDK's reader skips unknown
            // fields.
            if (field == 1) {
                name = parcel.readString();
            } else {
                extras = parcel.readBundle(ParcelUtils.classLoader);
            }
        }
        return new AdInfoParcel(name, extras);
    }

    @Override
    public AdInfoParcel[] newArray(int size) {
        return new AdInfoParcel[size];
    }
}
