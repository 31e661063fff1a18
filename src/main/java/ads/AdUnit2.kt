/*
 * Resolves the ad unit ID and placement ID for each ad slot, where every slot is a singleton
 * object in a sealed Parcelable hierarchy. Fixed objects return constant strings. Dispatching
 * objects pick a fixed object, the test unit or nothing from AppState.currentApp.ordinal on every
 * call, then forward the same getter to it. The test unit answers only while
 * AppState.isFirstLaunch is true and throws otherwise, and nothing is cached, so results follow
 * AppState as it changes. Every object parcels as one int marker, and each creator reads that int
 * back and returns the same singleton, so object identity survives a trip through a Parcel.
 */
package ads

import android.os.Parcel
import android.os.Parcelable
import app.core2.AppState

/**
 * Base of all ad slots; being sealed, a when over AdUnit2 can be exhaustive. Both getters default
 * to null, and each object overrides what it supplies.
 */
@Suppress("unused")
sealed class AdUnit2 : Parcelable {

    // Default ad units for testing
    object TestAdUnit : AdUnit2() {
        /**
         * This object has no placement override, so its getPlacementId returns the base null. The
         * ad unit ID comes back only while AppState.isFirstLaunch holds; otherwise the call
         * throws.
         */
        override fun getAdUnitId(): String? {
            // The flag is read on each call, so a caller that got the ID once can get an exception
            // later if the flag has turned false in between.
            if (AppState.isFirstLaunch) return "ca-app-pub-3940256099942544/5224354917"
            // error() throws IllegalStateException with this message; nothing here catches it, so
            // it reaches whoever asked, including DispatchingAdUnitA when the ordinal is 4.
            error("Test ads are not available for release builds")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TestAdUnit> = ParcelCreator()
        /**
         * Rebuilds TestAdUnit from a parcel; the object carries no state, so there is nothing to
         * restore beyond the marker.
         */
        class ParcelCreator : Parcelable.Creator<TestAdUnit> {
            override fun createFromParcel(parcel: Parcel): TestAdUnit {
                // Consumes the int written by writeToParcel and ignores its value; without this
                // read, the next read from the same parcel would pick up this marker instead of
                // its own data.
                parcel.readInt()
                // Returns the existing singleton rather than a new instance, so identity checks
                // against TestAdUnit still hold after unparcelling.
                return TestAdUnit
            }

            // Gives an array of size slots, all null, for Parcel to fill.
            override fun newArray(size: Int): Array<TestAdUnit?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * 0 means the parcelled form holds no file descriptors.
         */
        override fun describeContents(): Int = 0
        /**
         * Writes the constant marker 1 regardless of flags; its value is never checked on read,
         * but this write and the read in createFromParcel must stay paired.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    // Dispatching ad units
    // Each one picks a fixed ad unit by the ordinal of the current app
    object DispatchingAdUnitA : AdUnit2() {
        /**
         * Looks up the fixed unit for the current app ordinal and returns its ID; for example
         * ordinal 1 selects FixedAdUnit3 and returns that object's constant. Ordinal 4 routes to
         * TestAdUnit, so the result there depends on AppState.isFirstLaunch, and any ordinal above
         * 4 throws NoWhenBranchMatchedException.
         */
        override fun getAdUnitId(): String? =
            when (AppState.currentApp.ordinal) {
                // The fixed numbering does not track the ordinal: 0 picks FixedAdUnit1, 1 picks
                // FixedAdUnit3, 2 picks FixedAdUnit2 and 3 picks FixedAdUnit4; B and C cross
                // ordinals 1 and 2 the same way.
                0 -> FixedAdUnit1
                1 -> FixedAdUnit3
                2 -> FixedAdUnit2
                3 -> FixedAdUnit4
                // TestAdUnit is the only non-fixed target that appears in any dispatch table here.
                4 -> TestAdUnit
                else -> throw NoWhenBranchMatchedException()
            }.getAdUnitId()

        /**
         * Repeats the table from getAdUnitId, so an edit to one mapping must be made in both or
         * the ID and placement would come from different units. Ordinal 4 yields null here,
         * because TestAdUnit keeps the base getPlacementId.
         */
        override fun getPlacementId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit1
                1 -> FixedAdUnit3
                2 -> FixedAdUnit2
                3 -> FixedAdUnit4
                4 -> TestAdUnit
                else -> throw NoWhenBranchMatchedException()
            }.getPlacementId()

        /**
         * Same static creator setup as TestAdUnit, resolving to DispatchingAdUnitA.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DispatchingAdUnitA> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<DispatchingAdUnitA> {
            override fun createFromParcel(parcel: Parcel): DispatchingAdUnitA {
                // The dispatcher stores no chosen unit, so after unparcelling it resolves from
                // AppState again on each call, possibly to a different fixed unit if the current
                // app has changed.
                parcel.readInt()
                return DispatchingAdUnitA
            }

            override fun newArray(size: Int): Array<DispatchingAdUnitA?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    /**
     * Every ordinal from 0 to 4 maps to a fixed unit, so unlike A, D, E and F this dispatcher
     * returns non-null IDs and placements for all of them.
     */
    object DispatchingAdUnitB: AdUnit2() {
        /**
         * Example: ordinal 3 selects FixedAdUnit8; ordinal 4 selects FixedAdUnit9, which no other
         * dispatcher uses.
         */
        override fun getAdUnitId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit5
                1 -> FixedAdUnit7
                2 -> FixedAdUnit6
                3 -> FixedAdUnit8
                4 -> FixedAdUnit9
                else -> throw NoWhenBranchMatchedException()
            }.getAdUnitId()

        /**
         * Must list the same units in the same order as getAdUnitId above.
         */
        override fun getPlacementId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit5
                1 -> FixedAdUnit7
                2 -> FixedAdUnit6
                3 -> FixedAdUnit8
                4 -> FixedAdUnit9
                else -> throw NoWhenBranchMatchedException()
            }.getPlacementId()

