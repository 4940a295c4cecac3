// Stand-in for the ads SDK's ad error parcel (what q2.AdError travels as).
package v2;

import android.os.Parcel;
import android.os.Parcelable;

import q2.AdError;

public final class AdRequestParcel implements Parcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel) {
            return new AdRequestParcel(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };
    public final int code;
    public final String message;
    public final String domain;

    public AdRequestParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public AdError getRequest() {
        return new AdError(code, message, domain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
        parcel.writeString(domain);
    }
}
