/*
 * RxJava extensions that send an activator event on every subscription and an error event when the
 * stream fails, skipping NoNetworkException and its subtypes. Events are only side effects: the
 * error still reaches downstream, and each resubscription, such as a retry, sends the activator
 * event again.
 */
package com.core.stuffs.analytic

import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.core.stuffs.network.NoNetworkException
import io.reactivex.Completable
import io.reactivex.Single

fun <T> Single<T>.sendMetrics(
    activatorEvent: BaseAnalyticEvent,
    errorEvent: BaseAnalyticEvent
) = doOnSubscribe { activatorEvent.sendToAnalytic() }
    .doOnError { error -> if(error !is NoNetworkException) errorEvent.sendToAnalytic() }

/**
 *  Ошибки NoNetworkException на аналитику не отправляются, остальные ошибки
 *  отправляются только если ignoreError вернул true
 * */
fun <T> Single<T>.sendMetrics(
    activatorEvent: BaseAnalyticEvent,
    errorEvent: BaseAnalyticEvent,
    ignoreError: (Throwable) -> Boolean
) = doOnSubscribe { activatorEvent.sendToAnalytic() }
    .doOnError { error ->
        if (error !is NoNetworkException && ignoreError(error)) {
            errorEvent.sendToAnalytic()
        }
    }

/**
 * Only errors whose exact class is listed are suppressed, because javaClass is compared for
 * equality. For example, listing IllegalStateException::class.java does not suppress its
 * subclasses, and an empty list sends every error except network ones.
 */
fun <T> Single<T>.sendMetrics(
    activatorEvent: BaseAnalyticEvent,
    errorEvent: BaseAnalyticEvent,
    vararg ignoreError: Class<*>
) = sendMetrics(activatorEvent, errorEvent) { th ->
    ignoreError.all { th.javaClass != it }
}


fun Completable.sendMetrics(
    activatorEvent: BaseAnalyticEvent,
    errorEvent: BaseAnalyticEvent
) = doOnSubscribe { activatorEvent.sendToAnalytic() }
    .doOnError { error -> if(error !is NoNetworkException) errorEvent.sendToAnalytic() }
