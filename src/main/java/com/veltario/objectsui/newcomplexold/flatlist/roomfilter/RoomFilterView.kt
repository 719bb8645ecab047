/*
 * Declares what the room filter screen can be told to do: show its element list with or without
 * binding, clear focus, toggle a button and open a repairs picker.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.mnemonics.estate.Repairs
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

interface RoomFilterView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(list: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithBind(list: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearFocus()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)

    /**
     * Unlike the other commands, this one runs once and is not replayed when a view attaches
     * again, so the picker does not reopen after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRepairsDialogSelector(repairs: List<Repairs>)
}
