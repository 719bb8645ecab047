/*
 * Keeps the last estate fetched from the network in a BehaviorRelay that starts as Empty, so every
 * observer gets a current state on subscribe. Both loaders fetch by id, write the estate to the
 * repository before publishing it as Content, and differ in who subscribes.
 * runDisposableLoadingEstate subscribes itself and tracks one disposable. runLoadingEstate returns
 * a Completable that does nothing until the caller subscribes.
 */
package com.mirarel.business.estate

import com.core.models.data.estate.Estate
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.objects.estate.EstateRepository
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import timber.log.Timber

class UpdateEstateHolder(
    private val schedulers: SchedulersProvider,
    private val estateRepository: EstateRepository
) {
    private var disposable: Disposable? = null

    private val relay: BehaviorRelay<UpdateEstateState> = BehaviorRelay.createDefault(UpdateEstateState.Empty)

    fun observe(): Observable<UpdateEstateState> = relay.hide()

    fun runDisposableLoadingEstate(estateId: Long) {
        // Cancels any earlier load so only the newest estate id can publish, and a late reply for
        // an old id is dropped.
        disposable?.dispose()
        disposable = estateRepository.getByIdFromNetwork(estateId)
            .doOnSuccess {
                estateRepository.put(listOf(it))
            }
            .subscribeOn(schedulers.io())
            .unsubscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe(::set, ::onError)
    }

    /**
     * Sets no schedulers, so the fetch, cache write and relay update run wherever the caller
     * subscribes and observes.
     */
    fun runLoadingEstate(estateId: Long): Completable =
        estateRepository.getByIdFromNetwork(estateId)
            .doOnSuccess {
                estateRepository.put(listOf(it))
                set(it)
            }
            .ignoreElement()

    private fun set(estate: Estate) {
        relay.accept(UpdateEstateState.Content(estate))
    }

    private fun onError(error: Throwable) = Timber.e(error)
}