        @JvmField
        val CREATOR: Parcelable.Creator<DispatchingAdUnitB> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<DispatchingAdUnitB> {
            override fun createFromParcel(parcel: Parcel): DispatchingAdUnitB {
                // Reads and drops the marker, then hands back the singleton, as in the other
                // creators.
                parcel.readInt()
                return DispatchingAdUnitB
            }

            override fun newArray(size: Int): Array<DispatchingAdUnitB?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    /**
     * Routes app ordinals 0 to 4 to FixedAdUnit10 through FixedAdUnit14, with the same crossing of
     * ordinals 1 and 2 as A and B.
     */
    object DispatchingAdUnitC : AdUnit2() {
        /**
         * Example: ordinal 2 selects FixedAdUnit11 and returns its ID.
         */
        override fun getAdUnitId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit10
                1 -> FixedAdUnit12
                2 -> FixedAdUnit11
                3 -> FixedAdUnit13
                4 -> FixedAdUnit14
                else -> throw NoWhenBranchMatchedException()
            }.getAdUnitId()

        /**
         * Kept in step with getAdUnitId; a missed edit here splits the ID and placement across two
         * units.
         */
        override fun getPlacementId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit10
                1 -> FixedAdUnit12
                2 -> FixedAdUnit11
                3 -> FixedAdUnit13
                4 -> FixedAdUnit14
                else -> throw NoWhenBranchMatchedException()
            }.getPlacementId()

