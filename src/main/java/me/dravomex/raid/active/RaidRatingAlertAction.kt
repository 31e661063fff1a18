/*
 * Turns a raid rating alert into a rating prompt. The alert's rating info is sanitized first, and
 * nothing is shown if that yields null. The rating type picks the host or guest wording, and a
 * positive star count appends a bonus hint. The confirm callback also differs: hosts get
 * RaidRatingDispatch and guests get BrideNorRatingDispatch, and both post the sanitized info
 * through the events dispatcher.
 */
package me.dravomex.raid.active

import app.icons.StringIds
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt.sanitizeRatingInfo as sanitizeRatingInfoDefault
import app.ui.style.toPrimaryColor
import me.dravomex.alert.Alert
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorRatingType

/**
 * Displays a dialog that lets the user rate the raid room, with a host or a guest message
 * depending on the rating type
 */
class RaidRatingAlertAction(
    private val alert: Alert,
    private val viewModel: ActiveRaidsTabViewModel,

    ) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {

    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        // Casts to Alert.RaidRating, which throws for any other alert, and hands the view model's
        // Crashlytics instance to the sanitizer.
        val sanitizedRating = sanitizeRatingInfoDefault(
            (alert as Alert.RaidRating).ratingInfo,
            viewModel.firebaseCrashlytics, null
        )

        // A null result skips every dialog. If getPokemonName returns null, the elvis fallback
        // still gives format a non-null name.
        sanitizedRating?.let { info ->

                    val pokemonName = viewModel.textHelper.getPokemonName(
                        info.dex,
                        null,
                        info.variant
                    ) ?: ""


                    // Only HOST and GUEST show a dialog; any other type reaches the empty else and
                    // shows nothing. The type is read from the alert's own rating info, not from
                    // the sanitized copy.
                    when (alert.ratingInfo.type) {
                        // The host wording names the single username along with the Pokémon and
                        // the gym; the guest wording leaves the username out.
                        BrideNorRatingType.HOST -> {
                            // With a stored star count above zero, a space and the bonus hint
                            // follow the host message.
                            val message =
                                if (viewModel.preferences.starCount() > 0) {
                                    // The concat calls nest: the hint is first joined to a raw
                                    // space, and that pair is then appended to the host message.
                                    StringResolver.concat(
                                        format(
                                            StringIds.rateHostMessage,
                                            info.singleUsername,
                                            pokemonName,
                                            info.gymName
                                        ),
                                        StringResolver.concat(
                                            StringResolver.raw(" "),
                                            format(
                                                StringIds.rateBonusHint,
                                                StringResolver.resource(StringIds.toPrimaryColor())
                                            )
                                        )
                                    )
                                } else {
                                    // With a star count of zero or less, the host message is used
                                    // alone, without the hint.
                                    format(
                                        StringIds.rateHostMessage,
                                        info.singleUsername,
                                        pokemonName,
                                        info.gymName
                                    )
                                }

                            // Dismissing this dialog posts a RaidRatingDialogEvent through
                            // RaidRatingDispatch. Here brideNorId comes from the sanitized info.
                            viewEvents.showBrideNorDialog(
                                StringResolver.resource(StringIds.rateHostTitle),
                                message,
                                StringResolver.resource(StringIds.rateButton),
                                onConfirm = RaidRatingDispatch(
                                    viewModel,
                                    info,
                                ),
                                dismissText = alert.title,
                                dismissRes = info.brideNorId
                            )
                        }
                        // The guest flow mirrors the host flow, but rateGuestMessage is formatted
                        // with only the Pokémon name and the gym name.
                        BrideNorRatingType.GUEST -> {
                            // Same star-count rule as the host branch: a positive count appends
                            // the space and the bonus hint.
                            val message =
                                if (viewModel.preferences.starCount() > 0) {
                                    StringResolver.concat(
                                        format(StringIds.rateGuestMessage, pokemonName, info.gymName),
                                        StringResolver.concat(
                                            StringResolver.raw(" "),
                                            format(
                                                StringIds.rateBonusHint,
                                                StringResolver.resource(StringIds.toPrimaryColor())

                                            )
                                        )
                                    )
                                } else {
                                    // With a star count of zero or less, the guest message is used
                                    // alone.
                                    format(StringIds.rateGuestMessage, pokemonName, info.gymName)
                                }
                            // Dismissing goes through BrideNorRatingDispatch, which then opens the
                            // rating dialog. Here brideNorId is read from alert.ratingInfo, not
                            // from the sanitized info.
                            viewEvents.showBrideNorDialog(
                                StringResolver.resource(StringIds.rateGuestTitle),
                                message,
                                StringResolver.resource(StringIds.rateButton),
                                onConfirm = BrideNorRatingDispatch(
                                    viewModel,
                                    info,
                                ),
                                dismissText = alert.title,
                                dismissRes = alert.ratingInfo.brideNorId
                            )
                        }
                        else -> {}
                    }

        }


    }
}
