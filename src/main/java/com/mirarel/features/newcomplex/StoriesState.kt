/*
 * Models the stories block as four cases for renderStories: Content carries items and a
 * load-button flag, Failure keeps the NewComplex, and None and Loading carry nothing.
 */
package com.mirarel.features.newcomplex

import com.core.models.space.data.newcomplex.NewComplex
import com.veltario.models.data.estate.objectstories.ObjectStoriesUi

sealed class StoriesState {
    data class Content(
            val data: List<ObjectStoriesUi>,
            val showLoadButton: Boolean) : StoriesState()

    data class Failure(val newComplex: NewComplex) : StoriesState()

    object None : StoriesState()

    object Loading : StoriesState()
}