        /**
         * Each object declares its own CREATOR because the Parcelable lookup is per concrete
         * class; an object without one could not be unparcelled.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DispatchingAdUnitC> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<DispatchingAdUnitC> {
            override fun createFromParcel(parcel: Parcel): DispatchingAdUnitC {
                parcel.readInt()
                return DispatchingAdUnitC
            }

            override fun newArray(size: Int): Array<DispatchingAdUnitC?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    /**
     * Only ordinals 0 and 4 have a unit here; ordinals 1 to 3 resolve to no slot at all.
     */
    object DispatchingAdUnitD : AdUnit2() {
        override fun getAdUnitId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit15
                // A null branch makes the when value null, and the ?. call below then returns null
                // without touching any unit.
                1 -> null
                2 -> null
                3 -> null
                4 -> FixedAdUnit16
                else -> throw NoWhenBranchMatchedException()
            }?.getAdUnitId()

        /**
         * Same table as getAdUnitId. The safe call again turns ordinals 1 to 3 into a null
         * placement, while an ordinal above 4 still throws, because the throw happens inside the
         * when before the safe call is reached.
         */
        override fun getPlacementId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit15
                1 -> null
                2 -> null
                3 -> null
                4 -> FixedAdUnit16
                else -> throw NoWhenBranchMatchedException()
            }?.getPlacementId()

        @JvmField
        val CREATOR: Parcelable.Creator<DispatchingAdUnitD> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<DispatchingAdUnitD> {
            override fun createFromParcel(parcel: Parcel): DispatchingAdUnitD {
                parcel.readInt()
                return DispatchingAdUnitD
            }

            override fun newArray(size: Int): Array<DispatchingAdUnitD?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        /**
         * Marker write paired with the readInt in createFromParcel above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    /**
     * Only ordinals 0 and 2 resolve, to FixedAdUnit17 and FixedAdUnit18; ordinals 1, 3 and 4 give
     * null from both getters.
     */
    object DispatchingAdUnitE : AdUnit2() {
        override fun getAdUnitId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit17
                1 -> null
                // Ordinal 2 selects FixedAdUnit18, whose getters return its constants.
                2 -> FixedAdUnit18
                3 -> null
                4 -> null
                else -> throw NoWhenBranchMatchedException()
            }?.getAdUnitId()

        /**
         * Mirrors getAdUnitId entry for entry, including the three null ordinals.
         */
        override fun getPlacementId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit17
                1 -> null
                2 -> FixedAdUnit18
                3 -> null
                4 -> null
                else -> throw NoWhenBranchMatchedException()
            }?.getPlacementId()

        /**
         * Backed by FallbackParcelCreator, which behaves exactly like the ParcelCreator classes of
         * the other objects; only the class name differs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DispatchingAdUnitE> = FallbackParcelCreator()
        class FallbackParcelCreator : Parcelable.Creator<DispatchingAdUnitE> {
            override fun createFromParcel(parcel: Parcel): DispatchingAdUnitE {
                // Drops the marker so the parcel position lines up with what writeToParcel wrote.
                parcel.readInt()
                return DispatchingAdUnitE
            }

            override fun newArray(size: Int): Array<DispatchingAdUnitE?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    /**
     * Same shape as D: ordinal 0 gives FixedAdUnit19, ordinal 4 gives FixedAdUnit20, and ordinals
     * 1 to 3 give null.
     */
    object DispatchingAdUnitF : AdUnit2() {
        override fun getAdUnitId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit19
                1 -> null
                2 -> null
                3 -> null
                4 -> FixedAdUnit20
                else -> throw NoWhenBranchMatchedException()
            }?.getAdUnitId()

        /**
         * Keep the null entries aligned with getAdUnitId, so that a slot never yields a placement
         * without an ID.
         */
        override fun getPlacementId(): String? =
            when (AppState.currentApp.ordinal) {
                0 -> FixedAdUnit19
                1 -> null
                2 -> null
                3 -> null
                4 -> FixedAdUnit20
                else -> throw NoWhenBranchMatchedException()
            }?.getPlacementId()

