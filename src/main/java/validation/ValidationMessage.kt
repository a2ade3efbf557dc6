package validation

/**
 * The validation error that a failed call can carry ([com.bribemex.data.network.Resource.Failure]).
 */
class ValidationMessage(val message: String?)
