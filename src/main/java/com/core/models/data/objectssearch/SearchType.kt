/*
 * Two search types, LIST and MAP; EstateSearchTypeHolder defaults to LIST.
 */
package com.core.models.data.objectssearch

enum class SearchType {
    LIST,

    MAP
}
