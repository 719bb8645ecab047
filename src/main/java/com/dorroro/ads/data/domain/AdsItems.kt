/*
 * Holds ads split into active and inactive lists, and returns copies of the active ads with their
 * button flag set from one value.
 */
package com.dorroro.ads.data.domain

data class AdsItems(
    val activeAds: List<AdsDataUi> = listOf(),
    val inactiveAds: List<AdsDataUi> = listOf()
) {
    fun byShouldShowButton(
        statusCancel: Boolean
    ) = activeAds.map {
        it.copy(
            shouldShowButton = statusCancel
        )
    }

    /**
     * Same as byShouldShowButton, but isSelectObject also gets the same flag; inactiveAds are
     * never touched by either method.
     */
    fun byShouldShowButtonAndSelect(
        statusCancel: Boolean
    ) = activeAds.map {
        it.copy(
            shouldShowButton = statusCancel,
            isSelectObject = statusCancel
        )
    }
}
