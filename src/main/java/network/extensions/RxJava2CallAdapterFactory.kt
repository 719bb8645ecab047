/*
 * Chooses an RxJava2CallAdapter from a service method's return type. Completable gets Void as its
 * response type. Single<Foo> and Single<Response<Foo>> get adapters that differ in responseType
 * and isResponse. Flowable, Maybe and Observable are rejected with an exception, and any other
 * type gives null.
 */
package network.extensions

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

class RxJava2CallAdapterFactory private constructor() : CallAdapter.Factory {
    override fun create(returnType: Type): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        val isCompletable = rawType == Completable::class.java
        if (isCompletable) {
            // Completable emits no value, so the body type is irrelevant, and this check comes
            // before any generic inspection.
            return RxJava2CallAdapter(Void::class.java, false, true, false)
        }

        val isSingle = rawType == Single::class.java
        val isFlowable = rawType == Flowable::class.java
        val isMaybe = rawType == Maybe::class.java
        val isObservable = rawType == Observable::class.java

        if (isFlowable || isMaybe || isObservable) throw IllegalArgumentException("Not supported rx type: $rawType")

        // This is reached only for types that are not RxJava types; they return null instead of
        // throwing.
        if (!isSingle) return null

        // A raw Single carries no element type, so it has no response type to decode into.
        return if (returnType !is ParameterizedType) {
            throw IllegalStateException("Single return type must be parameterized as Single<Foo>")
        } else {
            val upperBound = getParameterUpperBound(0, returnType)
            // For Single<Response<User>>, the first bound's raw type is Response, so the adapter's
            // responseType comes from Response's own argument and subscribers get the whole
            // Response. For Single<User>, the bound itself becomes the responseType and only the
            // body is emitted.
            return if (getRawType(upperBound) == Response::class.java) {
                return if (upperBound !is ParameterizedType) {
                    throw IllegalStateException(
                        "Response must be parameterized as Response<Foo> or Response<? extends Foo>"
                    )
                } else {
                    RxJava2CallAdapter(getParameterUpperBound(0, upperBound), true, false, true)
                }
            } else {
                RxJava2CallAdapter(upperBound, true, false, false)
            }
        }
    }

    companion object {
        fun create(): RxJava2CallAdapterFactory {
            return RxJava2CallAdapterFactory()
        }
    }

}
