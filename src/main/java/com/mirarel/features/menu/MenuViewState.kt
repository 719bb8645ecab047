/*
 * Records every MenuView call as a command and forwards it to the attached views, so a screen that
 * attaches later, or is recreated, can be brought back to the presenter's latest state. Each
 * method builds its command and passes it to mViewCommands.beforeApply so the queue's strategy can
 * store it. It then calls every view and only then calls afterApply. Commands tagged
 * AddToEndSingleStrategy keep only the newest value per tag for replay. OneExecutionStateStrategy
 * commands run once and are dropped after delivery.
 */
package com.mirarel.features.menu

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.stories.StoryPreviewUi
import com.veltario.uikit.banner.ApplicationBanner
import com.quararo.authorizationries.data.EsoftMailType
import com.quararo.profile.ries.dataspace.ProfilePreviewUi

/**
 * Gets the command queue and the view set from MvpViewState and implements MenuView itself, so the
 * presenter can call it in place of a real screen.
 */
open class `MenuView$$State` : MvpViewState<MenuView>(), MenuView {

    override fun setUnreadCount(count: Int) {
        val command = SetUnreadCountCommand(count)
        // beforeApply must run first because it stores the command even when no view is attached,
        // and that stored command is what gets replayed later.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so the command stays queued
        // until a view attaches. isNullOrEmpty also covers a null view set.
        if (mViews.isNullOrEmpty()) return

        // Every attached view gets the same call; for example, two views both receive
        // setUnreadCount(3).
        mViews.forEach {
            it.setUnreadCount(count = count)
        }

        // afterApply lets the strategy prune the queue once delivery has happened. For
        // OneExecutionStateStrategy this removes the command so it does not fire again.
        mViewCommands.afterApply(command)
    }

    override fun showProfile(profile: ProfilePreviewUi) {
        val command = ShowProfileCommand(profile)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showProfile(profile = profile)
        }

