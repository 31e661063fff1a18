package me.dravomex.clan

/** The clan info's accept answer reloads the clan and the user's clans, as the store's own answer does. */
typealias AcceptClanJoinRequestHandler = AcceptClanJoinRequestAction

/** The same after a denied request. */
typealias DenyClanJoinRequestHandler = DenyClanJoinRequestAction
