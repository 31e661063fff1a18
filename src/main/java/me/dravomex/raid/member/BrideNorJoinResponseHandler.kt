/*
 * Turns the server's answer to a raid-room join request into a log line, an analytics record and
 * one event for the members screen. On failure it first asks the view model to reload the member
 * list, then picks a branch by the numeric result code. Each branch pairs a fixed failure reason
 * with an event that the view model's dispatcher runs against its receiver. Some failure events
 * capture the whole response so the screen can use its details. All state read here belongs to the
 * view model passed in at construction.
 */
package me.dravomex.raid.member

import app.logging.Logger2 as Logger
import me.dravomex.network.model.JoinBrideNorResponse
import me.dravomex.raid.RaidAnalytics.BrideNorJoinFailureReason.*

class BrideNorJoinResponseHandler(private val viewModel: BrideNorMembersViewModel) : (JoinBrideNorResponse) -> Unit {

  // Runs once per join response. Success is decided only by response.success, and resultCode is
  // read only when that flag is false.
  override fun invoke(response: JoinBrideNorResponse) {
    // The reload is requested before any failure is logged or dispatched, so it happens for every
    // failure code, including those that fall through to the generic branch.
    if (!response.success) {
      viewModel.loadMembers()
    }

    if (response.success) {
      // On success the full response is logged and a fixed analytics event name is recorded before
      // the event fires.
      Logger.info(viewModel.logger, viewModel.logTag, "Joined raid room: " + response)
      viewModel.raidAnalytics.analytics.logEvent("pt_raid_room_joined")
      // The success event is built with the view model itself rather than dispatched as a receiver
      // lambda.
      viewModel.events.dispatchEvent(BrideNorMembersViewModelOnJoinButtonClicked71(viewModel))
    } else when (response.resultCode) {
      // Codes are matched exactly, and each one maps to a single analytics reason; for example, 6
      // records RoomFull and dispatches the room-full event. A code with no branch, such as 10,
      // goes to the message check at the end.
      6 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Raid room is full")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(RoomFull)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda2(this) }
      }

      7 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Verification required")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(VerificationRequired)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda3(this) }
      }

      8 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Not enough power")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(NotEnoughPower)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda4(this) }
      }

      9 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Verification pending")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(PendingVerification)
        // This event is built from the response before it is invoked with the receiver, so the
        // pending-verification screen can use data from the server's reply.
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda5(response)(this) }
      }

      11 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Invalid Region")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(InvalidRegion)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda6(this) }
      }

      12 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Location Required")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(LocationRequired)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda7(this) }
      }

      13 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Raid Already Started")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(RaidAlreadyStarted)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda8(this) }
      }

      14 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "Raid Closed")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(RaidCompleted)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda9(this) }
      }

      15 -> {
        Logger.info(viewModel.logger, viewModel.logTag, "User already kicked")
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(UserKicked)
        // Codes 15, 16 and 17 pass a ready-made value to dispatchEvent instead of a lambda, so
        // nothing from this call is captured.
        viewModel.events.dispatchEvent(BrideNorMembersViewModelOnJoinButtonClicked710)
      }

      16 -> {
        // From code 16 on, branches log at error level with the full response instead of a fixed
        // info message.
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(ReservationActive)
        viewModel.events.dispatchEvent(BrideNorMembersViewModelOnJoinButtonClicked711)
      }

      17 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(AutoJoinActive)
        viewModel.events.dispatchEvent(BrideNorMembersViewModelOnJoinButtonClicked712)
      }

      18 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(OnlyHighRated)
        // Codes 18 through 25 each build their event from the response and then invoke it with the
        // dispatcher's receiver, so the screen receives the server's reply.
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda13(response)(this) }
      }

      19 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MostlyHighRated)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda14(response)(this) }
      }

      20 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(OnlyVerifiedPending)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda15(response)(this) }
      }

      21 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(OnlyVerifiedUnverified)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda16(response)(this) }
      }

      22 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MostlyVerifiedPending)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda17(response)(this) }
      }

      23 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MostlyVerifiedUnverified)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda18(response)(this) }
      }

      24 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MinGuestLevelPendingLowLevel)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda19(response)(this) }
      }

      25 -> {
        Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
        viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(MinGuestLevelNotVerified)
        viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda20(response)(this) }
      }

      // Unknown or missing result codes: show the server message if there is one
      else -> when (response.message) {
        // A null message reports ServerError with a bare event. Any non-null message, even an
        // empty one, sends the response along.
        null -> {
          Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
          viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(ServerError)
          viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda22(this) }
        }

        else -> {
          Logger.error(viewModel.logger, viewModel.logTag, "Join raid room failed: " + response)
          viewModel.raidAnalytics.onBrideNorJoinFailedWithReason(ServerErrorWithMessage)
          viewModel.events.dispatchEvent { OnJoinButtonClicked7Lambda21(response)(this) }
        }
      }
    }
  }
}
