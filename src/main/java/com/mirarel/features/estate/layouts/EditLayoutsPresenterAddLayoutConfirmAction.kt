/*
 * Confirms adding a layout. It keeps the presenter and the layout's uri given at construction and,
 * when invoked, passes that same uri to presenter.addLayout.
 */
package com.mirarel.features.estate.layouts

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EditLayoutsPresenterAddLayoutConfirmAction(
  presenter: EditLayoutsPresenter,
  uri: String,
) : Lambda<Unit>(0), Function0<Unit> {
  private val presenter: EditLayoutsPresenter

  private val uri: String

  init {
    this.presenter = presenter
    this.uri = uri
  }

  public override fun invoke(): Unit {
    presenter.addLayout(uri)
  }
}
