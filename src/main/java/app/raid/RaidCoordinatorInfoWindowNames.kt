package app.raid

import me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel

/** The room's members and info, which the coordinator info window subscribes (it loads them). */
val RaidCoordinatorInfoViewModel.membersData get() = observableResponse
