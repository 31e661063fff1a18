package livedata

import app.observable.ObservableData
import app.resource.Resource
import com.badoo.reaktive.observable.Observable
import recognition.toStateLiveData as stateLiveData

// recognition.toStateLiveData under the names the move pickers' view models import from here.

fun <T> Observable<out Resource<T>>.toStateLiveData(): ObservableData<Resource<T>> = stateLiveData()

fun <T> Observable<out Resource<T>>.asLiveData(): ObservableData<Resource<T>> = stateLiveData()
