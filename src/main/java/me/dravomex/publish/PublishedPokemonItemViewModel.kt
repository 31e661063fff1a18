/*
 * Turns one PublishedPokemonItem into observable fields for a list row: bind formats its texts
 * through TextHelper and DateFormatting and sets the favorite, hidden and permission flags, while
 * map-derived display flags follow each text.
 */
package me.dravomex.publish

import auth.AuthManager
import dev.icerock.moko.resources.ImageResource as BannerModel
import app.observable.map
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.utils.TextHelper
import app.observable.MutableObservableData
import alert.support.Bindable2
import alert.support.DateFormatting

class PublishedPokemonItemViewModel(
    val dateUtils: DateFormatting,
    val isLocal: Boolean,
    val canEditBase: Boolean,
    val authManager: AuthManager,
    val onPrimaryAction: ((PublishedPokemonItem) -> Unit)?,
    val onSecondaryAction: ((PublishedPokemonItem) -> Unit)?,
    val onTertiaryAction: ((PublishedPokemonItem) -> Unit)?,
    val textHelper: TextHelper
) : Bindable2<PublishedPokemonItem> {

    /* Item */
    var item: PublishedPokemonItem? = null

    /* Nickname */
    val nickname = MutableObservableData<String?>(null)

    /* Description */
    val description = MutableObservableData<String?>(null)

    /* Location */
    val location = MutableObservableData<String?>(null)
    /**
     * Uses isNullOrEmpty, so an empty joined address hides the location just as null does.
     */
    val displayLocation = location.map { !it.isNullOrEmpty() }

    /* First move */
    val firstMove = MutableObservableData<String?>(null)
    val firstMoveType = MutableObservableData<BannerModel?>(null)
    val displayFirstMove = firstMove.map { !it.isNullOrEmpty() }

    /* Second move */
    val secondMove = MutableObservableData<String?>(null)
    val secondMoveType = MutableObservableData<BannerModel?>(null)
    val displaySecondMove = secondMove.map { !it.isNullOrEmpty() }

    /* Third move */
    val thirdMove = MutableObservableData<String?>(null)
    val thirdMoveType = MutableObservableData<BannerModel?>(null)
    val displayThirdMove = thirdMove.map { !it.isNullOrEmpty() }

    /* Favorite */
    val isFavorite = MutableObservableData(false)

    /* Caught date */
    val caughtDate = MutableObservableData<String?>(null)
    val displayCaughtDate = caughtDate.map { !it.isNullOrEmpty() }

    /* Hidden */
    val isHidden = MutableObservableData(false)

    /* Can edit */
    val canEdit = MutableObservableData(false)

    /* Can delete */
    val canDelete = MutableObservableData(false)

    /* Read only */
    val isReadOnly = MutableObservableData(false)
    /**
     * This is the same object as isReadOnly, not a copy, so both always carry the same value.
     */
    val readOnlyAlias = isReadOnly

    override fun bind(item: PublishedPokemonItem?) {
        this.item = item

        // The nickname field is filled from the item's imageUrl.
        nickname.value = item?.imageUrl
        isFavorite.value = item != null && item.isShiny
        description.value = if (item != null) {
            textHelper.getPokemonDescription(
                item.pokemonId,
                item.cp,
                item.level,
                item.variant,
                item.event
            )
        } else {
            null
        }
        val userInfo = item?.userInfo
        location.value = if (userInfo != null) {
            textHelper.joinAddress(
                userInfo.city,
                userInfo.state,
                userInfo.country
            )
        } else {
            null
        }
        // The six move observables are handed to TextHelper to fill from the three moves, which
        // are all null when item is null.
        textHelper.fillThreeMoves(
            item?.fastMove,
            item?.chargedMove,
            item?.secondChargedMove,
            firstMove,
            firstMoveType,
            secondMove,
            secondMoveType,
            thirdMove,
            thirdMoveType
        )
        // A missing item or date leaves the caught date null, which hides it through
        // displayCaughtDate.
        caughtDate.value = item?.caughtDate?.let { dateUtils.localizeIsoDate(it) }
        isHidden.value = item != null && item.isBoosted

        // A null item or userInfo makes the left side null, so the match then holds only if
        // currentUserId() also returns null.
        val isSameUser = item?.userInfo?.userId == authManager.currentUserId()
        canEdit.value = canEditBase && isSameUser
        // Deleting also needs a non-boosted item; for example, a boosted item of the same user can
        // be edited but not deleted.
        canDelete.value = canEditBase && isSameUser && item != null && !item.isBoosted
        // Read-only for other users' items and for every local item, even the user's own.
        isReadOnly.value = !isSameUser || isLocal
    }
}
