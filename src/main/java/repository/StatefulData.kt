package repository

/** A loaded, loading, empty or failed state, under the package the clan info's state reference imports (= me.dravomex.repository.StatefulData). */
typealias StatefulData<T> = app.resource.Resource<T>
