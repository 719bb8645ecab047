package com.mirarel.features.estate.videos

import com.core.stuffs.android.recycler.EasyAdapter

/**
 * Adapter for videos
 */

class VideosAdapter(listener: VideosDelegate.VideosListener) :
    EasyAdapter<Any>(VideosDelegate(listener))
