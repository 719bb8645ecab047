/*
 * Tells the user the main layout was changed by showing a snackbar with a fixed string resource
 * through the presenter's snackbar interactor.
 */
package com.mirarel.features.estate.layouts

import com.veltario.uikit.snackbar.SnackbarData
import com.mirarel.R
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EditLayoutsPresenterSetAsMainSuccessAction(
  presenter: EditLayoutsPresenter,
) : Lambda<Unit>(0), Function0<Unit> {
  private val presenter: EditLayoutsPresenter

  init {
    this.presenter = presenter
  }

  public override fun invoke(): Unit {
    // The message is fixed and does not depend on which layout became the main one.
    presenter.snackBarInteractor.showSnackbarV2(
        SnackbarData(textRes = R.string.estate_edit_layouts_main_changed_successfully))
  }
}
