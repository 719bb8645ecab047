/*
 * The three states the presenter pushes to its view: `Loading`, the three counts, or the failure
 * cause.
 */
package com.mirarel.features.estate.estateedit

sealed class EstateEditingState {
  object Loading : EstateEditingState()
  data class Content(val photosCount: Int, val layoutsCount: Int, val videosCount: Int) :
    EstateEditingState()

  data class Error(val error: Throwable) : EstateEditingState()
}
