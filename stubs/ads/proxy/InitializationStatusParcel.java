// Stand-in for the ads SDK's per-adapter initialisation status parcel.
package ads.proxy;

import android.os.Parcel;
import android.os.Parcelable;

public final class InitializationStatusParcel implements Parcelable {
    public static final Parcelable.Creator<InitializationStatusParcel> CREATOR = new Parcelable.Creator<>() {
        @Override
        public InitializationStatusParcel createFromParcel(Parcel parcel) {
            return new InitializationStatusParcel(parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public InitializationStatusParcel[] newArray(int size) {
            return new InitializationStatusParcel[size];
        }
    };
    public final String adapter;
    public final boolean ready;

    public InitializationStatusParcel(String adapter, boolean ready) {
        this.adapter = adapter;
        this.ready = ready;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only name and flag are written; the SDK's status parcel also carries a latency and a
     * description.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(adapter);
        parcel.writeInt(ready ? 1 : 0);
    }
}
