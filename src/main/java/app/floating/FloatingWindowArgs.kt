/*
 * Marker for the Parcelable argument types a floating window can receive.
 */
package app.floating

import android.os.Parcelable

interface FloatingWindowArgs : Parcelable
