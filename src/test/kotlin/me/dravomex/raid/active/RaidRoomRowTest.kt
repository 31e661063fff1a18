/*
 * Binds one `BrideNorItemViewModel` to a series of `BrideNorInfo` values and checks that each bind
 * recomputes the row's style, full and inactive flags, and rating icon. Each assertion reads the
 * result of the latest bind only, so the order of binds decides what is checked.
 */
package me.dravomex.raid.active

import alert.support.AndroidDateFormatter
import alert.support.StringResourceMapper
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.icons.DrawableIds
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.store.SharedPreferencesStore
import com.badoo.reaktive.disposable.CompositeDisposable
import me.dravomex.firebase.remoteconfig.MPFirebaseRemoteConfig
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.active.BrideNorItemViewModel.RoomStateStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RaidRoomRowTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A single row is shared by the test and rebound in turn rather than rebuilt.
     */
    private val row = BrideNorItemViewModel(AndroidDateFormatter(context), MetadataModule.createTextHelper(), CompositeDisposable(),
        RaidConfig(MPFirebaseRemoteConfig(LogDispatcher(), SharedPreferencesStore(context.getSharedPreferences("t", Context.MODE_PRIVATE))), ErrorReporter()),
        null, StringResourceMapper())

    /**
     * The room stays active for 600 s from now, so time alone never makes it inactive. By default
     * 3 invites remain and no rating option is set.
     */
    private fun room(closed: Boolean = false, joined: Boolean = false, left: Int = 3, onlyHighRated: Boolean = false, mostlyHighRated: Boolean = false) =
        BrideNorInfo(1, "Fountain", 7, activeUntilTimestampSeconds = System.currentTimeMillis() / 1000 + 600, isClosed = closed, isJoined = joined,
            remainingInvite = left, onlyHighRatedGuests = onlyHighRated, mostlyHighRatedGuests = mostlyHighRated)

    @Test
    fun theRowStyleFollowsTheRoomStateInPriorityOrder() {
        // Joined with 0 invites left gives Green, so being joined outranks being full. `isFull` is
        // still true.
        row.bind(room(joined = true, left = 0))
        assertEquals(RoomStateStyle.Green, row.roomStateStyle.value)
        assertEquals(true, row.isFull.value)
        // The same full room, not joined, gives Error.
        row.bind(room(left = 0))
        assertEquals(RoomStateStyle.Error, row.roomStateStyle.value)
        // a closed room is inactive whatever else holds, and its icons take their inactive forms
        row.bind(room(closed = true, joined = true, mostlyHighRated = true))
        assertEquals(RoomStateStyle.Grayscale, row.roomStateStyle.value)
        assertEquals(true, row.isInactive.value)
        // The observer is attached once and left attached, so the later bind's icon is read from
        // the same observed value.
        row.ratingOptionIconRes.liveData.observeForever { }
        assertEquals(DrawableIds.minRatingIconInactive.drawableResId, row.ratingOptionIconRes.value)
        // the stricter rating option wins the one rating icon
        row.bind(room(onlyHighRated = true, mostlyHighRated = true))
        // With both rating flags set, the icon is the gym host one rather than the minimum rating
        // one.
        assertEquals(DrawableIds.gymHostIcon.drawableResId, row.ratingOptionIconRes.value)
    }
}
