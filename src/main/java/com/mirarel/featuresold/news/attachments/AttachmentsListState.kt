/*
 * States the attachments screen renders; Content carries the list to show.
 */
package com.mirarel.featuresold.news.attachments

import com.core.models.data.news.NewsAttachment

sealed class AttachmentsListState {
    data class Content(val attachments: List<NewsAttachment>) : AttachmentsListState()
}
