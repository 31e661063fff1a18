package me.dravomex.raid.member

import app.logging.Logger2 as Logger
import me.dravomex.network.model.JoinBrideNorResponse
import me.dravomex.raid.RaidAnalytics.BrideNorJoinFailureReason.*

class BrideNorJoinResponseHandler(private val viewModel: BrideNorMembersViewModel) : (JoinBrideNorResponse) -> Unit {

  // Turns one join reply into one log line, one analytics call and one screen event. A successful
  // reply never reaches the result-code branch below.
  override fun invoke(response: JoinBrideNorResponse) {
    // Any failure, whatever its code, requests a member reload before the failure event below is
    // dispatched.
    if (!response.success) {
      viewModel.loadMembers()
    }

    if (response.success) {
      Logger.info(viewModel.logger, viewModel.logTag, "Joined raid room: " + response)
      // Success records a plain analytics event, not a join-failure reason.
      viewModel.raidAnalytics.tracker.logEvent("pt_raid_room_joined")
      viewModel.events.dispatchEvent(JoinedBrideNorEvent(viewModel))
    } else when (response.resultCode) {
      // Codes 6 to 15 are logged at info level with fixed text. Codes 16 to 25 are logged as
      // errors with the whole response. Code 10 has no branch and falls through to the
      // server-error handling.
      6 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Raid room is full")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(RoomFull)
        viewModel.events.dispatchEvent(RoomFullEvent)
      }

      7 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Verification required")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(VerificationRequired)
        viewModel.events.dispatchEvent(VerificationRequiredEvent)
      }

      8 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Not enough power")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(NotEnoughPower)
        viewModel.events.dispatchEvent(NotEnoughPowerEvent)
      }

      9 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Verification pending")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(PendingVerification)
        // This event carries the whole response, as do the events for codes 18 to 25. The other
        // codes dispatch their events without it.
        viewModel.events.dispatchEvent(VerificationPendingEvent(response))
      }

      11 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Invalid Region")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(InvalidRegion)
        viewModel.events.dispatchEvent(InvalidRegionEvent)
      }

      12 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Location Required")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(LocationRequired)
        viewModel.events.dispatchEvent(LocationRequiredEvent)
      }

      13 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Raid Already Started")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(RaidAlreadyStarted)
        viewModel.events.dispatchEvent(RaidAlreadyStartedEvent)
      }

      14 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Raid Closed")
        // The log text says closed while the analytics reason is RaidCompleted. Both describe code
        // 14.
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(RaidCompleted)
        viewModel.events.dispatchEvent(RaidClosedEvent)
      }

      15 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "User already kicked")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(UserKicked)
        viewModel.events.dispatchEvent(UserKickedEvent)
      }

      16 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(ReservationActive)
        viewModel.events.dispatchEvent(ReservationActiveEvent)
      }

      17 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(AutoJoinActive)
        viewModel.events.dispatchEvent(AutoJoinActiveEvent)
      }

      18 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(OnlyHighRated)
        viewModel.events.dispatchEvent(OnlyHighRatedEvent(response))
      }

      19 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MostlyHighRated)
        viewModel.events.dispatchEvent(MostlyHighRatedEvent(response))
      }

      20 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(OnlyVerifiedPending)
        viewModel.events.dispatchEvent(OnlyVerifiedPendingEvent(response))
      }

      21 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(OnlyVerifiedUnverified)
        viewModel.events.dispatchEvent(OnlyVerifiedUnverifiedEvent(response))
      }

      22 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MostlyVerifiedPending)
        viewModel.events.dispatchEvent(MostlyVerifiedPendingEvent(response))
      }

      23 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MostlyVerifiedUnverified)
        viewModel.events.dispatchEvent(MostlyVerifiedUnverifiedEvent(response))
      }

      24 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MinGuestLevelPendingLowLevel)
        viewModel.events.dispatchEvent(MinGuestLevelPendingLowLevelEvent(response))
      }

      25 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MinGuestLevelNotVerified)
        viewModel.events.dispatchEvent(MinGuestLevelNotVerifiedEvent(response))
      }

      // Unknown or missing result codes: show the server message if there is one
      else -> when (response.message) {
        // A null message reports ServerError with a bare event. Any non-null message, even an
        // empty one, sends the response along.
        null -> {
          Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
          viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(ServerError)
          viewModel.events.dispatchEvent(ServerErrorEvent)
        }

        else -> {
          Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
          viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(ServerErrorWithMessage)
          viewModel.events.dispatchEvent(ServerErrorWithMessageEvent(response))
        }
      }
    }
  }
}
