// Backend stand-in (tests and the start command): published trade pokemon, their boosts and search,
// and trade lists between two trainers with their offers.
package backend

import me.dravomex.network.model.*

private fun Store.preview(u: User) = UserPreview(u.id, u.username, cityName(u.country, u.state, u.city), countryName(u.country),
    stateName(u.country, u.state), u.code, u.subscribed)

fun Store.pokemonItem(id: Int): PublishedPokemonItem? {
    val (owner, p) = published[id] ?: return null
    val u = users[owner]!!
    return PublishedPokemonItem(id, p.dex, p.variant, p.event, p.level, p.cp, p.fastMove, p.chargedMove, p.secondChargedMove, p.isShiny,
        p.isOwned, p.caughtTime, id in boosts, null,
        PublishedPokemonItem.UserInfo(u.id, cityName(u.country, u.state, u.city), stateName(u.country, u.state), countryName(u.country)))
}

private fun Store.offerItem(o: Store.Offer, me: Int) = TradeOfferItem(o.id, pokemonItem(o.offereePid), pokemonItem(o.offererPid), null, o.ts,
    o.from, users[o.from]?.username, me == o.from || me in o.viewedBy, o.state)

private fun Call.tradeList() = store.tradeLists[pi()]?.takeIf { me().id == it.a || me().id == it.b } ?: throw Fail(404, "no such trade list")

fun Api.tradeRoutes() {
    // published trade pokemon
    on("POST", "user/pokemon") {
        val u = me(); val r = body<PublishBody>()
        val bad = PublishResponse(false, "invalid pokemon", if (r.level !in 1.0..51.0) "1-51" else null, if (r.cp < 10) ">=10" else null,
            if (r.fastMove <= 0) "required" else null, if (r.chargedMove <= 0) "required" else null, null, null, null)
        if (bad.level != null || bad.cp != null || bad.fastMove != null || bad.chargedMove != null) return@on out(bad)
        store.published[store.next()] = u.id to r
        out(PublishResponse(true))
    }
    on("DELETE", "user/pokemon/{id}") {
        val u = me()
        if (store.published[pi()]?.first != u.id) return@on out(BaseResponse(false, "no such pokemon"))
        store.published.remove(pi()); store.boosts.remove(pi()); out(BaseResponse(true))
    }
    on("POST", "user/pokemon/boost/{id}") {
        val u = me(); val r = body<BoostRequest>()
        if (store.published[pi()]?.first != u.id) return@on out(BoostResponse(false, "no such pokemon"))
        if (!store.coins(u, -(r.boostType.coerceAtLeast(1) * 5), "boost")) return@on out(BoostResponse(false, "not enough coins"))
        store.boosts[pi()] = r; out(BoostResponse(true))
    }
    on("GET", "user/pokemon/search") {
        val u = me(); val owned = q("owned") == "true"
        fun match(k: String, v: Number?) = q(k) == null || q(k) == v?.toString()
        out(SearchResponse(true, null, store.published.entries.filter { (id, e) ->
            val (owner, p) = e; val o = store.users[owner]!!
            (if (owned) owner == u.id else owner != u.id && u.id !in o.blocked) && match("country_id", o.country) && match("state", o.state) &&
                match("city", o.city) && match("dex", p.dex) && match("variant", p.variant) && match("event", p.event) &&
                (q("level") == null || p.level >= q("level")!!.toDouble()) && match("fast_move", p.fastMove) && match("charged_move", p.chargedMove) &&
                (q("shiny") != "true" || p.isShiny) && (q("caught_time_before") == null || (p.caughtTime ?: "") < q("caught_time_before")!!)
        }.sortedByDescending { it.key in store.boosts }.mapNotNull { store.pokemonItem(it.key) }))
    }
    on("GET", "trade_list") {
        val u = me()
        out(TraderListResponse(true, null, store.tradeLists.values.filter { u.id == it.a || u.id == it.b }.map { l ->
            TraderItem(l.id, store.preview(store.users[if (l.a == u.id) l.b else l.a]!!),
                store.offers.lastOrNull { it.list == l.id }?.let { store.offerItem(it, u.id) })
        }))
    }
    // {id} is the other trainer's user id (the app asks by trainer); trade_list_id 0 when the two have no list yet
    on("GET", "trade_list/{id}") {
        val u = me(); val other = store.users[pi()] ?: throw Fail(404, "no such user")
        val l = store.tradeLists.values.firstOrNull { setOf(it.a, it.b) == setOf(u.id, other.id) }
        out(TradeOfferListInfo(true, null, l?.id ?: 0, store.preview(other), store.preview(u)))
    }
    on("GET", "trade_list/negotiation/{id}") {
        val u = me(); val l = tradeList(); val list = store.offers.filter { it.list == l.id }
        val items = list.map { store.offerItem(it, u.id) }
        list.forEach { it.viewedBy += u.id }
        out(TradeOfferListResponse(true, null, items))
    }
    // an offer names the offerer's and the offeree's published pokemon; list 0 opens a new trade list
    on("POST", "trade_list/offer/{id}") {
        val u = me(); val r = body<OfferPokemonRequest>()
        val mine = store.published[r.offererId.toInt()]; val theirs = store.published[r.offereeId.toInt()]
        if (mine?.first != u.id || theirs == null || theirs.first == u.id) return@on out(BaseResponse(false, "invalid offer"))
        if (u.id in store.users[theirs.first]!!.blocked) return@on out(BaseResponse(false, "blocked"))
        val l = store.tradeLists[pi()]?.takeIf { setOf(it.a, it.b) == setOf(u.id, theirs.first) }
            ?: store.tradeLists.values.firstOrNull { setOf(it.a, it.b) == setOf(u.id, theirs.first) }
            ?: Store.TradeList(store.next(), u.id, theirs.first).also { store.tradeLists[it.id] = it }
        store.offers += Store.Offer(store.next(), l.id, u.id, r.offererId.toInt(), r.offereeId.toInt(), store.now())
        out(BaseResponse(true))
    }
    // states: 0 open, 1 accepted, 2 declined (by the offeree), 3 withdrawn (by the offerer)
    on("POST", "trade_list/offer_state/{id}") {
        val u = me(); val o = store.offers.firstOrNull { it.id == pi() } ?: return@on out(BaseResponse(false, "no such offer"))
        val l = store.tradeLists[o.list]!!; val state = body<TradeOfferStateRequest>().newState
        val allowed = o.state == 0 && (u.id == l.a || u.id == l.b) && when (state) { 1, 2 -> u.id != o.from; 3 -> u.id == o.from; else -> false }
        if (!allowed) return@on out(BaseResponse(false, "not allowed"))
        o.state = state
        out(BaseResponse(true))
    }
}
