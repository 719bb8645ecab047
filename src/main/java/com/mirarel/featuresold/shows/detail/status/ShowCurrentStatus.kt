/*
 * Show statuses paired with string resources, where PLANNED carries -1 instead of a resource id.
 */
package com.mirarel.featuresold.shows.detail.status

import com.mirarel.R

enum class ShowCurrentStatus(val res: Int) {
    CANCELLED(R.string.shows_canceled),
    FINISHED(R.string.shows_success),
    PLANNED(-1)
}
