/*
 * Holds the current online contract in a behavior relay. set replaces it, modify rewrites it from
 * its present value, and get and singleGet read it. observe emits the latest value and every later
 * change. get, modify and singleGet assert that a value exists, so they throw if they run before
 * the first set.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single

class OnlineContractHolder {

    private val onlineContract = BehaviorRelay.create<OnlineContract>()

    fun set(newOnlineContract: OnlineContract) = onlineContract.accept(newOnlineContract)

    fun observe(): Observable<OnlineContract> = onlineContract.hide()

    fun modify(builder: (OnlineContract) -> OnlineContract) {
        val onlineContract = onlineContract.value!!
        this.onlineContract.accept(builder(onlineContract))
    }

    fun get(): OnlineContract = onlineContract.value!!

    fun singleGet(): Single<OnlineContract> = Single.just(onlineContract.value!!)
}
