/*
 * Maps numeric content-type ids to title string resources, and getById falls back to OBJECT for
 * any unknown id, such as 7.
 */
package com.core.models.data.estate.objectstories

import com.core.models.R

enum class StoriesContentType(val id: Int, val res: Int) {
    OBJECT(0, R.string.shared_about_object),
    FLAT(1, R.string.object_stories_flat),
    NEW_COMPLEX(2, R.string.object_stories_jk),
    COTTAGE_VILLAGES(3, R.string.object_stories_kp);

    companion object {
        fun getById(id: Int): StoriesContentType {
            return values().firstOrNull { it.id == id } ?: OBJECT
        }
    }
}
