/*
 * Confirms a successful add-to-object by showing a snackbar through the presenter's snackbar
 * interactor, with its text taken from a string resource.
 */
package com.mirarel.features.estate.layouts

import com.veltario.uikit.snackbar.SnackbarData
import com.mirarel.R
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EditLayoutsPresenterAddLayoutSuccessAction(
  presenter: EditLayoutsPresenter,
) : Lambda<Unit>(0), Function0<Unit> {
  private val presenter: EditLayoutsPresenter

  init {
    this.presenter = presenter
  }

  public override fun invoke(): Unit {
    // The action takes no arguments, so every invocation shows the same fixed message whichever
    // layout was added.
    presenter.snackBarInteractor.showSnackbarV2(
        SnackbarData(textRes = R.string.estate_edit_layouts_add_to_object_success))
  }
}
