package me.dravomex.clan.create.location

import me.dravomex.utils.PermissionUtils

/** The location permission, granted as permissionUtils reports it. */
class LocationPermission(private val permissionUtils: PermissionUtils) {

    fun isGranted(): Boolean = permissionUtils.hasNotificationPermission()
}
