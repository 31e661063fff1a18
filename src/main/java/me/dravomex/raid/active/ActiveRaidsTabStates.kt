package me.dravomex.raid.active

import app.observable.MutableObservableData

// The tab view model's bounty flags as ObservableResponseFunction sets them: the same objects the view model shows
// read-only as autoJoinObservable (new bounties) and notificationPermissionObservable (bounties to show).
@Suppress("UNCHECKED_CAST")
internal val ActiveRaidsTabViewModel.autoJoinState: MutableObservableData<Boolean>
    get() = autoJoinObservable as MutableObservableData<Boolean>

@Suppress("UNCHECKED_CAST")
internal val ActiveRaidsTabViewModel.notificationPermissionState: MutableObservableData<Boolean>
    get() = notificationPermissionObservable as MutableObservableData<Boolean>
