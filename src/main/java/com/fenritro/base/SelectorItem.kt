package com.fenritro.base

/**
 * Not a data class, so equality compares references, not id or text.
 */
class SelectorItem(
    val id: Long,
    val text: String
)
