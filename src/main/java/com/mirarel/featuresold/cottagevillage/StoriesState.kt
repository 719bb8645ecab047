/*
 * Describes the four states of the stories block: loaded content with a flag for the load button,
 * loading, nothing to show, or failure carrying the village.
 */
package com.mirarel.featuresold.cottagevillage

import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.estate.objectstories.ObjectStoriesUi

sealed class StoriesState {
    data class Content(val data: List<ObjectStoriesUi>, val showLoadButton: Boolean) : StoriesState()

    object Loading : StoriesState()

    object None : StoriesState()

    data class Failure(val cottageVillage: CottageVillage) : StoriesState()
}
