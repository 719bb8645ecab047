/*
 * Adapts ObjectBox queries to RxJava by building the QueryBuilder and subscribing to its data.
 * Each delivered result list feeds an Observable, or only the first one feeds a Single. The
 * RxQuery object exposes both as static methods for Java callers.
 */
package com.core.models.objectbox

import io.objectbox.query.QueryBuilder
import io.reactivex.Observable
import io.reactivex.Single

@JvmName("observable")
fun <T> QueryBuilder<T>.toObservable(): Observable<List<T>> =
    Observable.create { emitter ->
        val subscription = this.build().subscribe().observer { data ->
            emitter.onNext(data)
        }
        // Disposing the Observable cancels the ObjectBox subscription, which stops further
        // deliveries.
        emitter.setCancellable { subscription.cancel() }
    }

@JvmName("single")
fun <T> QueryBuilder<T>.toSingle(): Single<List<T>> =
    Single.create { emitter ->
        this.build().subscribe().single().observer { data ->
            emitter.onSuccess(data)
        }
    }

/**
 * Entry point for the callers: RxQuery.observable(queryBuilder) and RxQuery.single(queryBuilder).
 */
object RxQuery {
    @JvmStatic
    fun <T> observable(query: QueryBuilder<T>): Observable<List<T>> = query.toObservable()

    @JvmStatic
    fun <T> single(query: QueryBuilder<T>): Single<List<T>> = query.toSingle()
}
