package me.dravomex.alert.server

import app.billing.TradeServiceHolder
import app.model3.Result
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.network.ServerError
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.ServerAlertResponse

/** The server alert calls (GET dialog/active, POST dialog/ack) that AlertManager makes through the trade service. */
fun TradeServiceHolder.getServerAlert(): Single<ServerAlertResponse> =
    singleFromFunction { ServerAlertRepositoryGetServerAlert1(this).invoke() as ServerAlertResponse }

fun TradeServiceHolder.ackServerAlert(alertType: String, alertId: Int): Single<BaseResponse> =
    singleFromFunction { ServerAlertRepositoryAckServerAlert1(this, alertType, alertId).invoke() as BaseResponse }

/** A reply whose success flag is false fails the Single. */
fun <T : Result> Single<T>.mapResponse(): Single<T> =
    map { if (it.isSuccess) it else throw ServerError(message = "Unsuccessful response") }
