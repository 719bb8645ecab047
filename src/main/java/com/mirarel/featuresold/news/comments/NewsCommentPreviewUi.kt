/*
 * Holds the avatar and the display-ready strings for one comment preview.
 */
package com.mirarel.featuresold.news.comments

import com.veltario.glide.VeltarioImage

data class NewsCommentPreviewUi(
    val image: VeltarioImage?,
    val body: String,
    val author: String,
    val date: String,
    val quotes: String
)
