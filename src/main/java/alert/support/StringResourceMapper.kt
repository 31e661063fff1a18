/*
 * Turns league, rank, raid tier and transaction values into Int resource ids. Each method picks a
 * DrawableIds entry with a when expression and then reads drawableResId from the chosen entry. The
 * two raid tier methods use the same tier grouping and the same tier 3 fallback, so a tier's title
 * and description stay paired. Several inputs can share one entry, so the mapping is not
 * reversible.
 */
package alert.support

import app.icons.DrawableIds

import app.ui.style.toBadgeStyle
import me.dravomex.battle.matcher.League
import me.dravomex.battle.matcher.Rank
import me.dravomex.metadata.RaidTier
import me.dravomex.network.model.AutoJoinTransactionItem
import me.dravomex.network.model.BoostedPokemonTransactionItem
import me.dravomex.network.model.BountyTransactionItem
import me.dravomex.network.model.CodeClaimTransactionItem
import me.dravomex.network.model.DailyFreeCoinTransactionItem
import me.dravomex.network.model.FacebookShareTransactionItem
import me.dravomex.network.model.GiveTipTransactionItem
import me.dravomex.network.model.OtherTransactionItem
import me.dravomex.network.model.PromoteProfileTransactionItem
import me.dravomex.network.model.PurchaseTransactionItem
import me.dravomex.network.model.PvpMatcherTransactionItem
import me.dravomex.network.model.PvpShowdownTransactionItem
import me.dravomex.network.model.BrideNorBoostTransactionItem
import me.dravomex.network.model.BrideNorCreateTransactionItem
import me.dravomex.network.model.ReceiveTipTransactionItem
import me.dravomex.network.model.RefundTransactionItem
import me.dravomex.network.model.RemoveAdsTransactionItem
import me.dravomex.network.model.ReservationTransactionItem
import me.dravomex.network.model.RewardTransactionItem
import me.dravomex.network.model.RewardedVideoTransactionItem
import me.dravomex.network.model.SubscriptionCoinTransactionItem
import me.dravomex.network.model.TransactionItem
import me.dravomex.network.model.TwitterShareTransactionItem

/**
 * Maps domain values to resource ids, resolving each to its drawable id so callers receive an
 * Int.
 */
class StringResourceMapper {
    /**
     * The when has no else, so each League constant needs its own branch; a new constant will not
     * compile until it is mapped here.
     */
    fun leagueLabel(league: League): Int = when (league) {
        League.Great -> DrawableIds.leagueGreat
        League.Ultra -> DrawableIds.leagueUltra
        League.Master -> DrawableIds.leagueMaster
    }.drawableResId

    /**
     * Each of the 24 ranks has its own entry, for example Rank.Rank7 → rank7's id, while a null
     * rank gets rankNone's id instead of failing.
     */
    fun rankLabel(rank: Rank?): Int = when (rank) {
        Rank.Rank1 -> DrawableIds.rank1
        Rank.Rank2 -> DrawableIds.rank2
        Rank.Rank3 -> DrawableIds.rank3
        Rank.Rank4 -> DrawableIds.rank4
        Rank.Rank5 -> DrawableIds.rank5
        Rank.Rank6 -> DrawableIds.rank6
        Rank.Rank7 -> DrawableIds.rank7
        Rank.Rank8 -> DrawableIds.rank8
        Rank.Rank9 -> DrawableIds.rank9
        Rank.Rank10 -> DrawableIds.rank10
        Rank.Rank11 -> DrawableIds.rank11
        Rank.Rank12 -> DrawableIds.rank12
        Rank.Rank13 -> DrawableIds.rank13
        Rank.Rank14 -> DrawableIds.rank14
        Rank.Rank15 -> DrawableIds.rank15
        Rank.Rank16 -> DrawableIds.rank16
        Rank.Rank17 -> DrawableIds.rank17
        Rank.Rank18 -> DrawableIds.rank18
        Rank.Rank19 -> DrawableIds.rank19
        Rank.Rank20 -> DrawableIds.rank20
        Rank.Rank21 -> DrawableIds.rank21
        Rank.Rank22 -> DrawableIds.rank22
        Rank.Rank23 -> DrawableIds.rank23
        Rank.Rank24 -> DrawableIds.rank24
        null -> DrawableIds.rankNone
    }.drawableResId

