/*
 * Maps a move effectiveness to a localized label, resolving a string id only when one was chosen,
 * so a null id becomes a null result.
 */
package me.dravomex.showdown.battle

import app.core2.AppState
import me.dravomex.showdown.model.MoveEffectiveness
import app.observable.StringResolver
import app.icons.StringIds
import text.LocalizedText

internal object OpponentMoveEffectivenessText : Function1<MoveEffectiveness?, LocalizedText?> {
    override fun invoke(moveEffectiveness: MoveEffectiveness?): LocalizedText? {
        val stringResId = when (moveEffectiveness) {
            MoveEffectiveness.Super -> StringIds.superEffective
            MoveEffectiveness.NotVery -> StringIds.notEffective
            MoveEffectiveness.Normal -> {
                // Normal effectiveness gets a label only on a first launch, while super and
                // not-very always get one and null gets none.
                if (AppState.isFirstLaunch) StringIds.normalEffective else null
            }
            else -> null
        }
        return stringResId?.let(StringResolver::resource)
    }
}
