/*
 * Turns presenter.createObject into a function with no arguments that can be passed as a callback.
 */
package com.quararo.ticketsries.createobjectold

internal class CreateObjectPresenterCreateObjectAction(private val presenter: CreateObjectPresenter) : Function0<Unit> {
  override fun invoke() {    presenter.createObject()
  }
}
