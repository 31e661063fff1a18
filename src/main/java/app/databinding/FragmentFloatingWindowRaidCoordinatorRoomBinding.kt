package app.databinding

/** The coordinator room window's layout (fragment_floating_window_raid_coordinator_room) binding, under the window's name for it. */
typealias FragmentFloatingWindowRaidCoordinatorRoomBinding = FragmentRaidCoordinatorBinding