        mViewCommands.afterApply(command)
    }

    override fun showStories(stories: List<StoryPreviewUi>) {
        val command = ShowStoriesCommand(stories)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showStories(stories = stories)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is a one-shot action. With a view attached it runs once and is then removed; with none
     * attached it waits and runs on the next attach.
     */
    override fun downloadEchat() {
        val command = DownloadEchatCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.downloadEchat()
        }

        mViewCommands.afterApply(command)
    }

    override fun showBusinessCard(card: MenuPresenter.BusinessCard) {
        val command = ShowBusinessCardCommand(card)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showBusinessCard(card = card)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * link may be null and is passed unchanged both to the views and to the stored command.
     */
    override fun showBusinessCardSheet(link: String?) {
        val command = ShowBusinessCardSheetCommand(link)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showBusinessCardSheet(link = link)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Sharing is one-shot, so a screen recreated after delivery does not open the share flow a
     * second time.
     */
    override fun goToShare(link: String) {
        val command = GoToShareCommand(link)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.goToShare(link = link)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Calls of true and then false leave only the false command in the queue, so a view that
     * reattaches sees only the final visibility.
     */
    override fun setPhotographingVisibility(visible: Boolean) {
        val command = SetPhotographingVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setPhotographingVisibility(visible = visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setEmailField(esoftMailType: EsoftMailType) {
        val command = SetEmailFieldCommand(esoftMailType)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setEmailField(esoftMailType = esoftMailType)
        }

        mViewCommands.afterApply(command)
    }

    override fun checkPermissionsForReadBarCode() {
        val command = CheckPermissionsForReadBarCodeCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.checkPermissionsForReadBarCode()
        }

        mViewCommands.afterApply(command)
    }

    override fun setBanner(applicationBanner: ApplicationBanner) {
        val command = SetBannerCommand(applicationBanner)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setBanner(applicationBanner = applicationBanner)
        }

        mViewCommands.afterApply(command)
    }

    override fun showCallDialog() {
        val command = ShowCallDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showCallDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showFeedbackSheetRateApp() {
        val command = ShowFeedbackSheetRateAppCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showFeedbackSheetRateApp()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The tag string is what AddToEndSingleStrategy matches on when it replaces older commands. If
     * two methods shared a tag, one method's command could replace the other's.
     */
    inner class ShowProfileCommand(
        val profile: ProfilePreviewUi
        ) : ViewCommand<MenuView>("showProfile", AddToEndSingleStrategy::class.java) {

        /**
         * This is also the path used to replay the stored profile onto a view that attaches after
         * the call.
         */
        override fun apply(mvpView: MenuView) {
            mvpView.showProfile(profile = profile)
        }
    }

    /**
     * Keeps its stories list until a newer showStories call replaces the command in the queue.
     */
    inner class ShowStoriesCommand(val stories: List<StoryPreviewUi>) :
            ViewCommand<MenuView>("showStories", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.showStories(stories = stories)
        }
    }

    inner class GoToShareCommand(
            val link: String
            ) : ViewCommand<MenuView>("goToShare", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.goToShare(link = link)
        }
    }

    inner class SetPhotographingVisibilityCommand(
            val visible: Boolean
            ) : ViewCommand<MenuView>("setPhotographingVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.setPhotographingVisibility(visible = visible)
        }
    }

    inner class SetBannerCommand(
            val applicationBanner: ApplicationBanner
            ) : ViewCommand<MenuView>("setBanner", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.setBanner(applicationBanner = applicationBanner)
        }
    }

    /**
     * Carries no data, so the tag and the strategy alone decide when the command runs.
     */
    inner class CheckPermissionsForReadBarCodeCommand :
            ViewCommand<MenuView>("checkPermissionsForReadBarCode",
                    OneExecutionStateStrategy::class.java
            ) {

        override fun apply(mvpView: MenuView) {
            mvpView.checkPermissionsForReadBarCode()
        }
    }

    inner class SetEmailFieldCommand(
            val esoftMailType: EsoftMailType
            ) : ViewCommand<MenuView>("setEmailField", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MenuView) {
            mvpView.setEmailField(esoftMailType = esoftMailType)
        }
    }

    /**
     * For example, calls with 2 and then 5 made while no view is attached leave only the 5
     * command, so the view that attaches later shows 5.
     */
    inner class SetUnreadCountCommand(
            val count: Int
            ) : ViewCommand<MenuView>("setUnreadCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MenuView) {
            mvpView.setUnreadCount(count = count)
        }
    }

    inner class ShowCallDialogCommand : ViewCommand<MenuView>("showCallDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) {
            mvpView.showCallDialog()
        }
    }

    inner class DownloadEchatCommand : ViewCommand<MenuView>("downloadEchat", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) {
            mvpView.downloadEchat()
        }
    }

    /**
     * Unlike showBusinessCardSheet, this command is kept as state and replays the latest card on
     * reattach.
     */
    inner class ShowBusinessCardCommand(
            val card: MenuPresenter.BusinessCard
            ) : ViewCommand<MenuView>("showBusinessCard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MenuView) {
            mvpView.showBusinessCard(card = card)
        }
    }

    /**
     * This is one-shot, so the sheet is not reopened when a recreated screen restores its state.
     */
    inner class ShowBusinessCardSheetCommand(
            val link: String?
            ) : ViewCommand<MenuView>("showBusinessCardSheet",
                    OneExecutionStateStrategy::class.java
            ) {
        override fun apply(mvpView: MenuView) {
            mvpView.showBusinessCardSheet(link = link)
        }
    }

    /**
     * Stays queued until some view receives it, and is then dropped.
     */
    inner class ShowFeedbackSheetRateAppCommand : ViewCommand<MenuView>("showFeedbackSheetRateApp", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) {
            mvpView.showFeedbackSheetRateApp()
        }
    }
}
