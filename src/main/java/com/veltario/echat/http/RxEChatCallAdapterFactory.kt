/*
 * Chooses an RxEChatCallAdapter from a service method's declared return type. Completable maps
 * straight to an adapter with a Void response type. Single<T> is unwrapped to T, and if T is
 * Response<U> it is unwrapped again to U with isResponse set. Flowable, Maybe and Observable
 * throw, and any other type returns null.
 */
package com.veltario.echat.http

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import network.CallAdapter
import network.Response
import network.getParameterUpperBound
import network.types.getRawType

class RxEChatCallAdapterFactory private constructor() : CallAdapter.Factory {

    override fun create(returnType: Type): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)

        val isCompletable = rawType == Completable::class.java
        // Checked first because Completable has no type parameter to unwrap.
        if (isCompletable)
            return RxEChatCallAdapter(
                Void::class.java,
                isSingle = false,
                isCompletable = true,
                isResponse = false
            )

        val isSingle = rawType == Single::class.java
        val isFlowable = rawType == Flowable::class.java
        val isMaybe = rawType == Maybe::class.java
        val isObservable = rawType == Observable::class.java

        // These Rx types throw rather than return null, so they fail at once instead of being
        // skipped.
        if (isFlowable || isMaybe || isObservable)
            throw IllegalArgumentException("Not supported rx type: $rawType")

        if (!isSingle)
            return null

        if (returnType !is ParameterizedType)
            error("Single return type must be parameterized as Single<Foo>")

        // For Single<Response<User>> this gives Response<User>, and the next step gives User with
        // isResponse true. For Single<User> it gives User with isResponse false.
        var responseType = getParameterUpperBound(0, returnType)
        val isResponse: Boolean

        if (getRawType(responseType) == Response::class.java) {
            if (responseType !is ParameterizedType)
                error("Response must be parameterized as Response<Foo> or Response<? extends Foo>")

            responseType = getParameterUpperBound(0, responseType)
            isResponse = true
        } else {
            isResponse = false
        }

        return RxEChatCallAdapter(
            responseType,
            isSingle,
            false,
            isResponse
        )
    }

    companion object {
        /**
         * The constructor is private, so instances come only from here.
         */
        fun create() = RxEChatCallAdapterFactory()
    }
}
