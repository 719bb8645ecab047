/*
 * Sealed set of screen states for a detailed list of shows: a loaded list with a banner, progress,
 * an error, an empty search result, and two not-found cases, one of which carries a placeholder
 * text resource.
 */
package com.mirarel.features.shows.detailedshows

import com.veltario.uikit.banner.ApplicationBanner

sealed class DetailedShowsState {

  data class ShowsData(
    val data: List<Any>,
    val banner: ApplicationBanner,
    val withDiff: Boolean
  ) : DetailedShowsState()

  object Progress : DetailedShowsState()

  class Error(val error: Throwable) : DetailedShowsState()

  object NoResultSearch : DetailedShowsState()

  object NotFoundShowsByObjects : DetailedShowsState()
  data class NotFoundShowsByCustomers(val placeholderTextRes: Int) : DetailedShowsState()
}
