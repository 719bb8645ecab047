/*
 * Row data holding a count and the plurals resource used to caption it.
 */
package com.mirarel.featuresold.estate.delegates

import androidx.annotation.PluralsRes

data class ExpandListButton(
        val remainingCount: Int = 0,
        @PluralsRes
        val title: Int = 0
)
