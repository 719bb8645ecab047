/*
 * Numbers four media kinds with fixed Int ids, one to four.
 */
package com.core.models.space.enums.objects

enum class MediaType(val id: Int) {
    PHOTO(1), THREE_D_LAYOUT(2), LAYOUT(3), VIDEO(4)
}
