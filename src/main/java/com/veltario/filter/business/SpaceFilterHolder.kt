package com.veltario.filter.business

import com.veltario.filter.space.SpaceSearchFilter

/**
 * Holds the space search filter a filter screen edits before it is applied.
 */
interface SpaceFilterHolder {
    var filter: SpaceSearchFilter
}
