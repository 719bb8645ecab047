package com.mirarel.features.estate.adapter

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

/**
 * Feedback left after shows of an object: on the object card (with a listener that expands a
 * comment) and as a paged list on its own screen.
 */
class FeedbackByShowsAdapter(
    listener: FeedbackByShowsDelegate.Listener? = null
) : PaginationAdapter(FeedbackByShowsDelegate(listener))
