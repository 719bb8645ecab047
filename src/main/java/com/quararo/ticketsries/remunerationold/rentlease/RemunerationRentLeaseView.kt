/*
 * Declares the calls a presenter makes on the rent-lease screen, and tags each one with the
 * strategy its state class uses to queue it. Methods marked AddToEndSingleStrategy describe
 * lasting screen state and keep their latest call for replay. Methods marked
 * OneExecutionStateStrategy are one-off actions, delivered once.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.mnemonics.Mnemonic
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.topbar.TopBarItem
import java.util.Date

interface RemunerationRentLeaseView : MvpView {

    /**
     * item may be null, and a null is stored and replayed like any other value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun configureTopBar(item: TopBarItem?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithBind(list: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDataWithoutBind(list: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeCreateButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeCreateButtonText(@StringRes textRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearFocus()

    /**
     * The selected item is passed in separately from the options list, so the view receives both
     * as given.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSingleSelectorByType(
        type: RemunerationRentLeaseSheetTypes,
        key: ScreenElementKey,
        options: List<Mnemonic>,
        selectedItem: Mnemonic
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToError(key: ScreenElementKey)

    /**
     * A one-off picker, so closing and reopening the screen does not show it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showActionsSelector()
}
