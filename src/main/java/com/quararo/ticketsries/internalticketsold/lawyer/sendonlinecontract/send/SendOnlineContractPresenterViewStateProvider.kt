/*
 * Gives Moxy a new SendOnlineContractView$$State, which records view commands so they can be
 * replayed to views that attach.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SendOnlineContractPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `SendOnlineContractView$$State`()
  }
}
