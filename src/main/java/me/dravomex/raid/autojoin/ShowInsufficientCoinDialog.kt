/*
 * Event that shows the insufficient-coin dialog. It decides whether to add a Facebook-like hint,
 * and it saves the current auto-join experiment in the experiment manager when that value changed.
 * For the A2 variant, it picks the smallest coin package that covers the shortfall and uses it to
 * label the buy button. Button texts depend on whether the view model is in the background, while
 * all three button actions are always attached.
 */
package me.dravomex.raid.autojoin

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringDesc
import app.observable.nonLocalizedText
import app.observable.plus
import app.raid3.getValueOrNull
import app.ui.style.toPrimaryColor
import experiment.AutoJoinExperiment
import me.dravomex.extensions.format

internal class ShowInsufficientCoinDialog(
    private val isFacebookLiked: Boolean?,
    private val viewModel: AutoJoinViewModel
) : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        // The hint needs isFacebookLiked to be exactly false, so an unknown (null) like state
        // shows no hint; the remote feature flag must also be on.
        val showFacebookHint =
            isFacebookLiked == false && viewModel.raidConfig.featureFlags.isEnabled(
                "raid_auto_join_facebook_hint_enabled"
            )

        var facebookAutoJoinExperiment = viewModel.autoJoinExperiment

        val experimentManager = viewModel.experimentManager
        val lastSeenFacebookLikeExperiment = experimentManager.getAutoJoinExperiment()
        // Null and UnsupportedAutoJoinVariant are both saved as null. Resetting the local variable
        // also means the package lookup below never runs for them.
        if (lastSeenFacebookLikeExperiment != facebookAutoJoinExperiment) {
            if (facebookAutoJoinExperiment == null || facebookAutoJoinExperiment == AutoJoinExperiment.UnsupportedAutoJoinVariant) {
                facebookAutoJoinExperiment = null
            }

            experimentManager.putExperimentValue(
                "auto_join_experiment",
                facebookAutoJoinExperiment
            )
        }

        val sku = if (
            facebookAutoJoinExperiment == AutoJoinExperiment.A2Variant &&
            viewModel.coinPackages != null
        ) {
            val cheapestPackageWithNeededCoin = viewModel.coinPackages
                ?.filter {
                    // Keeps packages larger than the shortfall. With getCoinBalance() at 50 and a
                    // fetched amount of 20, the limit is 30, so packages of 40 and 100 both pass
                    // and minByOrNull picks 40. A missing fetched amount counts as 0.
                    it.coinAmount >
                            viewModel.coinBalance.getCoinBalance() - (getValueOrNull(viewModel.coinResponseLiveData.value)?.userCoinAmount ?: 0)
                }
                ?.minByOrNull { it.coinAmount }

            if (cheapestPackageWithNeededCoin != null) {
                // Pairs the package with its store SKU details. If no details share its sku, the
                // result is null and the generic buy text is used. return@let leaves only the let
                // block, not invoke.
                viewModel.skuDetails
                    ?.firstOrNull { it.sku == cheapestPackageWithNeededCoin.sku }
                    ?.let {
                        return@let it to cheapestPackageWithNeededCoin
                    }
            } else {
                null
            }
        } else {
            null
        }

        // In the background only an OK positive text is set, with no neutral or negative text.
        // Otherwise the positive text shows the matched package's coin count when a pair was
        // found. The Facebook reward text is filled with coinConfig.coinCost.
        listener.showDialog(
            DialogDefinition(
                title = StringDesc(StringIds.insufficientCoinTitle),
                message = if (showFacebookHint)
                    format(
                        StringIds.insufficientCoinMessage,
                        StringDesc(StringIds.toPrimaryColor())
                    ) +
                            nonLocalizedText(" ") +
                            format(
                                StringIds.facebookLikeReward,
                                StringDesc(StringIds.toPrimaryColor()),
                                viewModel.coinConfig.coinCost
                            )
                else {
                    format(
                        StringIds.insufficientCoinMessage,
                        StringDesc(StringIds.toPrimaryColor())
                    )
                },
                positiveText = if (viewModel.isBackground) {
                    StringDesc(StringIds.dialogOk)
                } else if (sku != null) {
                    format(
                        StringIds.buyCoinPackage,
                        sku.second.coinAmount,
                        StringDesc(StringIds.toPrimaryColor())
                    )
                } else {
                    StringDesc(StringIds.buyCoins)
                },
                neutralText = if (viewModel.isBackground) {
                    null
                } else {
                    StringDesc(StringIds.insufficientCoinNeutralButton)
                },
                negativeText = if (showFacebookHint && !viewModel.isBackground) {
                    format(StringIds.likeFacebookPage, StringDesc(StringIds.toPrimaryColor()))
                } else {
                    null
                },
                positiveAction = InsufficientCoinDialogPositiveAction(sku, viewModel),
                neutralAction = InsufficientCoinDialogNeutralAction(viewModel),
                negativeAction = InsufficientCoinDialogNegativeAction(viewModel)
            )
        )
    }
}
