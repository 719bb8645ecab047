/*
 * Pairs a tag style resource with the text shown beside that tag.
 */
package com.veltario.uikit.cards.ad

import androidx.annotation.StyleRes

data class TagStyle(@StyleRes val style: Int, val text: CharSequence)
