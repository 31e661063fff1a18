/*
 * Wraps each auth call in a Reaktive Single built with singleFromFunction, so the request block
 * runs only when the Single is subscribed, and again on every subscription. Login, register and
 * logout also attach a result handler through doOnBeforeSuccess, which sees the response before
 * any subscriber does. Reset password and the token update hand their response straight to the
 * subscriber.
 */
package authdata

import auth.AuthManager
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.auth.LoginUserRequestBlock
import me.dravomex.auth.LoginUserResultHandler
import me.dravomex.auth.LogoutRequestBlock
import me.dravomex.auth.LogoutResultHandler
import me.dravomex.auth.RegisterUserRequestBlock
import me.dravomex.auth.RegisterUserResultHandler
import me.dravomex.auth.ResetPasswordRequestBlock
import me.dravomex.auth.UpdateRegistrationTokenBlock
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.AndroidInstallReferrer
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.FcmRegisterResponse
import me.dravomex.network.model.LoginRequest
import me.dravomex.network.model.LogoutRequest
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.ResetPasswordRequest

/**
 * Auth calls on the trade service; a successful login or register stores the session's user id
 * in authManager, a successful logout clears it.
 */
class AuthRepository(val service: PriveZoService, val authManager: AuthManager) {

    /**
     * The result handler runs only on success. A failed request reaches the subscriber as an
     * error, and the handler is never called.
     */
    fun login(request: LoginRequest): Single<AuthResponse> =
        singleFromFunction(LoginUserRequestBlock(this, request)).doOnBeforeSuccess(LoginUserResultHandler(this))

    fun register(request: RegisterRequest): Single<AuthResponse> =
        singleFromFunction(RegisterUserRequestBlock(this, request)).doOnBeforeSuccess(RegisterUserResultHandler(this))

    fun logout(request: LogoutRequest): Single<AuthResponse> =
        singleFromFunction(LogoutRequestBlock(this, request)).doOnBeforeSuccess(LogoutResultHandler(this))

    /**
     * No result handler is attached here, so nothing is stored or cleared when the reset succeeds.
     */
    fun resetPassword(request: ResetPasswordRequest): Single<BaseResponse> =
        singleFromFunction(ResetPasswordRequestBlock(this, request))

    /**
     * All seven arguments go to the block unchanged and in this order; the nullable ones may be
     * passed as null.
     */
    fun updateRegistrationToken(
        token: String,
        languageCode: String,
        countryCode: String,
        timeZoneUtcDiff: Int,
        installReferrer: AndroidInstallReferrer?,
        iosAttributionToken: String?,
        iosAttributionDetails: Map<String, Map<String, String>>?
    ): Single<FcmRegisterResponse> = singleFromFunction(
        UpdateRegistrationTokenBlock(this, token, languageCode, countryCode, timeZoneUtcDiff, installReferrer, iosAttributionToken, iosAttributionDetails)
    )
}
