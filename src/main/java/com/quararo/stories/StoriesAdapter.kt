/*
 * Binds StoryPreviewUi items through one StoryDelegate that sends clicks to the given listener.
 */
package com.quararo.stories

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.models.data.stories.StoryPreviewUi

class StoriesAdapter(
    listener: StoryDelegate.Listener
) : EasyAdapter<StoryPreviewUi>(
    StoryDelegate(listener)
)
