/*
 * Groups a header with the show cards listed beneath it.
 */
package com.veltario.models.data.shows.list.uimodels

data class ShowMainInfoPreviewUi(
        val mainInfoHeader: MainInfoHeaderPreviewUi,
        val showItems: List<ShowItemPreviewUi>
)
