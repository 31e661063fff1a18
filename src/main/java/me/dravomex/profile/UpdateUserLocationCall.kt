/*
 * POSTs latitude and longitude to user/live_location as a UserLocationRequest inside
 * UpdateUserLocationQuery and decodes a BaseResponse. The coordinates are passed in
 * latitude-then-longitude order as given, with no range check here, and the reply returns as Any.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.UpdateUserLocationQuery
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.UserLocationRequest

class UpdateUserLocationCall(
    private val repository: ProfileRepository,
    private val latitude: Double,
    private val longitude: Double
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.request<UserLocationRequest, BaseResponse>(
            method = HttpMethod.Post,
            path = "user/live_location",
            body = UserLocationRequest.serializer(),
            bodySerializer = BaseResponse.serializer(),
            builder = UpdateUserLocationQuery(
                UserLocationRequest(latitude, longitude)
            )
        )
    }
}
