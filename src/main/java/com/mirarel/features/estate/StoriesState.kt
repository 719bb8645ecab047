/*
 * Models the stories block the view receives through renderStories: absent, loading, loaded items
 * with a load-button flag, or failed with its object.
 */
package com.mirarel.features.estate

import com.core.models.space.data.objects.`object`.FullObject
import com.veltario.models.data.estate.objectstories.ObjectStoriesUi

sealed class StoriesState {
    object None : StoriesState()
    object Loading : StoriesState()
    data class Content(val data: List<ObjectStoriesUi>, val showLoadButton: Boolean) : StoriesState()
    data class Failure(val fullObject: FullObject): StoriesState()
}
