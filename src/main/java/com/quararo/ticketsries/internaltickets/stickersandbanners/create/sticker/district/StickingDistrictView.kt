/*
 * Declares the calls a presenter makes on the district screen. Each call is kept as its latest
 * instance and replayed to a view that attaches later, except scrollToError.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictUi

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface StickingDistrictView : MvpView {
    fun showData(totalStickerCount: Long, districts: List<StickingDistrictUi>)
    fun changeButtonVisibility(gone: Boolean)
    fun clearFocus()

    /**
     * Runs once on an attached view and is then dropped, so a re-created view does not scroll
     * again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun scrollToError(itemPosition: Int)
}
