/*
 * Screen states the editing view renders: loading, both count strings, or a load error.
 */
package com.mirarel.featuresold.estate.estateedit

sealed class EstateEditingState {
    object Loading : EstateEditingState()
    data class Content(val photosCount: String = "", val layoutsCount: String = "") : EstateEditingState()
    data class Error(val error: Throwable) : EstateEditingState()
}