        @JvmField
        val CREATOR: Parcelable.Creator<DispatchingAdUnitF> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<DispatchingAdUnitF> {
            override fun createFromParcel(parcel: Parcel): DispatchingAdUnitF {
                parcel.readInt()
                return DispatchingAdUnitF
            }

            override fun newArray(size: Int): Array<DispatchingAdUnitF?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }


    // Fixed ad units
    object FixedAdUnit1 : AdUnit2() {
        /**
         * Constant ID, returned by DispatchingAdUnitA for ordinal 0.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-1>"
        /**
         * Constant placement for the same slot; both strings are returned as they are, with no
         * lookup.
         */
        override fun getPlacementId(): String? = "<placement-id-1>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit1> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit1> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit1 {
                parcel.readInt()
                return FixedAdUnit1
            }

            override fun newArray(size: Int): Array<FixedAdUnit1?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Fixed units parcel the same marker as the dispatchers; the constant strings are not
            // written, since the creator returns the singleton that already holds them.
            out.writeInt(1)
        }
    }
    object FixedAdUnit5 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitB for ordinal 0.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-5>"
        override fun getPlacementId(): String? = "<placement-id-5>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit5> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit5> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit5 {
                parcel.readInt()
                return FixedAdUnit5
            }

            override fun newArray(size: Int): Array<FixedAdUnit5?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit10 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitC for ordinal 0.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-10>"
        override fun getPlacementId(): String? = "<placement-id-10>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit10> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit10> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit10 {
                parcel.readInt()
                return FixedAdUnit10
            }

            override fun newArray(size: Int): Array<FixedAdUnit10?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit15 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitD for ordinal 0.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-15>"
        override fun getPlacementId(): String? = "<placement-id-15>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit15> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit15> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit15 {
                parcel.readInt()
                return FixedAdUnit15
            }

            override fun newArray(size: Int): Array<FixedAdUnit15?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit19 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitF for ordinal 0.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-19>"
        override fun getPlacementId(): String? = "<placement-id-19>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit19> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit19> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit19 {
                parcel.readInt()
                return FixedAdUnit19
            }

            override fun newArray(size: Int): Array<FixedAdUnit19?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object FixedAdUnit2 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitA for ordinal 2, not ordinal 1 as the number might suggest.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-2>"
        override fun getPlacementId(): String? = "<placement-id-2>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit2> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit2> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit2 {
                parcel.readInt()
                return FixedAdUnit2
            }

            override fun newArray(size: Int): Array<FixedAdUnit2?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit6 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitB for ordinal 2.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-6>"
        override fun getPlacementId(): String? = "<placement-id-6>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit6> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit6> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit6 {
                parcel.readInt()
                return FixedAdUnit6
            }

            override fun newArray(size: Int): Array<FixedAdUnit6?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit11 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitC for ordinal 2.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-11>"
        override fun getPlacementId(): String? = "<placement-id-11>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit11> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit11> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit11 {
                parcel.readInt()
                return FixedAdUnit11
            }

            override fun newArray(size: Int): Array<FixedAdUnit11?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit18 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitE for ordinal 2.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-18>"
        override fun getPlacementId(): String? = "<placement-id-18>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit18> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit18> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit18 {
                parcel.readInt()
                return FixedAdUnit18
            }

            override fun newArray(size: Int): Array<FixedAdUnit18?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object FixedAdUnit3 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitA for ordinal 1.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-3>"
        override fun getPlacementId(): String? = "<placement-id-3>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit3> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit3> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit3 {
                parcel.readInt()
                return FixedAdUnit3
            }

            override fun newArray(size: Int): Array<FixedAdUnit3?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit7 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitB for ordinal 1.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-7>"
        override fun getPlacementId(): String? = "<placement-id-7>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit7> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit7> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit7 {
                parcel.readInt()
                return FixedAdUnit7
            }

            override fun newArray(size: Int): Array<FixedAdUnit7?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit12 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitC for ordinal 1.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-12>"
        override fun getPlacementId(): String? = "<placement-id-12>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit12> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit12> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit12 {
                parcel.readInt()
                return FixedAdUnit12
            }

            override fun newArray(size: Int): Array<FixedAdUnit12?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object FixedAdUnit4 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitA for ordinal 3.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-4>"
        override fun getPlacementId(): String? = "<placement-id-4>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit4> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit4> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit4 {
                parcel.readInt()
                return FixedAdUnit4
            }

            override fun newArray(size: Int): Array<FixedAdUnit4?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit8 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitB for ordinal 3.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-8>"
        override fun getPlacementId(): String? = "<placement-id-8>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit8> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit8> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit8 {
                parcel.readInt()
                return FixedAdUnit8
            }

            override fun newArray(size: Int): Array<FixedAdUnit8?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit13 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitC for ordinal 3.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-13>"
        override fun getPlacementId(): String? = "<placement-id-13>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit13> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit13> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit13 {
                parcel.readInt()
                return FixedAdUnit13
            }

            override fun newArray(size: Int): Array<FixedAdUnit13?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object FixedAdUnit9 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitB for ordinal 4.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-9>"
        override fun getPlacementId(): String? = "<placement-id-9>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit9> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit9> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit9 {
                parcel.readInt()
                return FixedAdUnit9
            }

            override fun newArray(size: Int): Array<FixedAdUnit9?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit14 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitC for ordinal 4.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-14>"
        override fun getPlacementId(): String? = "<placement-id-14>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit14> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit14> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit14 {
                parcel.readInt()
                return FixedAdUnit14
            }

            override fun newArray(size: Int): Array<FixedAdUnit14?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit16 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitD for ordinal 4.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-16>"
        override fun getPlacementId(): String? = "<placement-id-16>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit16> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit16> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit16 {
                parcel.readInt()
                return FixedAdUnit16
            }

            override fun newArray(size: Int): Array<FixedAdUnit16?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit17 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitE for ordinal 0.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-17>"
        override fun getPlacementId(): String? = "<placement-id-17>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit17> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit17> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit17 {
                parcel.readInt()
                return FixedAdUnit17
            }

            override fun newArray(size: Int): Array<FixedAdUnit17?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit20 : AdUnit2() {
        /**
         * Selected by DispatchingAdUnitF for ordinal 4.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-20>"
        override fun getPlacementId(): String? = "<placement-id-20>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit20> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit20> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit20 {
                parcel.readInt()
                return FixedAdUnit20
            }

            override fun newArray(size: Int): Array<FixedAdUnit20?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
    object FixedAdUnit21 : AdUnit2() {
        /**
         * No dispatcher in this class returns this object, so its ID is reached only through a
         * direct reference to FixedAdUnit21.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-21>"
        override fun getPlacementId(): String? = "<placement-id-21>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit21> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit21> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit21 {
                parcel.readInt()
                return FixedAdUnit21
            }

            override fun newArray(size: Int): Array<FixedAdUnit21?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object FixedAdUnit22 : AdUnit2() {
        /**
         * Like FixedAdUnit21, this object is not in any dispatch table here and is reached only by
         * naming it.
         */
        override fun getAdUnitId(): String? = "<admob-ad-unit-id-22>"
        override fun getPlacementId(): String? = "<placement-id-22>"

        @JvmField
        val CREATOR: Parcelable.Creator<FixedAdUnit22> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<FixedAdUnit22> {
            override fun createFromParcel(parcel: Parcel): FixedAdUnit22 {
                parcel.readInt()
                return FixedAdUnit22
            }

            override fun newArray(size: Int): Array<FixedAdUnit22?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Returns null unless an object overrides it.
     */
    open fun getAdUnitId(): String? = null
    /**
     * TestAdUnit does not override this, so its placement comes from here as null, and
     * DispatchingAdUnitA passes that null on for ordinal 4.
     */
    open fun getPlacementId(): String? = null

}
