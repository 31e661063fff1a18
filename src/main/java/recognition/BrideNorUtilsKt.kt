/*
 * Top-level helpers compiled into the JVM class BrideNorUtilsKt, which other files with the same
 * JvmName may share. They build join dialogs, run a reCAPTCHA check, map capability and
 * room-option flags to setting selections, save share images, test filters, messages and raid
 * state, score name similarity, wrap Reaktive observables as ObservableData, and pick subscription
 * benefit texts. The functions keep no shared state.
 */
@file:JvmMultifileClass
@file:JvmName("BrideNorUtilsKt")

package recognition

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.icons.StringIds
import app.logging2.ErrorReporter
import app.model3.FilterPvpRoom
import app.observable.ObservableData
import app.observable.StringResolver
import app.recognition.RecognitionResult
import app.recognition.Shape
import app.recognition.TextBlock
import app.recognition.TextElement
import app.recognition.TextLine
import app.resource.Resource
import app.ui.style.toPrimaryColor
import com.google.android.gms.safetynet.SafetyNet
import dev.icerock.moko.resources.desc.CompositionStringDesc
import me.dravomex.extensions.format
import me.dravomex.multiplatform.ReaktiveLiveData
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.RoomOption
import me.dravomex.network.model.UserCapability
import me.dravomex.raid.create.RoomSettingViewModel.FieldSelection
import me.dravomex.raid.create.RoomSettingViewModel.FieldSelection.FieldAuto
import me.dravomex.raid.create.RoomSettingViewModel.FieldSelection.FieldText
import me.dravomex.raid.create.RoomSettingViewModel.FieldSelection.FieldUnset
import me.dravomex.raid.create.RoomSettingViewModel.OverrideSelection
import me.dravomex.raid.create.RoomSettingViewModel.OverrideSelection.OverrideName
import me.dravomex.raid.create.RoomSettingViewModel.OverrideSelection.OverrideNone
import me.dravomex.subscription.model.SubscriptionBenefit
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import ui.text.e_2
import dev.icerock.moko.resources.desc.plus
import com.badoo.reaktive.observable.Observable as v0_2

/**
 * Builds the dialog without showing it. The message is the invalid-region text, a space and the
 * regional raid name formatted with the primary color, resolved to plain text with the context.
 * Only Got it runs onNeutralButtonClick; OK just closes.
 */
internal fun createInvalidRegionJoinDialog(
    context: Context,
    onNeutralButtonClick: () -> Unit
): AlertDialog {
    return AlertDialog.Builder(context)
        .setTitle(StringResolver.resource(StringIds.INVALID_REGION_TITLE).toString(context))
        .setMessage(
            ((StringResolver.resource(StringIds.INVALID_REGION_MESSAGE) + StringResolver.raw(" ") + StringIds.REGIONAL_RAID_NAME.format(
                StringResolver.resource(
                    StringIds.toPrimaryColor()
                )
            )) as CompositionStringDesc).toString(
                context
            )
        )
        .setNeutralButton(StringResolver.resource(StringIds.BUTTON_GOT_IT).toString(context)) { _, _ ->
            onNeutralButtonClick()
        }
        .setPositiveButton(StringResolver.resource(StringIds.BUTTON_OK).toString(context)) { _, _ -> }
        .create()
}

/**
 * Same pattern as the invalid-region dialog, but both message parts get the primary color; Got it
 * is the positive button and runs the callback, Cancel only closes.
 */
internal fun createLocationRequiredJoinDialog(
    context: Context,
    onPositiveButtonClick: () -> Unit
): AlertDialog {
    return AlertDialog.Builder(context)
        .setTitle(StringResolver.resource(StringIds.LOCATION_REQUIRED_TITLE).toString(context))
        .setMessage(
            ((StringIds.LOCATION_REQUIRED_MESSAGE.format(StringResolver.resource(StringIds.toPrimaryColor())) + StringResolver.raw(
                " "
            ) + StringIds.REGIONAL_RAID_NAME.format(StringResolver.resource(StringIds.toPrimaryColor()))) as CompositionStringDesc).toString(
                context
            )
        )
        .setPositiveButton(StringResolver.resource(StringIds.BUTTON_GOT_IT).toString(context)) { _, _ ->
            onPositiveButtonClick()
        }
        .setNegativeButton(StringResolver.resource(StringIds.BUTTON_CANCEL).toString(context)) { _, _ -> }
        .create()
}

