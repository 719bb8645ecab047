/*
 * Tag names matched against suggestion tags to exclude items from getSuitableAddress results.
 */
package com.dorroro.address.business

enum class SuggestItemTags(val tagName: String) {
    ENTRANCE("entrance"),
    HOUSE("house")
}
