/*
 * Declares the calls a menu presenter can make on its screen: counters, dialogs, stories, banner,
 * profile and business card display. The presenter reaches the screen through MenuView$$State,
 * which records these calls so they can be replayed.
 */
package com.mirarel.features.menu

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.stories.StoryPreviewUi
import com.veltario.uikit.banner.ApplicationBanner
import com.quararo.authorizationries.data.EsoftMailType
import com.quararo.profile.ries.dataspace.ProfilePreviewUi

interface MenuView : MvpView {

    fun setUnreadCount(count: Int)
    fun showCallDialog()
    fun downloadEchat()
    fun showBusinessCard(card: MenuPresenter.BusinessCard)
    fun setEmailField(esoftMailType: EsoftMailType)
    fun showFeedbackSheetRateApp()
    fun checkPermissionsForReadBarCode()
    fun showStories(stories: List<StoryPreviewUi>)
    fun goToShare(link: String)
    fun setPhotographingVisibility(visible: Boolean)
    fun setBanner(applicationBanner: ApplicationBanner)
    fun showProfile(profile: ProfilePreviewUi)
    fun showBusinessCardSheet(link: String?)
}
