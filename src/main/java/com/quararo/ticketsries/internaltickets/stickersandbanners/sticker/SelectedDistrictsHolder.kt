/*
 * Holds the latest selected district list in a BehaviorRelay and hands it out as a one-shot
 * Single.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker

import com.veltario.models.data.internaltickets.stickersandbanners.sticker.SelectedDistrict
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

class SelectedDistrictsHolder {

    private val districts: BehaviorRelay<List<SelectedDistrict>> = BehaviorRelay.create()

    fun set(districts: List<SelectedDistrict>) {
        this.districts.accept(districts)
    }

    /**
     * Emits the current list and completes; before any set call, the Single waits for the first
     * value.
     */
    fun get(): Single<List<SelectedDistrict>> = districts.firstOrError()
}
