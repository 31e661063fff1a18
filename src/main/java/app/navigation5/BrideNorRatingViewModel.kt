/*
 * Maps one BrideNorRatingInfo onto observable fields for a rating view. bind stores the info and
 * recomputes every field from it in one pass, so binding null leaves most fields null or false.
 * Each rater becomes a UserRating, and onInfoSelected is only stored, never called here.
 */
package app.navigation5

import alert.support.Bindable2
import alert.support.DateFormatting
import app.functional.UnaryFunction
import app.observable.MutableObservableData
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BrideNorRatingInfo
import me.dravomex.utils.TextHelper
import dev.icerock.moko.resources.desc.StringDesc
import app.core2.AppModeChecks
import app.core2.AppState

class BrideNorRatingViewModel(
    private val dateUtils: DateFormatting,
    private val textHelper: TextHelper,
    val onInfoSelected: UnaryFunction<in BrideNorRatingInfo?, Unit>?,
    private val featureFlags: FeatureFlags
) : Bindable2<BrideNorRatingInfo> {

    /**
     * One row per rater. Equality and hash cover all four fields, with each null field hashing as
     * 0, so two UserRatings built from the same rater data are equal.
     */
    class UserRating(
        val username: String?,
        val rating: Int?,
        val displayStars: Boolean?,
        val displaySubscribedAvatar: Boolean?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserRating) return false

            if (username != other.username) return false
            if (rating != other.rating) return false
            if (displayStars != other.displayStars) return false
            if (displaySubscribedAvatar != other.displaySubscribedAvatar) return false

            return true
        }

        override fun hashCode(): Int {
            var result = username?.hashCode() ?: 0
            result = 31 * result + (rating?.hashCode() ?: 0)
            result = 31 * result + (displayStars?.hashCode() ?: 0)
            result = 31 * result + (displaySubscribedAvatar?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UserRating(username=$username, rating=$rating, displayStars=$displayStars, displaySubscribedAvatar=$displaySubscribedAvatar)"
        }
    }

    val roomTitle = MutableObservableData<String?>(null)
    val roomLocation = MutableObservableData<String?>(null)
    val raidDetails = MutableObservableData<StringDesc?>(null)
    val formattedDate = MutableObservableData<String?>(null)
    val canRate = MutableObservableData(false)
    val users = MutableObservableData<List<UserRating>?>(null)
    val alreadyRated = MutableObservableData<Boolean>(false)

    /**
     * Last bound value; bind overwrites it before deriving anything, so all fields describe the
     * same info.
     */
    var info: BrideNorRatingInfo? = null

    override fun bind(data: BrideNorRatingInfo?) {
        info = data as BrideNorRatingInfo?

        roomTitle.value = info?.imageUrl
        roomLocation.value = info?.gymName
        raidDetails.value = textHelper.getPokemonLabel(info?.dex, info?.event, info?.variant, info?.tier)

        // createDateTs is scaled by 1000 before formatting, so it is read as seconds: a value of
        // 90 is passed as 90000 milliseconds. A null info or timestamp gives a null date.
        formattedDate.value = info?.createDateTs?.let { dateUtils.formatShortDateTime(it * 1000L) }
        // rated must be exactly false, while a missing disabled counts as enabled: rated=false
        // with disabled=null gives true, but rated=null gives false.
        canRate.value = info?.rated == false && info?.disabled != true
        // Only true when rated, so it and canRate are never both true.
        alreadyRated.value = info?.rated == true

        // Null when the info or its user list is null; displayStars is true exactly when that
        // rater's rate is non-null.
        users.value = info?.users?.map { raterInfo ->
            UserRating(
                raterInfo.username,
                raterInfo.rate,
                raterInfo.rate != null,
                raterInfo.isSubscribed ?: false && (AppModeChecks.supportsSubscriptions(AppState.currentApp))
            )
        }
    }
}
