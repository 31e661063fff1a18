/*
 * Reads one Parcelable from the parcel with the given creator, appends it to res, and returns
 * position advanced by g, so a caller stepping through items can pass the result back as the next
 * position.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListReader {

    public static int readItem(Parcelable.Creator creator, Parcel parcel, ArrayList res, int position, int g) {
        res.add(creator.createFromParcel(parcel));
        return position + g;
    }
}
