package me.dravomex.conversation.bridenor.floatingwindow

import android.os.Parcel
import android.os.Parcelable
import app.floating.FloatingWindowArgs

// The raid room floating window's arguments as BrideNorFragment starts the window (the same as the window's
// own nested Args; codec.FragmentFactory takes either).
	/**
	 * Parcelable arguments for this window: only brideNorId is written, and it is read back as a
	 * single int.
	 */
	data class Args(val brideNorId: Int) : FloatingWindowArgs {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(brideNorId)
		}

		class ArgsCreator : Parcelable.Creator<Args> {
			override fun createFromParcel(parcel: Parcel): Args {
				return Args(parcel.readInt())
			}

			override fun newArray(size: Int): Array<Args?> {
				return arrayOfNulls(size)
			}
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
		}
	}
