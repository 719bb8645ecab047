/*
 * Holds the current list of sticking districts and lets callers replace it, read it, or subscribe
 * to its changes.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictUi
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class DistrictsHolder {

	/**
	 * Seeded with an empty list, so observe emits at once on subscribe and get always finds a
	 * value.
	 */
	private val districts: BehaviorRelay<List<StickingDistrictUi>> = BehaviorRelay.createDefault(emptyList())

	fun set(item: List<StickingDistrictUi>) {
		districts.accept(item)
	}

	fun observe(): Observable<List<StickingDistrictUi>> = districts.hide()

	fun get(): List<StickingDistrictUi> = districts.value!!
}
