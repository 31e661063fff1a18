/*
 * Holds an optional prefix and postfix, each a LocalizedResource, in a form that kotlinx can
 * serialize and that can be passed as an Android Parcelable. Each field is written as an int
 * presence flag followed by its own parcel data, and the creator reads them back in the same
 * order.
 */
package me.dravomex.metadata

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NameModifier(
  val prefix: LocalizedResource? = null,
  val postfix: LocalizedResource? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Flag 0 means null with nothing after it; flag 1 means the resource's data follows.
    if (prefix == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      prefix.writeToParcel(out, flags)
    }
    if (postfix == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      postfix.writeToParcel(out, flags)
    }
  }

  class NameModifierCreator : Parcelable.Creator<NameModifier> {
    /**
     * Prefix is read first, then postfix, matching the write order.
     */
    override fun createFromParcel(parcel: Parcel): NameModifier = NameModifier(
      if (parcel.readInt() == 0) null else LocalizedResource.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else LocalizedResource.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<NameModifier?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NameModifier> = NameModifierCreator()
  }
}
