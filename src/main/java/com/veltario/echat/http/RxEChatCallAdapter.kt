/*
 * Turns a network Call into an RxJava Single or Completable, chosen by flags fixed at
 * construction. Each subscription clones the call, links disposal to cancelling that clone, and
 * executes it inside the create block. A failed response whose error body decodes to an EPacket
 * with code ERROR becomes a ConnectException, and any other failure becomes an HttpError.
 */
package com.veltario.echat.http

import com.veltario.esocket.Tuple
import com.veltario.esocket.packet.EPacket
import com.veltario.esocket.packet.PacketCode

import io.reactivex.Completable
import io.reactivex.Single

import java.lang.reflect.Type
import java.net.ConnectException

import network.Call
import network.CallAdapter
import network.HttpError
import network.Response

class RxEChatCallAdapter(
    override val responseType: Type,
    private val isSingle: Boolean,
    private val isCompletable: Boolean,
    private val isResponse: Boolean,
) : CallAdapter<Any, Any> {

    override fun adapt(call: Call<Any>): Any {
        return when {
            // Each subscriber gets its own clone of the call, and disposing the subscriber cancels
            // only that clone.
            isSingle -> Single.create<Any> { emitter ->
                val clonedCall = call.clone(true)
                emitter.setCancellable {
                    clonedCall.cancel()
                }
                // Runs when the Single is subscribed, on whatever thread subscribes, not when
                // adapt is called.
                val response = clonedCall.execute()
                // an error body may carry an encoded packet with connection error details
                val ePacket = response.errorBody?.toByteArray()?.let { EPacket.decodeFromHttp(it) }

                when {
                    // With isResponse the wrapped Response is emitted for every status, so the
                    // caller must inspect success itself.
                    isResponse -> {
                        emitter.onSuccess(response)
                    }
                    response.rawResponse.isSuccessful -> {
                        emitter.onSuccess(response.body!!)
                    }
                    // If the payload is not a ConnectErrorTuple, or its message is null, the
                    // ConnectException carries an empty message.
                    ePacket?.code == PacketCode.ERROR -> {
                        emitter.onError(ConnectException((ePacket.payload as? Tuple.ConnectErrorTuple)?.message ?: ""))
                    }
                    else -> {
                        emitter.onError(HttpError(response))
                    }
                }
            }
            isCompletable -> Completable.create { emitter ->
                val clonedCall = call.clone(true)
                emitter.setCancellable {
                    clonedCall.cancel()
                }
                val response = clonedCall.execute()
                val ePacket = response.errorBody?.toByteArray()?.let { EPacket.decodeFromHttp(it) }

                when {
                    // Completes whatever the status, but the factory always builds Completable
                    // adapters with isResponse false, so this branch is not reached from there.
                    isResponse -> {
                        emitter.onComplete()
                    }
                    response.rawResponse.isSuccessful -> {
                        emitter.onComplete()
                    }
                    ePacket?.code == PacketCode.ERROR -> {
                        emitter.onError(ConnectException((ePacket.payload as? Tuple.ConnectErrorTuple)?.message ?: ""))
                    }
                    else -> {
                        emitter.onError(HttpError(response))
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }
}
