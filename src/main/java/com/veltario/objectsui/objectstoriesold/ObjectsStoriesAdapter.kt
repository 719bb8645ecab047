package com.veltario.objectsui.objectstoriesold

import com.core.stuffs.android.recycler.EasyAdapter
import com.core.models.data.estate.objectstories.ObjectStoriesUi

/**
 * The row of an object's story previews.
 */
class ObjectsStoriesAdapter(listener: ObjectStoriesDelegate.Listener) :
    EasyAdapter<ObjectStoriesUi>(ObjectStoriesDelegate(listener))
