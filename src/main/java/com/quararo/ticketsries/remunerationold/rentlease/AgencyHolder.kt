/*
 * Keeps the current Agency in a BehaviorRelay and gives new subscribers the latest value through a
 * read-only Observable.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import com.quararo.ticketsries.data.remuneration.agency.Agency
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class AgencyHolder {
    private val agencyRelay = BehaviorRelay.create<Agency>()

    fun set(item: Agency) = agencyRelay.accept(item)

    fun observe(): Observable<Agency> = agencyRelay.hide()

    /**
     * Throws NullPointerException if set has not been called yet, while observe() simply waits for
     * the first value.
     */
    fun get(): Agency = agencyRelay.value!!
}
