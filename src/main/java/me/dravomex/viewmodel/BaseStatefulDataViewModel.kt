/*
 * Turns each Resource<T> state into four observable flags and, for errors, a missing sign-in or an
 * empty result, fills the shared empty-screen view model. Subclasses push states through
 * onStatefulDataChanged or applyStatefulData, supply isAuthRequired, isEmptyResponse and onRetry,
 * and react through the open hooks. The chosen EmptyScreen value is stored, so the empty screen's
 * main button later goes to sign-in, retry or the empty-response action. Login changes are
 * observed from construction on the main scheduler until onCleared disposes the subscription.
 */
package me.dravomex.viewmodel

import auth.AuthManager
import viewmodel.BaseViewModel
import com.badoo.reaktive.observable.observeOn
import android.os.Handler
import android.os.Looper
import com.badoo.reaktive.scheduler.mainScheduler
import oblelix.ObleLixViewModel
import app.logging.Logger2
import me.dravomex.extensions.format
import me.dravomex.network.ConnectionError
import me.dravomex.network.ServerError
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.desc
import com.badoo.reaktive.observable.subscribe
import app.resource.Resource
import app.icons.DrawableIds
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import app.raid3.BrideNorUtilsKt

abstract class BaseStatefulDataViewModel<T>(
    val authProvider: AuthManager,
    logger: Logger2,
) : BaseViewModel(logger) {

    /**
     * Holds the last applied state; it is assigned only after onDataLoaded has run for that state.
     */
    protected var statefulData: Resource<T>? = null

    /**
     * Defines whether current screen content is only visible for authenticated users
     */
    abstract fun isAuthRequired(): Boolean

    @JvmField val contentVisible = MutableObservableData(false)
    @JvmField val loading = MutableObservableData(false)
    @JvmField val empty = MutableObservableData(false)
    @JvmField val error = MutableObservableData(false)

    /**
     * The button's click reads emptyScreen, so its meaning depends on whichever branch of
     * applyStatefulData ran last.
     */
    @JvmField val emptyScreenViewModel = ObleLixViewModel(::onEmptyScreenMainButtonClicked)

    private enum class EmptyScreen {
        NONE,
        AUTH_REQUIRED,
        CONNECTION_ERROR,
        SERVER_ERROR,
        SERVER_LIMITED_ERROR,
        EMPTY_RESPONSE
    }

    private var emptyScreen = EmptyScreen.NONE

    private fun onEmptyScreenMainButtonClicked() {
        logger.error(tag, "Empty screen main button clicked: $emptyScreen")
        // SERVER_LIMITED_ERROR and NONE fall into the else branch; the rate-limited screen passes
        // its own mainButtonClick instead.
        when (emptyScreen) {
            EmptyScreen.AUTH_REQUIRED -> onSignInClicked()
            EmptyScreen.SERVER_ERROR,
            EmptyScreen.CONNECTION_ERROR -> onRetry()
            EmptyScreen.EMPTY_RESPONSE -> {
                onEmptyResponseAction()
            }
            else -> Unit // do nothing
        }
    }

    protected open fun applyStatefulData(statefulData: Resource<T>) {
        // a state that arrives on another thread is applied on the main thread, where LiveData is set
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same call to the main looper and returns, so no flag or field is
            // written from another thread.
            Handler(Looper.getMainLooper()).post { applyStatefulData(statefulData) }
            return
        }
        logger.error(tag, "Response set: $statefulData")
        val isSuccessResponse = statefulData is Resource.ResourceLoaded
        // onDataLoaded sees the new value while statefulData and the flags still hold the previous
        // state.
        if (statefulData is Resource.ResourceLoaded) onDataLoaded(statefulData.value)
        this.statefulData = statefulData
        loading.value = statefulData is Resource.ResourceLoading

        empty.value = statefulData is Resource.ResourceRefreshing
        // The first matching branch wins: network error, then missing login for a loaded result,
        // then an empty result; for example, a loaded empty value while logged out shows
        // AUTH_REQUIRED, not EMPTY_RESPONSE.
        if (statefulData is Resource.ResourceNetworkError) {
            error.value = true
            when (val cause = statefulData.cause) {
                is ConnectionError -> {
                    emptyScreen = EmptyScreen.CONNECTION_ERROR
                    emptyScreenViewModel.show(
                        headerImage = DrawableIds.noNetwork,
                        warningMessage = StringIds.connectionErrorMessage.format(StringIds.toPrimaryColor().desc()),
                        mainButtonTitle = StringIds.retry.desc()
                    )
                }
                is ServerError -> {
                    // This screen has no header image but has a title, and it names its own click
                    // handler.
                    if (BrideNorUtilsKt.isRateLimited(cause)) {
                        emptyScreen = EmptyScreen.SERVER_LIMITED_ERROR
                        emptyScreenViewModel.show(
                            warningMessage = StringIds.serverLimitedErrorMessage.desc(),
                            headerMessage = StringIds.serverLimitedErrorTitle.desc(),
                            mainButtonTitle = StringIds.retry.desc(),
                            mainButtonClick = ::onRetry
                        )
                    } else {
                        emptyScreen = EmptyScreen.SERVER_ERROR
                        showServerError()
                    }
                }
                else -> {
                    emptyScreen = EmptyScreen.SERVER_ERROR
                    showServerError()
                }
            }
        } else if (isSuccessResponse && isAuthRequired() && !authProvider.isLoggedIn()) {
            error.value = true
            emptyScreen = EmptyScreen.AUTH_REQUIRED
            onAuthRequired()
        } else if (statefulData is Resource.ResourceLoaded && isEmptyResponse(statefulData.value)) {
            error.value = true
            emptyScreen = EmptyScreen.EMPTY_RESPONSE
            onEmptyResponse()
        } else {
            emptyScreen = EmptyScreen.NONE
            error.value = false
        }
        // For example, a non-empty ResourceLoaded with auth required and the user logged in gives
        // true. The `!!` relies on loading and error having just been assigned above.
        contentVisible.value =
            statefulData !is Resource.ResourceEmpty &&
                    !loading.value!! &&
                    !error.value!! &&
                    ((isAuthRequired() && authProvider.isLoggedIn()) || !isAuthRequired())
    }

    open fun onAuthRequired() {}

    open fun onSignInClicked() {}

    open fun onDataLoaded(data: T) {}

    open fun onEmptyResponseAction() {}

    /**
     * Default screen for a ServerError that is not rate limited and for any other cause;
     * subclasses may replace it.
     */
    protected open fun showServerError() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.idWarning,
            warningMessage = StringIds.serverErrorMessage.desc(),
            mainButtonTitle = StringIds.retry.desc()
        )
    }

    open fun onEmptyResponse() {}

    abstract fun isEmptyResponse(response: T): Boolean

    abstract fun onRetry()

    /**
     * The emitted login value is only logged; subclasses must query authProvider themselves in
     * onAuthStateChanged.
     */
    private val authDisposable = authProvider.loggedInObservable
        .observeOn(mainScheduler)
        .subscribe(onNext = { isLoggedIn ->
            logger.error(tag, "Auth state changed: isLoggedIn=$isLoggedIn")
            onAuthStateChanged()
        })

    protected abstract fun onAuthStateChanged()

    /**
     * The default forwards the state unchanged; an override can filter or adjust states before the
     * flags update.
     */
    protected open fun onStatefulDataChanged(response: Resource<T>) {
        applyStatefulData(response)
    }

    override fun onCleared() {
        // Disposed before super.onCleared so no login callback reaches a cleared view model.
        authDisposable.dispose()
        super.onCleared()
    }
}
