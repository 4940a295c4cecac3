/*
 * Carries a name and a Bundle of extras across a Binder boundary. writeToParcel opens an object
 * header, writes the name as field 1 and the extras as field 2, then closes the header so the
 * reader can tell where the object ends.
 */
package ads.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import i3.ParcelableBase;
import u4.ParcelWriter;

public final class AdInfoParcel extends ParcelableBase {
    public static final Parcelable.Creator<AdInfoParcel> CREATOR = new AdInfoParcelCreator();
    public final Bundle extras;
    public final String name;

    public AdInfoParcel(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
