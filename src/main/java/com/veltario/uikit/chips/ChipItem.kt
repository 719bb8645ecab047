package com.veltario.uikit.chips

/**
 * One chip: the id of what it stands for and the title it shows.
 */
data class ChipItem(val id: Long, val title: String)
