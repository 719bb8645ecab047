/*
 * Base selector entry carrying a selected flag and a private enabled flag.
 */
package com.veltario.uikit.selector

abstract class SelectorItem(val isSelected: Boolean, private val isEnabled: Boolean)
