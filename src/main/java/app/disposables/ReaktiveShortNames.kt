package app.disposables

/** Reaktive's disposable, as the dashboard's subscribe callbacks name it. */
typealias b_2 = com.badoo.reaktive.disposable.Disposable
