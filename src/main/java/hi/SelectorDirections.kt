package hi

/** The selector directions under the name the showdown edit screen imports. */
typealias SelectorDirections = nav.directions.ToSelectorDirections
