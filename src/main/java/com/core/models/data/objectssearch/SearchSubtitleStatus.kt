/*
 * Lists the states a search subtitle can show; SubtitleWithStatus maps each one to text.
 */
package com.core.models.data.objectssearch

enum class SearchSubtitleStatus {

    SHOW_COUNT,

    PAINT_HINT,

    LOADING_OBJECTS,

    NETWORK_CONNECT_ERROR,

    SERVICE_ERROR
}
