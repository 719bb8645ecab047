package com.veltario.objectsui.objectstories

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.models.data.estate.objectstories.ObjectStoriesUi

/**
 * The row of an object's story previews.
 */
class ObjectsStoriesAdapter(listener: ObjectStoriesDelegate.Listener) :
    EasyAdapter<ObjectStoriesUi>(ObjectStoriesDelegate(listener))
