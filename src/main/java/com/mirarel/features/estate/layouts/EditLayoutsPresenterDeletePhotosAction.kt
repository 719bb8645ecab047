/*
 * Deletes photos later. It holds the list of photo ids supplied at construction and, when invoked,
 * hands exactly that list to presenter.deleteSelectedPhotos.
 */
package com.mirarel.features.estate.layouts

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EditLayoutsPresenterDeletePhotosAction(
  presenter: EditLayoutsPresenter,
  photoIds: List<Long>,
) : Lambda<Unit>(0), Function0<Unit> {
  private val presenter: EditLayoutsPresenter

  /**
   * Stored as the caller passed it, with no copy made.
   */
  private val photoIds: List<Long>

  init {
    this.presenter = presenter
    this.photoIds = photoIds
  }

  public override fun invoke(): Unit {
    presenter.deleteSelectedPhotos(photoIds)
  }
}
