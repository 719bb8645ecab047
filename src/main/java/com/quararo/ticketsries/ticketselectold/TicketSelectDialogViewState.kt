/*
 * Records every call made on the ticket-selection dialog as a command object and forwards it to
 * each attached view, so the screen state can be restored later. Each public method builds its
 * matching inner command and hands it to the command queue before touching any view. It then calls
 * the same method on every attached view and notifies the queue again. All commands use Moxy's
 * AddToEndSingleStrategy, so the queue keeps only the latest call of each kind. A view that
 * attaches later is sent those saved calls in queued order.
 */
package com.quararo.ticketsries.ticketselectold

import androidx.annotation.StringRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

/**
 * Callers use this object in place of the real view, so they never need to check whether a view is
 * currently attached.
 */
class `TicketSelectDialogView$$State` : MvpViewState<TicketSelectDialogView>(),
    TicketSelectDialogView {
    /**
     * With two attached views the list reaches both. With none, the call is only stored and is
     * delivered once a view attaches.
     */
    override fun showData(data: List<Any>) {
        val command =
            ShowDataCommand(
                data
            )
        // This must run before the view loop. The strategy drops any earlier showData command and
        // appends this one, so only the newest list is replayed.
        mViewCommands.beforeApply(command)

        // Without views the method stops here. The command is already queued, so nothing is lost,
        // but afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(data)
        }

        // Reached only when at least one view received the call, letting the strategy act after
        // delivery.
        mViewCommands.afterApply(command)
    }

    /**
     * Example: calling showLoader, then showError, then showLoader leaves the queue with showError
     * followed by showLoader. The second loader call removes the first before appending itself.
     */
    override fun showLoader() {
        val command =
            ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the same Throwable object, so a view that attaches later is shown this
     * exact error.
     */
    override fun showError(error: Throwable) {
        val command =
            ShowErrorCommand(
                error
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Page-level loading has its own command class, separate from the full-screen loader, so the
     * queue can hold both at once.
     */
    override fun showPageLoader() {
        val command =
            ShowPageLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError() {
        val command =
            ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The hide and show commands are distinct classes, so both can sit in the queue. Replay runs
     * them in queued order, so whichever was called last takes effect last.
     */
    override fun hidePageLoader() {
        val command =
            HidePageLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The empty state is queued independently of showData, so both may be replayed. Their relative
     * queue order decides which one the view ends with.
     */
    override fun showEmpty() {
        val command =
            ShowEmptyCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command =
            HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in one command, so a later call replaces the resource and the
     * visibility together.
     */
    override fun setSubtitle(
        @StringRes subtitleRes: Int,
        isVisible: Boolean
    ) {
        val command =
            SetSubtitleCommand(
                subtitleRes,
                isVisible
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSubtitle(
                subtitleRes,
                isVisible
            )
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(@StringRes titleRes: Int) {
        val command =
            SetTitleCommand(
                titleRes
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTitle(
                titleRes
            )
        }

        mViewCommands.afterApply(command)
    }

    override fun setSearchHint(@StringRes hintRes: Int) {
        val command =
            SetSearchHintCommand(
                hintRes
            )
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSearchHint(
                hintRes
            )
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The value is stored and forwarded unchanged, with no check on which flags it holds.
     */
    override fun setInputType(inputType: Int) {
        val command =
            SetInputTypeCommand(inputType)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setInputType(
                inputType
            )
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the list reference passed to showData so the queue can deliver it again on replay.
     */
    inner class ShowDataCommand(val data: List<Any>) :
        ViewCommand<TicketSelectDialogView>(
            "showData",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Invoked by the queue when it replays saved state onto a view that attaches later.
         */
        override fun apply(view: TicketSelectDialogView) {
            view.showData(data)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<TicketSelectDialogView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<TicketSelectDialogView>(
            "showError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.showError(error)
        }
    }

    inner class ShowPageLoaderCommand :
        ViewCommand<TicketSelectDialogView>(
            "showPageLoader",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.showPageLoader()
        }
    }

    inner class ShowPageLoadingErrorCommand :
        ViewCommand<TicketSelectDialogView>(
            "showPageLoadingError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.showPageLoadingError()
        }
    }

    inner class HidePageLoaderCommand :
        ViewCommand<TicketSelectDialogView>(
            "hidePageLoader",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.hidePageLoader()
        }
    }

    inner class ShowEmptyCommand :
        ViewCommand<TicketSelectDialogView>(
            "showEmpty",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.showEmpty()
        }
    }

    inner class HidePageLoadingErrorCommand :
        ViewCommand<TicketSelectDialogView>(
            "hidePageLoadingError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.hidePageLoadingError()
        }
    }

    /**
     * The annotations put StringRes on both the constructor parameter and the backing field.
     */
    inner class SetSubtitleCommand(
        @param:StringRes @field:StringRes val subtitleRes: Int,
        val isVisible: Boolean
    ) :
        ViewCommand<TicketSelectDialogView>(
            "setSubtitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.setSubtitle(
                subtitleRes,
                isVisible
            )
        }
    }

    inner class SetTitleCommand(@param:StringRes @field:StringRes val titleRes: Int) :
        ViewCommand<TicketSelectDialogView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.setTitle(
                titleRes
            )
        }
    }

    inner class SetSearchHintCommand(@param:StringRes @field:StringRes val hintRes: Int) :
        ViewCommand<TicketSelectDialogView>(
            "setSearchHint",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.setSearchHint(
                hintRes
            )
        }
    }

    /**
     * Carries a raw Int with no resource annotation, unlike the title, hint and subtitle commands.
     */
    inner class SetInputTypeCommand(val inputType: Int) :
        ViewCommand<TicketSelectDialogView>(
            "setInputType",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TicketSelectDialogView) {
            view.setInputType(
                inputType
            )
        }
    }

}
