package n9

// The observable data the coordinator members window names (the project's clone of moko's LiveData).

typealias d_2<T> = app.observable.ObservableData<T>