    // Tier 2 shares tier 1's resource, tier 4 shares tier 3's; unknown tiers fall back to tier 3's.
    fun raidTierTitle(tier: Int?): Int = when (tier) {
        // Tier is compared with each RaidTier level() in the listed order and the first match
        // wins, so a level equal to 2 or 4 would still take these earlier branches.
        RaidTier.TIER_1.level(), 2 -> DrawableIds.raidTier1Title
        RaidTier.TIER_3.level(), 4 -> DrawableIds.raidTier3Title
        RaidTier.TIER_5.level() -> DrawableIds.raidTier5Title
        RaidTier.MEGA.level() -> DrawableIds.raidTierMegaTitle
        RaidTier.MEGA_LEGENDARY.level() -> DrawableIds.raidTierMegaLegendaryTitle
        RaidTier.PRIMAL.level() -> DrawableIds.raidTierPrimalTitle
        else -> DrawableIds.raidTier3Title
    }.drawableResId

    /**
     * Follows raidTierTitle's grouping and fallback but picks description entries, so tier 4
     * returns raidTier3Description's id, and so does an unmatched tier such as 99.
     */
    fun raidTierDescription(tier: Int?): Int = when (tier) {
        RaidTier.TIER_1.level(), 2 -> DrawableIds.raidTier1Description
        RaidTier.TIER_3.level(), 4 -> DrawableIds.raidTier3Description
        RaidTier.TIER_5.level() -> DrawableIds.raidTier5Description
        RaidTier.MEGA.level() -> DrawableIds.raidTierMegaDescription
        RaidTier.MEGA_LEGENDARY.level() -> DrawableIds.raidTierMegaLegendaryDescription
        RaidTier.PRIMAL.level() -> DrawableIds.raidTierPrimalDescription
        else -> DrawableIds.raidTier3Description
    }.drawableResId

    /**
     * Matches by runtime type in the listed order, so an item that is an instance of several
     * listed classes takes the first matching branch. Facebook and Twitter shares share
     * transactionShare, both tip directions share transactionTip, and Reward, Other and a null
     * item all map to transactionOther.
     */
    fun transactionItemLabel(transactionItem: TransactionItem?): Int = when (transactionItem) {
        is AutoJoinTransactionItem -> DrawableIds.transactionAutoJoin
        is BountyTransactionItem -> DrawableIds.toBadgeStyle()
        is BrideNorCreateTransactionItem -> DrawableIds.transactionBrideNorCreate
        is RemoveAdsTransactionItem -> DrawableIds.transactionRemoveAds
        is PurchaseTransactionItem -> DrawableIds.transactionPurchase
        is BrideNorBoostTransactionItem -> DrawableIds.transactionBrideNorBoost
        is ReservationTransactionItem -> DrawableIds.transactionReservation
        is FacebookShareTransactionItem -> DrawableIds.transactionShare
        is TwitterShareTransactionItem -> DrawableIds.transactionShare
        is RewardedVideoTransactionItem -> DrawableIds.transactionRewardedVideo
        is BoostedPokemonTransactionItem -> DrawableIds.transactionBoostedPokemon
        is PromoteProfileTransactionItem -> DrawableIds.toBadgeStyle()
        is DailyFreeCoinTransactionItem -> DrawableIds.transactionDailyFreeCoin
        is RefundTransactionItem -> DrawableIds.transactionRefund
        is CodeClaimTransactionItem -> DrawableIds.transactionCodeClaim
        is ReceiveTipTransactionItem, is GiveTipTransactionItem -> DrawableIds.transactionTip
        is PvpMatcherTransactionItem -> DrawableIds.transactionPvpMatcher
        is SubscriptionCoinTransactionItem -> DrawableIds.transactionSubscriptionCoin
        is PvpShowdownTransactionItem -> DrawableIds.transactionPvpShowdown
        is RewardTransactionItem, is OtherTransactionItem, null -> DrawableIds.transactionOther
    }.drawableResId
}
