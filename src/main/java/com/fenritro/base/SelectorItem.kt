package com.fenritro.base

/**
 * Not a data class, so equality compares references, not id or text.
 */
class SelectorItem(
    val id: Long,
    text: String?
) {
    // Catalog names may be missing; such an item shows as blank and is left out of the headers.
    val text: String = text.orEmpty()
}
