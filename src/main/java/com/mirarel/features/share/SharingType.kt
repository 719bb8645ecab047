/*
 * Sharing modes that the presenter passes to the view and uses to choose the stories result
 * screen.
 */
package com.mirarel.features.share

enum class SharingType {
    DOCUMENTS,
    PHOTOS,
    LAYOUTS,
    STORIES_OBJECT,
    STORIES_COMPLEX,
    STORIES_COTTAGE_VILLAGE,
}
