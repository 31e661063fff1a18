package app.metadata.query

import android.os.Parcel

object ParcelWriter {
    /** Writes the presence flag, then the value. */
    fun writeFlaggedInt(out: Parcel, flag: Int, value: Int) {
        out.writeInt(flag)
        out.writeInt(value)
    }
}
