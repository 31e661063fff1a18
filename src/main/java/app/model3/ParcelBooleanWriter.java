/*
 * Writes a Boolean to a Parcel as the int tag m followed by 1 for true or 0 for false; a null
 * value throws NullPointerException when unboxed.
 */
package app.model3;

import android.os.Parcel;

public final class ParcelBooleanWriter {

    public static void writeBoolean(Parcel parcel, int m, Boolean value) {
        parcel.writeInt(m);
        parcel.writeInt(value ? 1 : 0);
    }
}
