/*
 * Runs a suspending call on the IO dispatcher and wraps its value, or any throwable it raises, in
 * a Resource, so subclasses share one error path.
 */
package com.bribemex.data.repository

import com.google.gson.JsonSyntaxException
import com.bribemex.data.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseRepository {

    suspend fun<T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO){
            try {
                Resource.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                when(throwable) {
                    is HttpException -> {
                        Resource.Failure(false, throwable.code(), throwable.message(), null)
                    }
                    is JsonSyntaxException -> {
                        // Malformed JSON maps to code 501 with the parser's message.
                        Resource.Failure(false, 501, throwable.message, null)
                    }
                    else -> {
                        // Every other throwable gives a failure flagged true, with no code or
                        // message.
                        Resource.Failure(true, null, null, null)
                    }
                }
            }
        }
    }

}
