// Stand-in for Play services' safe-parcel writer: an object header with its length, then id-tagged fields.
package u4;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelWriter {
    /** Writes the header id and a length slot; returns the position after the slot. */
    public static int beginObjectHeader(Parcel parcel, int headerId) {
        parcel.writeInt(headerId);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int field, String value) {
        // Writes the bare id with no length; Play services packs id and length into one header.
        parcel.writeInt(field);
        parcel.writeString(value);
    }

    public static void writeBundle(Parcel parcel, int field, Bundle value) {
        parcel.writeInt(field);
        parcel.writeBundle(value);
    }
}