/**
 * Both listeners run on the context's main executor, so callbacks arrive on the main thread. On
 * success the response's token string goes to onSuccess; on failure the exception is dropped and
 * onError gets nothing.
 */
fun verifyRecaptcha(
    context: Context,
    siteKey: String,
    onError: () -> Unit,
    onSuccess: (String) -> Unit
) {
    val mainExecutor = ContextCompat.getMainExecutor(context)
    SafetyNet.getClient(context)
        .verifyWithRecaptcha(siteKey)
        .addOnSuccessListener(mainExecutor) { response ->
            onSuccess(response.tokenResult)
        }
        .addOnFailureListener(mainExecutor) {
            onError()
        }
}

/**
 * An allowed capability needs no override; a null capability or allowed false or null gives
 * OverrideName with the reason, which may itself be null.
 */
fun capabilityName(capability: UserCapability?): OverrideSelection {
    return when {
        capability?.allowed == true -> OverrideNone
        else -> OverrideName(capability?.reason)
    }
}

/**
 * Null or not enabled gives FieldAuto, enabled and allowed gives FieldUnset, enabled but allowed
 * false or null gives FieldText with the reason.
 */
fun roomOption(roomOption: RoomOption?): FieldSelection {
    return when {
        roomOption?.enabled == true -> {
            when (roomOption.allowed) {
                true -> FieldUnset
                else -> {
                    FieldText(roomOption.reason)
                }
            }
        }
        else -> FieldAuto
    }
}


/**
 * Writes the bitmap to the app's external Pictures directory under a name holding the current
 * milliseconds and returns a FileProvider URI with authority package name plus .provider. Any
 * exception goes to errorReporter and yields null.
 */
internal fun saveShareImage(
    context: Context,
    bitmap: Bitmap,
    errorReporter: ErrorReporter
): Uri? {
    return try {
        val file =
            File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "share_image_${System.currentTimeMillis()}.png"
            )
        val fileOutputStream = FileOutputStream(file)
        // For PNG the quality 90 is ignored, since the format is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)
        fileOutputStream.close()
        FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            file
        )
    } catch (t: Exception) {
        errorReporter.recordError(t)
        null
    }
}

/**
 * True for a null filter or when league, rankInterval and levelInterval are all null; any one set
 * makes it non-empty.
 */
val FilterPvpRoom?.isEmptyFilter: Boolean
    get() {
        return this == null || (league == null && rankInterval == null && levelInterval == null)
    }

/**
 * Only an exact, case-sensitive systemType of kick matches.
 */
val BrideNorMessageItem.isKickMessage: Boolean
    get() = systemType == "kick"

/**
 * The timestamp is in seconds and now is in milliseconds, hence the * 1000. For example,
 * activeUntil 100 is active while now <= 100_000. A missing brideNor or timestamp becomes 0, so
 * the raid counts as inactive for any positive now.
 */
fun BrideNorInfoResponse.isRaidActive(now: Long): Boolean =
    brideNor?.hostState != "raid_completed" &&
            brideNor?.isClosed != true &&
            (brideNor?.activeUntilTimestampSeconds ?: 0L) * 1000 >= now

/**
 * Only a messageType of exactly s counts as a system message.
 */
val BrideNorMessageItem.isSystemMessage: Boolean
    get() = messageType == "s"

/**
 * Similarity in [0, 1] derived from the edit distance between the lowercased strings,
 * relative to the length of the longer one.
 */
