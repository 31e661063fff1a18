package app.gym.nav

// The gym channel's directions under the names its screen imports; the fullest copies are these.
typealias GymToAuthDirections = app.ui.ToAuthDirections
typealias ToProfileDirections = app.ui.ToProfileDirections
typealias ToTorbeTecDirections = app.nav.elite.ToTorbeTecDirections
typealias ToUserReportDirections = app.raid.navigation.ToUserReportDirections
