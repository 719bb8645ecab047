/*
 * Section header data: a title, a count, and flags for enabled, expanded and movable state.
 */
package com.mirarel.featuresold.estate.delegates

data class Header(
        val title: String,
        val count: Int,
        private val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isMovable: Boolean = true
)
