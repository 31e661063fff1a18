/*
 * Turns a create clan response into analytics and UI changes. On success it logs a pt_clan_created
 * event and navigates with the new clan id. On failure it maps resultCode to a fail reason and
 * reports that reason with the selected logo and color. It then either writes an error text into
 * nameError or existsError or dispatches one of the action objects in this package. The selections
 * are read when the response arrives, and loading is never touched here.
 */
package me.dravomex.clan.create.details

import androidx.lifecycle.MutableLiveData
import me.dravomex.clan.ClanAnalytics
import me.dravomex.network.model.CreateClanResponse
import dev.icerock.moko.resources.desc.plus
import app.observable.StringResolver.raw as rawText
import app.observable.StringResolver.resource as resourceText
import app.icons.StringIds
import dev.icerock.moko.resources.desc.StringDesc as TextDesc

class ProcessClanCreateResultHandler(private val viewModel: CreateClanDetailsViewModel) : (CreateClanResponse) -> Unit {
    override fun invoke(response: CreateClanResponse) {
        // A null clanLocation in the screen params means a worldwide clan; this flag feeds every
        // analytics call below.
        val isWorldwide = viewModel.params.clanLocation == null
        // When isSuccess is true, resultCode is not read at all.
        if (response.isSuccess) {
            // Example: Params(clanLocation = null) logs location as worldwide; any non-null
            // location logs area.
            viewModel.analytics.analytics.logEventWithParams(
                "pt_clan_created",
                "logo" to viewModel.selectedLogo.key,
                "color" to viewModel.selectedColor,
                "location" to if (isWorldwide) "worldwide" else "area"
            )
            viewModel.events.dispatchEvent {
                // response.id may be null; ClanCreated takes a nullable id and passes it on as is.
                navigate(CreateClanDetailsViewModel.NavigationEvent.ClanCreated(response.id))
            }
        } else {
            // Codes 1 to 9 each pick one fail reason; any other value, including 0 or a negative
            // code, falls to the else branch below.
            when (response.resultCode) {
                1 -> {
                    viewModel.analytics.reportCreateFailed(
                        viewModel.selectedLogo.key,
                        viewModel.selectedColor,
                        isWorldwide,
                        ClanAnalytics.ClanCreateFailReason.ClanNameTooLong
                    )

                    // A server message wins over the local text. With message null, the error is
                    // clanNameTooLong, a space, then clanNameHint, joined as one TextDesc. With
                    // message "Too long", that string is shown raw.
                    val message = response.message
                    (viewModel.nameError.liveData as MutableLiveData<TextDesc?>).value =
                        when {
                            message != null -> rawText(message)
                            else -> resourceText(StringIds.clanNameTooLong) + rawText(" ") + resourceText(StringIds.clanNameHint)
                        }
                }

                // Shares the ClanAlreadyExists reason with code 3, but puts the error under the
                // name field with the hint instead of in existsError.
                2 -> {
                    viewModel.analytics.reportCreateFailed(
                        viewModel.selectedLogo.key,
                        viewModel.selectedColor,
                        isWorldwide,
                        ClanAnalytics.ClanCreateFailReason.ClanAlreadyExists
                    )

                    (viewModel.nameError.liveData as MutableLiveData<TextDesc?>).value =
                        resourceText(StringIds.clanNameExists) + rawText(" ") + resourceText(StringIds.clanNameHint)
                }

                // Writes existsError, not nameError, so the view can show this apart from the name
                // field's own error.
                3 -> {
                    viewModel.analytics.reportCreateFailed(
                        viewModel.selectedLogo.key,
                        viewModel.selectedColor,
                        isWorldwide,
                        ClanAnalytics.ClanCreateFailReason.ClanAlreadyExists
                    )
                    (viewModel.existsError.liveData as MutableLiveData<TextDesc?>).value =
                        resourceText(StringIds.clanAlreadyExists)
                }

                // Codes 4 to 6 each report their own location reason, then dispatch an action that
                // shows a message and dismisses the screen.
                4 -> {
                    viewModel.analytics.reportCreateFailed(
                        viewModel.selectedLogo.key,
                        viewModel.selectedColor,
                        isWorldwide,
                        ClanAnalytics.ClanCreateFailReason.InvalidLatitude
                    )
                    viewModel.events.dispatchEvent(InvalidLatitudeAction)
                }
                5 -> {
                    viewModel.analytics.reportCreateFailed(
                        viewModel.selectedLogo.key,
                        viewModel.selectedColor,
                        isWorldwide,
                        ClanAnalytics.ClanCreateFailReason.InvalidLongitude
                    )
                    viewModel.events.dispatchEvent(InvalidLongitudeAction)
                }

                6 -> {
                    viewModel.analytics.reportCreateFailed(
                        viewModel.selectedLogo.key,
                        viewModel.selectedColor,
                        isWorldwide,
                        ClanAnalytics.ClanCreateFailReason.InvalidRadius
                    )
                    viewModel.events.dispatchEvent(InvalidRadiusAction)
                }

                // Codes 7 to 9 only show a message and leave the screen open with the current
                // selections kept.
                7 -> {
                    viewModel.analytics.reportCreateFailed(
                        viewModel.selectedLogo.key,
                        viewModel.selectedColor,
                        isWorldwide,
                        ClanAnalytics.ClanCreateFailReason.InvalidClanLogo
                    )
                    viewModel.events.dispatchEvent(InvalidClanLogoAction)
                }

                8 -> {
                    viewModel.analytics.reportCreateFailed(
                        viewModel.selectedLogo.key,
                        viewModel.selectedColor,
                        isWorldwide,
                        ClanAnalytics.ClanCreateFailReason.InvalidClanColor
                    )
                    viewModel.events.dispatchEvent(InvalidClanColorAction)
                }

                9 -> {
                    viewModel.analytics.reportCreateFailed(
                        viewModel.selectedLogo.key,
                        viewModel.selectedColor,
                        isWorldwide,
                        ClanAnalytics.ClanCreateFailReason.InvalidParameters
                    )
                    viewModel.events.dispatchEvent(InvalidParametersAction)
                }

                else -> when {
                    // For unknown codes, a server message is shown verbatim with reason
                    // ServerErrorWithMessage; without one, ServerErrorAction shows the generic
                    // error. Example: resultCode 42 with message null reports ServerError.
                    response.message != null -> {
                        viewModel.analytics.reportCreateFailed(
                            viewModel.selectedLogo.key,
                            viewModel.selectedColor,
                            isWorldwide,
                            ClanAnalytics.ClanCreateFailReason.ServerErrorWithMessage
                        )
                        viewModel.events.dispatchEvent {
                            showMessage(rawText(response.message))
                        }
                    }
                    else -> {
                        viewModel.analytics.reportCreateFailed(
                            viewModel.selectedLogo.key,
                            viewModel.selectedColor,
                            isWorldwide,
                            ClanAnalytics.ClanCreateFailReason.ServerError
                        )
                        viewModel.events.dispatchEvent(ServerErrorAction)
                    }
                }
            }
        }
    }
}
