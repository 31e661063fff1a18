package app.clan2

/** The clan info directions, under the package the create-clan screen imports them from. */
typealias ToClanInfoDirections = app.clan.channel.ToClanInfoDirections
