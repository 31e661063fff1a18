package experiment

/** An experiment variant, known by the code the server and analytics use for it. */
interface ExperimentCode {
    val experimentCode: String
}
