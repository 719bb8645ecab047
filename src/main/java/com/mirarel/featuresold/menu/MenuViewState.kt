/*
 * Stands between a presenter and the MenuView instances attached to it, so that calls made while
 * no view is attached are not lost. Each MenuView method wraps its arguments in a ViewCommand and
 * hands it to the shared mViewCommands queue. It then forwards the call to every attached view and
 * tells the queue the command ran. The inner command classes hold the arguments and replay the
 * call on a view that attaches later. Each command's strategy decides what the queue keeps:
 * display-state calls keep only their latest value, while one-off actions are dropped once
 * delivered.
 */
package com.mirarel.featuresold.menu

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.stories.StoryPreviewUi
import com.veltario.uikit.banner.ApplicationBanner
import com.quararo.authorizationries.data.EsoftMailType
import com.quararo.profile.ries.data.ProfilePreviewUi

/**
 * Extends MvpViewState, whose mViews holds the attached views and whose mViewCommands holds the
 * command queue. A view that attaches later gets the queued commands replayed through their apply
 * methods.
 */
class `MenuView$$State` : MvpViewState<MenuView>(), MenuView {
    override fun goToShare(link: String) {
        val command: GoToShareCommand = GoToShareCommand(link)
        // The command enters the queue before any view sees it, so its strategy can first drop
        // older commands of the same kind. With no view attached it is still recorded for replay.
        this.mViewCommands.beforeApply(command)
        // mViews may be null or empty while no screen is attached. In that case nothing is
        // forwarded and afterApply is skipped, so a one-off command stays queued until a view
        // attaches and runs it once.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                // The iterator is untyped, so each element is cast back to MenuView before the
                // call is forwarded.
                val view = viewIterator.next() as MenuView
                view.goToShare(link)
            }
            // Runs only after the call has reached at least one view. For
            // OneExecutionStateStrategy this removes the command so it is not replayed again,
            // while AddToEndSingleStrategy keeps it.
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showProfile(profile: ProfilePreviewUi) {
        val command: ShowProfileCommand = ShowProfileCommand(profile)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.showProfile(profile)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showStories(stories: List<StoryPreviewUi>) {
        val command: ShowStoriesCommand = ShowStoriesCommand(stories)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.showStories(stories)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun setPhotographingVisibility(visible: Boolean) {
        val command: SetPhotographingVisibilityCommand = SetPhotographingVisibilityCommand(visible)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.setPhotographingVisibility(visible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun setBanner(applicationBanner: ApplicationBanner) {
        val command: SetBannerCommand = SetBannerCommand(applicationBanner)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.setBanner(applicationBanner)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun checkPermissionsForReadBarCode() {
        val command: CheckPermissionsForReadBarCodeCommand = CheckPermissionsForReadBarCodeCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.checkPermissionsForReadBarCode()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showCallDialog() {
        val command: ShowCallDialogCommand = ShowCallDialogCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.showCallDialog()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Example: calling setUnreadCount(3) and then setUnreadCount(5) while no view is attached
     * leaves only the command holding 5. The view that attaches afterwards shows 5, without seeing
     * 3 first.
     */
    override fun setUnreadCount(count: Int) {
        val command: SetUnreadCountCommand = SetUnreadCountCommand(count)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.setUnreadCount(count)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun downloadEchat() {
        val command: DownloadEchatCommand = DownloadEchatCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.downloadEchat()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showBusinessCard(card: MenuPresenter.BusinessCard) {
        val command: ShowBusinessCardCommand = ShowBusinessCardCommand(card)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.showBusinessCard(card)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * link is nullable and passed through unchanged, so the view receives null as is. Like the
     * other one-off calls, it is queued if no view is attached and delivered once on attach.
     */
    override fun showBusinessCardSheet(link: String?) {
        val command: ShowBusinessCardSheetCommand = ShowBusinessCardSheetCommand(link)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.showBusinessCardSheet(link)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun setEmailField(esoftMailType: EsoftMailType) {
        val command: SetEmailFieldCommand = SetEmailFieldCommand(esoftMailType)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val viewIterator: Iterator<*> = this.mViews.iterator()
            while (viewIterator.hasNext()) {
                val view = viewIterator.next() as MenuView
                view.setEmailField(esoftMailType)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The string given to ViewCommand is the command's tag. AddToEndSingleStrategy removes any
     * earlier command of this class from the queue and appends this one, so only the last mail
     * type is restored.
     */
    inner class SetEmailFieldCommand(@JvmField val esoftMailType: EsoftMailType) : ViewCommand<MenuView>("setEmailField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.setEmailField(esoftMailType)
        }
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply.
     * As a result, the sheet opens once and is not reopened when a view attaches again.
     */
    inner class ShowBusinessCardSheetCommand(@JvmField val link: String?) : ViewCommand<MenuView>("showBusinessCardSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.showBusinessCardSheet(link)
        }
    }

    inner class ShowBusinessCardCommand(@JvmField val card: MenuPresenter.BusinessCard) : ViewCommand<MenuView>("showBusinessCard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.showBusinessCard(card)
        }
    }

    /**
     * A one-off action: once delivered it is gone from the queue, and if no view was attached it
     * waits for the next one.
     */
    inner class DownloadEchatCommand : ViewCommand<MenuView>("downloadEchat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.downloadEchat()
        }
    }

    inner class SetUnreadCountCommand(@JvmField val count: Int) : ViewCommand<MenuView>("setUnreadCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.setUnreadCount(count)
        }
    }

    inner class ShowCallDialogCommand : ViewCommand<MenuView>("showCallDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.showCallDialog()
        }
    }

    inner class CheckPermissionsForReadBarCodeCommand : ViewCommand<MenuView>("checkPermissionsForReadBarCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.checkPermissionsForReadBarCode()
        }
    }

    /**
     * Banner, photographing visibility, stories, profile, business card, unread count and email
     * field commands all use AddToEndSingleStrategy, so each is restored to the value of its
     * latest call.
     */
    inner class SetBannerCommand(@JvmField val applicationBanner: ApplicationBanner) : ViewCommand<MenuView>("setBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.setBanner(applicationBanner)
        }
    }

    inner class SetPhotographingVisibilityCommand(@JvmField val visible: Boolean) : ViewCommand<MenuView>("setPhotographingVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.setPhotographingVisibility(visible)
        }
    }

    /**
     * Sharing, the call dialog, the permission check, the download and the business card sheet all
     * use OneExecutionStateStrategy, so none of them is repeated on a view that has already
     * received it.
     */
    inner class GoToShareCommand(@JvmField val link: String) : ViewCommand<MenuView>("goToShare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.goToShare(link)
        }
    }

    inner class ShowStoriesCommand(@JvmField val stories: List<StoryPreviewUi>) : ViewCommand<MenuView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.showStories(stories)
        }
    }

    inner class ShowProfileCommand(@JvmField val profile: ProfilePreviewUi) : ViewCommand<MenuView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.showProfile(profile)
        }
    }

}
