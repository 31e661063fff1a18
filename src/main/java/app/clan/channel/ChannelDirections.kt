package app.clan.channel

// The clan channel's directions under the names its screen imports; the fullest copies are these.
typealias ToAuthDirections = app.ui.ToAuthDirections
typealias ToProfileDirections = app.ui.ToProfileDirections
typealias UserReportDirections = app.raid.navigation.ToUserReportDirections
