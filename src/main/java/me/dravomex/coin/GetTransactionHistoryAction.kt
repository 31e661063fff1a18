/*
 * Fetches the transaction history directly through the trade service's HTTP client rather than its
 * request helpers. A query of client context is built from AppState, locale, auth and experiment
 * data and sent as a GET. The outcome is checked in order: transport error, then status code, then
 * body. A decoded TransactionHistoryResponse is returned only when it is non-null; every other
 * path throws ConnectionError or ServerError. A serializers module maps each TransactionItem
 * subtype, so the history list holds concrete item classes.
 */
package me.dravomex.coin

import app.coin.ui.TradeDependencies
import app.core2.AppState
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import me.dravomex.app.Platform
import me.dravomex.network.ConnectionError
import me.dravomex.network.ServerError
import me.dravomex.network.PriveZoServiceGetTransactionHistoryModule111
import me.dravomex.network.model.AutoJoinTransactionItem
import me.dravomex.network.model.BoostedPokemonTransactionItem
import me.dravomex.network.model.BountyTransactionItem
import me.dravomex.network.model.CodeClaimTransactionItem
import me.dravomex.network.model.DailyFreeCoinTransactionItem
import me.dravomex.network.model.FacebookShareTransactionItem
import me.dravomex.network.model.GiveTipTransactionItem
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
import me.dravomex.network.model.TransactionHistoryResponse
import me.dravomex.network.model.TransactionItem
import me.dravomex.network.model.TwitterShareTransactionItem
import network.NetworkResult
import network.QueryBuilder

/**
 * Invoked as a function, each call runs the whole request and builds its query and Json
 * configuration anew.
 */
class GetTransactionHistoryAction(private val dependencies: TradeDependencies) : () -> TransactionHistoryResponse {
    override fun invoke(): TransactionHistoryResponse {
        val tradeService = dependencies.tradeService
        val query = QueryBuilder()
        query.put("platform", Platform.Android.apiName)
        query.put("version", AppState.sessionCount)
        query.put("app_name", AppState.currentApp.appName)
        query.put("language", tradeService.localeInfo.getLocalCountryName())
        query.put("registration_token", tradeService.authManager.getRegistrationToken())
        query.put("country", tradeService.localeInfo.getCountryCode())
        // Active experiment codes go out as one comma-joined value, so codes A and B give "A,B".
        // An empty list joins to "", and the next step sends null instead of an empty parameter.
        val experiments = tradeService.experimentManager.getActiveExperimentCodes().joinToString(",")
        query.put("experiment", if (experiments.isBlank()) null else experiments)
        // The result is either NetworkResult.Error or, once past the check below, a Success that
        // carries a status code and a body.
        val result = tradeService.httpClient.get("https://service.example/api/transaction/history", query.values)
        if (result is NetworkResult.Error) {
            // A transport failure becomes ConnectionError and keeps the original cause, so callers
            // can tell it apart from ServerError.
            throw ConnectionError(result.cause)
        }
        // Narrows result so that statusCode and body can be read below.
        result as NetworkResult.Success
        // Any status outside 200..299 counts as a server failure
        if (result.statusCode !in 200..299) {
            throw ServerError(result.statusCode)
        }
        // Only serial names registered in this polymorphic block resolve to their own class, so a
        // new TransactionItem subclass must be added here.
        val module = SerializersModule {
            contextual(TransactionHistoryResponse::class, TransactionHistoryResponse.serializer())
            polymorphic(TransactionItem::class) {
                subclass(AutoJoinTransactionItem::class, AutoJoinTransactionItem.serializer())
                subclass(BountyTransactionItem::class, BountyTransactionItem.serializer())
                subclass(BrideNorCreateTransactionItem::class, BrideNorCreateTransactionItem.serializer())
                subclass(RemoveAdsTransactionItem::class, RemoveAdsTransactionItem.serializer())
                subclass(PurchaseTransactionItem::class, PurchaseTransactionItem.serializer())
                subclass(BrideNorBoostTransactionItem::class, BrideNorBoostTransactionItem.serializer())
                subclass(ReservationTransactionItem::class, ReservationTransactionItem.serializer())
                subclass(RewardTransactionItem::class, RewardTransactionItem.serializer())
                subclass(FacebookShareTransactionItem::class, FacebookShareTransactionItem.serializer())
                subclass(TwitterShareTransactionItem::class, TwitterShareTransactionItem.serializer())
                subclass(RewardedVideoTransactionItem::class, RewardedVideoTransactionItem.serializer())
                subclass(BoostedPokemonTransactionItem::class, BoostedPokemonTransactionItem.serializer())
                subclass(PromoteProfileTransactionItem::class, PromoteProfileTransactionItem.serializer())
                subclass(DailyFreeCoinTransactionItem::class, DailyFreeCoinTransactionItem.serializer())
                subclass(ReceiveTipTransactionItem::class, ReceiveTipTransactionItem.serializer())
                subclass(GiveTipTransactionItem::class, GiveTipTransactionItem.serializer())
                subclass(RefundTransactionItem::class, RefundTransactionItem.serializer())
                subclass(CodeClaimTransactionItem::class, CodeClaimTransactionItem.serializer())
                subclass(PvpMatcherTransactionItem::class, PvpMatcherTransactionItem.serializer())
                subclass(SubscriptionCoinTransactionItem::class, SubscriptionCoinTransactionItem.serializer())
                subclass(PvpShowdownTransactionItem::class, PvpShowdownTransactionItem.serializer())
                // Any discriminator not registered above is passed to
                // PriveZoServiceGetTransactionHistoryModule111, and the strategy it returns is
                // used for that item.
                defaultDeserializer { PriveZoServiceGetTransactionHistoryModule111(it) }
            }
        }
        val body = result.body
        // A null body falls through to the "Empty response body" error, and so does a body that
        // decodes to null.
        if (body != null) {
            // Apart from the module, default Json settings apply, so undeclared keys make decoding
            // throw a SerializationException, which is not converted into ServerError.
            val json = Json { serializersModule = module }
            // Decoding to the nullable type lets a literal JSON null produce null instead of an
            // exception.
            val response = json.decodeFromString<TransactionHistoryResponse?>(body)
            if (response != null) {
                return response
            }
        }
        throw ServerError(message = "Empty response body")
    }
}
