package strings

/** The string descriptions' factory, under the name some screens call it by. */
typealias StringDescFactory = app.observable.StringResolver
