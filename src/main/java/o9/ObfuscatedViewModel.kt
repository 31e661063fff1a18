package o9

// moko-mvvm's view model under the name the coordinator members window reads: in
// this project the view models derive from its own form of it, app.viewmodel.ScopedViewModel.

typealias a_2 = app.viewmodel.ScopedViewModel
