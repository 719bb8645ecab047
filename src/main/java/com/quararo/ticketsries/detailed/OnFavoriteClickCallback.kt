/*
 * Callback that passes the favourite flag fixed at creation to the presenter's onFavoriteClick.
 */
package com.quararo.ticketsries.detailed

internal class OnFavoriteClickCallback(
  private val presenter: DetailedTicketPresenter,
  private val isFavorite: Boolean
) : Function0<Unit> {

  override fun invoke() {
    presenter.onFavoriteClick(isFavorite)
  }
}
