/*
 * Models the show list screen as loaded data with its filter, an error, loading, or empty.
 */
package com.mirarel.featuresold.shows.showsbyid

import com.core.models.mnemonics.ticket.ShowsQualifier
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi

sealed class ShowsByIdState {

  data class Data(
    val list: List<ShowItemPreviewUi>,
    val filterValue: ShowsQualifier,
    val withDiff: Boolean
  ) : ShowsByIdState()

  data class Error(val error: Throwable) : ShowsByIdState()

  /**
   * A single shared instance, since loading carries no data.
   */
  object Loading : ShowsByIdState()

  data class Empty(
    val visibleButton: Boolean
  ) : ShowsByIdState()
}
