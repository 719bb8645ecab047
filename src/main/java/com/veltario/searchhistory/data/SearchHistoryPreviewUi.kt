/*
 * Display model for one history entry, holding preformatted text plus the date it was viewed.
 */
package com.veltario.searchhistory.data

import java.util.Date

data class SearchHistoryPreviewUi(
    val id: Long,
    val name: String,
    private val historyViewedTime: String,
    private val filter: String,
    val viewedDate: Date,
    private val isSaved: Boolean,
    val isSubscribe: Boolean
)
