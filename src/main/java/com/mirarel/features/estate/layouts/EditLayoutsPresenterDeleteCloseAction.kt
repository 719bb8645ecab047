/*
 * Dismisses the delete alert by replacing the presenter's view-state alert with AlertUi.Empty. Its
 * body is the same as the add-layout close action's.
 */
package com.mirarel.features.estate.layouts

import com.veltario.uikit.alert.AlertUi
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EditLayoutsPresenterDeleteCloseAction(
  presenter: EditLayoutsPresenter,
) : Lambda<Unit>(0), Function0<Unit> {
  private val presenter: EditLayoutsPresenter

  init {
    this.presenter = presenter
  }

  public override fun invoke(): Unit {
    presenter.viewState.fillAlert(AlertUi.Empty)
  }
}
