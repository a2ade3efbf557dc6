package app.callbacks

/** The crash-guard key of the weights-file reader: once reading a weights file threw, it is skipped. */
class WeightsFileReader
