/*
 * List adapter whose rows come from one NewsAttachmentsDelegate, which reports clicks to listener.
 */
package com.mirarel.featuresold.news.attachments

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

internal class NewsAttachmentsAdapter(listener: NewsAttachmentsDelegate.Listener) :
    PaginationAdapter(NewsAttachmentsDelegate(listener))
