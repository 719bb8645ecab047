/*
 * Holds the title and optional subtitle of a list header.
 */
package com.veltario.models.data.shows.list.uimodels

data class MainInfoHeaderPreviewUi(
        val title: String,
        val subtitle: String?
)
