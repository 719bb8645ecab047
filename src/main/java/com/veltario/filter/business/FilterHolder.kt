package com.veltario.filter.business

import com.veltario.filter.SearchFilter

/**
 * Holds the search filter a filter screen edits before it is applied.
 */
interface FilterHolder {
    var filter: SearchFilter
}
