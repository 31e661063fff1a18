package me.dravomex.repository

/** The stateful result the repositories hand out (loading, loaded, error) under its other name. */
typealias StatefulData<T> = app.resource.Resource<T>
