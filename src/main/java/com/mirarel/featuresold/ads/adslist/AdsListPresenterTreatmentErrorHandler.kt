/*
 * Handles a captured error once the estate data arrives. A NoSuchElementException leads to the
 * empty view and any other throwable to showError. Only the first flag of the inner pair is read.
 */
package com.mirarel.featuresold.ads.adslist

import com.core.models.data.estate.Estate
import com.core.models.mnemonics.estate.EstateStatus

import java.util.NoSuchElementException

import kotlin.Pair

internal class AdsListPresenterTreatmentErrorHandler(
  throwable: Throwable,
  presenter: AdsListPresenter,
) : (Pair<Estate, Pair<Boolean, Boolean>>) -> Unit {
  private val throwable: Throwable = throwable

  private val presenter: AdsListPresenter = presenter

  public override operator fun invoke(it: Pair<Estate, Pair<Boolean, Boolean>>) {
    val estate = it.component1()
    val hasPhoto = it.component2().component1()
    if (throwable is NoSuchElementException) {
      // The flag is true when there is no photo, or when the status is PREPARED, SUSPENDED or
      // SOLD. A photo with any other status gives false. selectedStatus must hold a value here,
      // because !! throws on null.
      presenter.viewState.showEmptyView(!hasPhoto || when (estate.status) {
        EstateStatus.PREPARED -> true
        EstateStatus.SUSPENDED -> true
        EstateStatus.SOLD -> true
        else -> false
      }, presenter.selectedStatus.value!!)
    } else {
      presenter.viewState.showError(throwable)
    }
  }
}
