/*
 * Loads a chat's info and then its messages through PriveZoService, publishing each result into an
 * observable Resource state that starts empty. reloadConversation needs the info first: if none is
 * loaded it sets messagesAwaitInfo and requests the info, and the subscription made in init reacts
 * to the next emission carrying a value by clearing the flag and calling reloadConversation again.
 * Every subscription and request is kept in disposables.
 */
package me.dravomex.conversation.directmessage

import com.badoo.reaktive.disposable.CompositeDisposable
import app.logging.Logger2
import app.raid3.BrideNorUtilsKt
import app.resource.Resource
import com.badoo.reaktive.disposable.plusAssign as addDisposable
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.extensions.updateBy
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.ConversationInfo
import me.dravomex.network.model.ConversationResponse
import com.badoo.reaktive.observable.subscribe
import network.NetworkRequestManager

class ConversationRepository(
  val priveZoService: PriveZoService,
  val networkRequestManager: NetworkRequestManager,
  val conversationId: Int,
  val logger: Logger2
) {

  val conversationInfoState: ObservableValue<Resource<ConversationInfo>> = AtomicObservableValue(
    Resource.ResourceEmpty)

  val conversationResponseState: ObservableValue<Resource<ConversationResponse>> = AtomicObservableValue(
    Resource.ResourceEmpty)

  val disposables = CompositeDisposable()

  /** Set while a reload waits for the info it found not loaded; the info's next loaded value fetches the messages. */
  @Volatile
  private var messagesAwaitInfo = false

  /**
   * Clearing the flag before reloading stops later info emissions from starting another message
   * fetch; the reload that follows now finds the info loaded.
   */
  init {
    disposables.addDisposable(conversationInfoState.subscribe { resource ->
      if (messagesAwaitInfo && BrideNorUtilsKt.getValueOrNull(resource) != null) {
        messagesAwaitInfo = false
        reloadConversation()
      }
    })
  }

  fun loadConversationInfo() {
    logger.error(TAG, "Loading conversation info for $conversationId")
    // Uses the constructor id for the chat/<id> path; the disposable returned by updateBy is kept
    // in disposables.
    disposables.addDisposable(conversationInfoState.updateBy(networkRequestManager.operation(false) {
      priveZoService.requestNoBody(
        HttpMethod.Get,
        "chat/$conversationId",
        ConversationInfo.serializer(),
        null
      )
    }))
  }

  /**
   * When info has not loaded, this starts loading info, and the messages are fetched once it has
   * loaded.
   */
  fun reloadConversation() {
    logger.error(TAG, "Loading conversation for $conversationId")

    val conversationInfoResource = conversationInfoState.value
    val conversationInfo = BrideNorUtilsKt.getValueOrNull(conversationInfoResource)
    if (conversationInfo == null) {
      messagesAwaitInfo = true
      loadConversationInfo()
    } else {
      // This id comes from the loaded info and shadows the constructor parameter: a repository
      // built for 7 fetches chat/7, and if that info holds 42, messages come from
      // chat/conversation/42.
      val conversationId = conversationInfo.conversationId
      if (conversationId != null) {
        disposables.addDisposable(conversationResponseState.updateBy(networkRequestManager.operation {
          priveZoService.requestNoBody(
            HttpMethod.Get,
            "chat/conversation/${conversationId}",
            ConversationResponse.serializer(),
            null
          )
        }))
      } else {
        // With no id no request is made; a loaded ConversationResponse built with false is
        // published so observers do not keep waiting.
        conversationResponseState.onNext(Resource.ResourceLoaded(ConversationResponse(false)))
      }
    }
  }

  companion object {
    const val TAG = "ConversationRepository"
  }
}
