/*
 * Carries an arbitrary experiment code as a string, compared by value as a data class.
 */
package experiment

data class GenericExperiment(override val experimentCode: String) : ExperimentCode
