/*
 * Stories block state: none, loading, a content list with a load-button flag that defaults to
 * false, or a failure holding the Estate.
 */
package com.mirarel.featuresold.estate

import com.core.models.data.estate.Estate
import com.core.models.data.estate.objectstories.ObjectStoriesUi

sealed class StoriesState {
    object None : StoriesState()
    object Loading : StoriesState()
    data class Content(val data: List<ObjectStoriesUi>, val showLoadButton: Boolean = false) : StoriesState()
    data class Failure(val estate: Estate) : StoriesState()
}