fun similarityScore(name1: String, name2: String): Double {
    // s1 is the longer string; on equal lengths name1 is taken.
    val s1 = if (name1.length < name2.length) name2 else name1
    val s2 = if (name1.length < name2.length) name1 else name2
    val longerLength = s1.length
    // Only two empty strings reach this; they score 1.0 and the division below never sees zero.
    if (longerLength == 0) return 1.0

    val longer = s1.lowercase(Locale.getDefault())
    val shorter = s2.lowercase(Locale.getDefault())
    // One row of the Levenshtein table, indexed over the shorter string and reused for each
    // character of the longer one.
    val costs = IntArray(shorter.length + 1)
    for (i in 0..longer.length) {
        var lastValue = i

        for (j in 0..shorter.length) {
            // Row 0: building j characters from an empty prefix costs j.
            if (i == 0)
                costs[j] = j
            else if (j > 0) {
                // costs[j - 1] still holds the previous row's diagonal here; matching characters
                // take it unchanged.
                var newValue = costs[j - 1]
                if (longer[i - 1] != shorter[j - 1])
                    // Mismatch: 1 plus the cheapest of substitution (diagonal), insertion
                    // (lastValue, left) and deletion (costs[j], above).
                    newValue = Math.min(Math.min(newValue, lastValue), costs[j]) + 1

                // The left cell is written back one step late so the diagonal read above still
                // came from the previous row.
                costs[j - 1] = lastValue
                lastValue = newValue
            }
        }

        // The row's last cell exists only in lastValue, so it is stored here.
        if (i > 0) costs[shorter.length] = lastValue
    }

    // Example: kitten and sitting have distance 3 and longer length 7, so the score is (7 - 3) / 7
    // ≈ 0.571.
    return (longerLength - costs[shorter.length]).toDouble() / longerLength.toDouble()
}

/**
 * Same wrapping as toLiveDataWithDefault, with Resource.ResourceEmpty passed as the default.
 */
fun <T> v0_2<out Resource<T>>.toStateLiveData(): ObservableData<Resource<T>> {
    return ObservableData(ReaktiveLiveData(this, Resource.ResourceEmpty))
}

fun <T> v0_2<T>.toLiveDataWithDefault(defaultValue: T): ObservableData<T> {
    return ObservableData(ReaktiveLiveData(this, defaultValue))
}

/**
 * Picks text by benefit subclass: only InstantCoin reads active and only RemoveAds reads lifetime.
 * A null coinAmount is shown as 0.
 */
fun SubscriptionBenefit.getDescription(active: Boolean, lifetime: Boolean): e_2 = when (this) {
    is SubscriptionBenefit.InstantCoin -> {
        if (active) {
            StringIds.COIN_INSTANT_ON.format((coinAmount ?: 0), StringResolver.resource(StringIds.toPrimaryColor()))
        } else {
            StringIds.COIN_INSTANT_OFF.format((coinAmount ?: 0), StringResolver.resource(StringIds.toPrimaryColor()))
        }
    }
    is SubscriptionBenefit.DistinguishedProfiles -> StringResolver.resource(StringIds.DISTINGUISHED_PROFILES)
    is SubscriptionBenefit.InstantKick -> StringResolver.resource(StringIds.INSTANT_KICK)
    is SubscriptionBenefit.RemoveAds -> if (lifetime) {
        StringIds.REMOVE_ADS_LIFETIME.format(StringResolver.resource(StringIds.toPrimaryColor()))
    } else {
        StringIds.REMOVE_ADS.format(StringResolver.resource(StringIds.toPrimaryColor()))
    }
    is SubscriptionBenefit.DailyFreeAutoJoin -> StringResolver.resource(StringIds.DAILY_FREE_AUTO_JOIN)
    is SubscriptionBenefit.DailyReservationDiscount -> {
        StringIds.DAILY_RESERVATION_DISCOUNT.format(
            (coinAmount ?: 0),
            StringResolver.resource(StringIds.toPrimaryColor())
        )
    }
    is SubscriptionBenefit.DailyFreeCreateBrideNor -> StringResolver.resource(StringIds.DAILY_FREE_CREATE_RAID_ROOM)
    is SubscriptionBenefit.DailyRewards2x -> StringResolver.resource(StringIds.DAILY_REWARDS_2X)
    is SubscriptionBenefit.DailyFreePromotion -> StringResolver.resource(StringIds.DAILY_FREE_PROMOTION)
}
