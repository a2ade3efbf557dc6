package com.bribemex.data.network

import validation.ValidationMessage

/**
 * [A generic class that holds a value or error with its loading status.]
 */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    /**
     * Failure carries no value, so it is typed Resource<Nothing> and fits any Resource<T> through
     * covariance.
     */
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorMessage: String?,
        val validationMessage : ValidationMessage? = null
    ) : Resource<Nothing>()

    object Loading : Resource<Nothing>()
}
