/*
 * Binds one ad id to AdsListPresenter.deleteAdd, so the deletion can run later as a plain
 * callback.
 */
package com.mirarel.featuresold.ads.adslist

internal class AdsListPresenterDeleteAddLambda(
  presenter: AdsListPresenter,
  id: Long,
) : () -> Unit {
  private val presenter: AdsListPresenter = presenter

  private val id: Long = id

  public override operator fun invoke() {
    presenter.deleteAdd(id)
  }
}
