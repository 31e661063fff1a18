/*
 * Wraps one int and parcels it as SafeParcelable field 1; CREATOR handles the reverse direction.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "BarcodeScannerOptionsParcelCreator")
public class BarcodeScannerOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BarcodeScannerOptionsParcel> CREATOR =
            new BarcodeScannerOptionsParcelCreator();
    @SafeParcelable.Field(id = 1)
    public final int flags;

    @SafeParcelable.Constructor
    public BarcodeScannerOptionsParcel(@SafeParcelable.Param(id = 1) int flags) {
        this.flags = flags;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs to record the
        // object's length, so every field write must sit between the two calls; the id 1 matches
        // the @Field and @Param ids. The flags argument of this method is the write flag, not
        // this.flags.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.flags);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
