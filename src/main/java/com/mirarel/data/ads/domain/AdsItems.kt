package com.mirarel.data.ads.domain

/** Активные и неактивные объявления. **/
data class AdsItems(
    val activeAds: List<AdsDataUi> = listOf(),
    val inactiveAds: List<AdsDataUi> = listOf()
){
    /** Копии активных объявлений с заданным признаком показа кнопки. **/
    fun byShouldShowButton(showButton: Boolean): List<AdsDataUi> = activeAds.map {
        // Only activeAds are mapped, so inactiveAds never appear in the result, and an empty
        // activeAds gives an empty list.
        it.copy(shouldShowButton = showButton)
    }

    /** Копии активных объявлений с заданным признаком показа кнопки и такой же отметкой выбора. **/
    fun byShouldShowButtonAndSelect(showButton: Boolean): List<AdsDataUi> = activeAds.map {
        it.copy(
            isSelectObject = showButton,
            shouldShowButton = showButton
        )
    }
}
