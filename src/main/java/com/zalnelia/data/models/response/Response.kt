package com.zalnelia.data.models.response

/**
 * The envelope every endpoint answers with.
 */
data class Response<T>(val data: T? = null)
