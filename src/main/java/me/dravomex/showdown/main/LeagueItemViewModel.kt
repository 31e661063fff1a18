/*
 * Holds the observable display state for one league row. bind copies a league into a raw name, a
 * drawable id and a color string. The leagueName mediator shows that raw name only while
 * isNameReady is true, and otherwise shows a fixed hidden-league string.
 */
package me.dravomex.showdown.main

import app.icons.DrawableIds as Drawables
import app.icons.StringIds as Strings
import app.observable.mediatorOf
import me.dravomex.battle.matcher.League
import me.dravomex.extensions.distinct
import app.observable.MutableObservableData
import app.observable.StringResolver
import alert.support.Bindable2 as Bindable
import text.StringDesc

class LeagueItemViewModel(
    val leagueType: League,
    val onItemClick: (League) -> Unit,
    val onInfoClick: (League) -> Unit
) : Bindable<League?> {

    var currentLeague: League? = null
        private set

    val iconResId = MutableObservableData<Int?>(null)

    val colorHex = MutableObservableData<String?>("#000000")

    val isEnabled = MutableObservableData(false)

    val isNameReady = MutableObservableData(false)
    val nameReady = isNameReady.distinct()

    /** Only an unlocked league (its name shown) takes clicks. */
    val isClickable = nameReady

    private val rawLeagueName = MutableObservableData<StringDesc?>(null)
    /**
     * Until isNameReady turns true, the row shows the hidden-league text whatever was bound. For
     * example, after binding Ultra with isNameReady still false, the hidden text is shown.
     */
    val leagueName = mediatorOf(rawLeagueName, isNameReady) { name, isReady ->
        if (isReady) name else StringResolver.resource(Strings.hiddenLeagueName)
    }

    override fun bind(item: League?) {
        currentLeague = item
        rawLeagueName.value = item?.icon

        // The when covers all three League values, so any non-null league gets both an icon and a
        // color. Binding null sets iconResId and colorHex to null, which also replaces the initial
        // black color.
        val iconRes = currentLeague?.let {
            when (it) {
                League.Great -> Drawables.greatLeague
                League.Ultra -> Drawables.ultraLeague
                League.Master -> Drawables.masterLeague
            }
        }
        iconResId.value = iconRes?.drawableResId
        colorHex.value = currentLeague?.let {
            when (it) {
                League.Great -> "#375EDA"
                League.Ultra -> "#394449"
                League.Master -> "#5D2E9B"
            }
        }
    }
}
