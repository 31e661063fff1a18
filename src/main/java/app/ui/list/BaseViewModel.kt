package app.ui.list

/** The view models' base ([viewmodel.BaseViewModel]), under the name the selector window reads. */
typealias BaseViewModel = viewmodel.BaseViewModel
