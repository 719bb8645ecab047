/*
 * Classifies a throwable as a server error: a Retrofit HttpException by status 500–526, an
 * HttpError by its own check, and anything else as false.
 */
package com.veltario.client.stuffs.android.throwable

import network.HttpError

import retrofit2.HttpException

fun Throwable.isServerError(): Boolean {
    return if (this is HttpException) {
        code() in 500..526
    } else if (this is HttpError) {
        this.isServerError()
    } else {
        false
    }
}
