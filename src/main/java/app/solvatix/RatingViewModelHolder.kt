package app.solvatix

/**
 * A view model that holds one user's rating form. The rating option listener casts it back to
 * RateUserViewModel.
 */
interface RatingViewModelHolder
