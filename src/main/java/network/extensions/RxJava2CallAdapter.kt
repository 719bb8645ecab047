/*
 * Turns a network Call into a cold RxJava Single or Completable. Each subscription clones the
 * call, ties disposal to cancelling that clone and runs it. It then maps the Response to a value,
 * a completion or an HttpError, and the flags set by the factory choose the path.
 */
package network.extensions

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.lang.reflect.Type
import network.Call
import network.CallAdapter
import network.HttpError
import network.Response

internal class RxJava2CallAdapter(
    override val responseType: Type,
    private val isSingle: Boolean,
    private val isCompletable: Boolean,
    private val isResponse: Boolean
) : CallAdapter<Any, Any> {

    override fun adapt(call: Call<Any>): Any {
        return when {
            // Single.create runs this block once per subscriber, so subscribing again executes a
            // new clone instead of reusing the given call.
            isSingle -> Single.create<Any> { emitter: SingleEmitter<Any> ->
                val clone = call.clone(true)
                // This is registered before execute, so disposing while the request is running
                // cancels the clone.
                emitter.setCancellable { clone.cancel() }
                val response = clone.execute()

                if (isResponse) {
                    emitter.onSuccess(response)
                } else {
                    // Without isResponse, a status outside 200–299 becomes an HttpError that
                    // carries the whole Response instead of a body.
                    if (response.rawResponse.isSuccessful) {
                        emitter.onSuccess(response.body!!)
                    } else {
                        emitter.onError(HttpError(response))
                    }
                }
            }
            isCompletable -> Completable.create { emitter: CompletableEmitter ->
                val clone = call.clone(!isCompletable)
                emitter.setCancellable { clone.cancel() }
                val response = clone.execute()

                if (isResponse) {
                    emitter.onComplete()
                } else {
                    if (response.rawResponse.isSuccessful) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(HttpError(response))
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }
}
