/*
 * Declares the calls a Moxy presenter can make on the menu screen. Some calls set displayed data
 * such as the profile, stories, banner, unread count and business card. Others trigger one-off
 * actions such as sharing, calling, checking permissions or downloading.
 */
package com.mirarel.featuresold.menu

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.stories.StoryPreviewUi
import com.veltario.uikit.banner.ApplicationBanner
import com.quararo.authorizationries.data.EsoftMailType
import com.quararo.profile.ries.data.ProfilePreviewUi

interface MenuView: MvpView {
    fun goToShare(link: String)
    fun showProfile(profile: ProfilePreviewUi)
    fun showStories(stories: List<StoryPreviewUi>)
    fun setPhotographingVisibility(visible: Boolean)
    fun setBanner(applicationBanner: ApplicationBanner)
    fun checkPermissionsForReadBarCode()
    fun showCallDialog()
    fun setUnreadCount(count: Int)
    fun downloadEchat()
    fun showBusinessCard(card: MenuPresenter.BusinessCard)
    fun showBusinessCardSheet(link: String?)
    fun setEmailField(esoftMailType: EsoftMailType)
}
