/*
 * Contract for the bank program screen: content, loader and placeholder states, element lists
 * shown with or without binding, and one-off call and clipboard actions.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData

interface BaseBankProgramView : MvpView {
    fun showContent(data: BaseTicketBankProgramUi)

    fun call(phone: String)

    fun showLoader()

    fun showPlaceholder(uiData: PlaceholderUiData)

    fun showDataWithBind(elements: List<ScreenElement>)

    fun showDataWithoutBind(elements: List<ScreenElement>)

    fun copyToClipboard(text: String)
}
