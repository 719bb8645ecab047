/*
 * Upload kinds, each with an integer key; getById throws IllegalStateException when nothing
 * matches.
 */
package com.quararo.objects.estate.photos

enum class ItemUploadType(val key: Int) {
    PHOTO(1),
    LAYOUT(3),
    VIDEO(4);

    companion object {
        fun getById(id: Int): ItemUploadType {
            // Matches on ordinal, not key, so id 0 gives PHOTO and id 2 gives VIDEO.
            values().firstOrNull { it.ordinal == id }?.let { return it }
            throw IllegalStateException()
        }
    }
}
