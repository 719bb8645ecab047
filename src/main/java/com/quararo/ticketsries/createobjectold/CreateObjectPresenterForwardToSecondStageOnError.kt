/*
 * Error callback that ignores the throwable. If state.isInfoClose is true it clears the
 * auto-filled fields, with null counting as false. It then shows the second stage only if
 * hasErrorFieldsByStage reports no errors.
 */
package com.quararo.ticketsries.createobjectold

import com.core.models.data.createobject.CreateObjectState

internal class CreateObjectPresenterForwardToSecondStageOnError(private val state: CreateObjectState, private val presenter: CreateObjectPresenter) : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {    if (state.isInfoClose == true) {
      presenter.clearAutoFillFields(state)
    }
    if (!presenter.hasErrorFieldsByStage()) {
      presenter.showSecondStage(true)
    }
  }
}
