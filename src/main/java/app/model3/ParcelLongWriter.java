/*
 * Writes a Long to a Parcel as the int tag m followed by the long value itself; a null value
 * throws NullPointerException when unboxed.
 */
package app.model3;

import android.os.Parcel;

public final class ParcelLongWriter {

    public static void writeLong(Parcel parcel, int m, Long value) {
        parcel.writeInt(m);
        parcel.writeLong(value);
    }
}
