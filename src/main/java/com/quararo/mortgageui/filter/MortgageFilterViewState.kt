/*
 * Records each MortgageFilterView call as a command and forwards it to the attached views, so a
 * view that attaches later or is re-created gets the screen state back. Each override builds its
 * command and passes it to mViewCommands.beforeApply so its strategy can update the stored queue.
 * It then calls the same method on every attached view and finally calls afterApply. The inner
 * command classes hold the arguments and name a strategy: most use AddToEndSingleStrategy, which
 * keeps only the latest command of each class, while the calculator-values command and both dialog
 * commands use OneExecutionStateStrategy and are delivered once.
 */
package com.quararo.mortgageui.filter

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.models.data.mortgage.filter.MortgageFilterField
import com.core.models.data.socialprogram.SpecialProgram
import com.core.models.mnemonics.mortgage.MortgageEstateType

/**
 * The presenter calls this object instead of a real view; MvpViewState supplies mViews, the
 * currently attached views, and mViewCommands, the stored command queue that is replayed to a view
 * when it attaches.
 */
class `MortgageFilterView$$State` : MvpViewState<MortgageFilterView>(), MortgageFilterView {

    override fun showCurrentCity(city: String, isCurrent: Boolean) {
        val viewCommand = ShowCurrentCityCommand(city, isCurrent)
        // beforeApply runs before the empty check, so the command is recorded even when no view is
        // attached and reaches the first view that attaches.
        mViewCommands.beforeApply(viewCommand)

        // With no view attached the method returns here and afterApply is skipped; for
        // AddToEndSingle commands this changes nothing, but it is what keeps a one-execution
        // command waiting in the queue.
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.showCurrentCity(city, isCurrent)
        }
        // With AddToEndSingleStrategy, afterApply leaves the command in the queue, so city and
        // isCurrent are shown again on every re-attach.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The dialog request uses OneExecutionStateStrategy, so it is delivered once and is not
     * reopened each time a view re-attaches.
     */
    override fun showEstateTypesDialog(selectedItems: MortgageEstateType) {
        val viewCommand = ShowEstateTypesDialogCommand(selectedItems)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.showEstateTypesDialog(selectedItems)
        }
        // Here afterApply drops the dialog command from the queue because the attached views
        // already received it; had no view been attached, the early return would leave it queued,
        // and the first view to attach would open the dialog once.
        mViewCommands.afterApply(viewCommand)

    }

    /**
     * Like the estate-type dialog, this command is one-execution, so all and selectedPrograms are
     * delivered in one round, either to the views attached now or to the first view attached
     * later.
     */
    override fun showSocialProgramsDialog(
        all: List<SpecialProgram>,
        selectedPrograms: List<SpecialProgram>
    ) {
        val viewCommand =
            ShowSocialProgramsDialogCommand(all, selectedPrograms)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.showSocialProgramsDialog(all, selectedPrograms)
        }
        mViewCommands.afterApply(viewCommand)

    }


    /**
     * Show and hide of the loading state are separate command classes, so both stay in the queue
     * and each call moves its class to the end: show, hide("T"), show leaves hide then show, and a
     * re-attached view replays them in that order and ends in the loading state.
     */
    override fun showLoadingProgramsCount() {
        val viewCommand =
            ShowLoadingProgramsCountCommand()
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.showLoadingProgramsCount()
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * A new title replaces any earlier hide command, so only the most recent title is replayed.
     */
    override fun hideLoadingProgramsCount(title: String) {
        val viewCommand =
            HideLoadingProgramsCountCommand(title)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.hideLoadingProgramsCount(title)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun changeEstateTypeSubtitle(subtitle: String, isDefault: Boolean) {
        val viewCommand =
            ChangeEstateTypeSubtitleCommand(subtitle, isDefault)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.changeEstateTypeSubtitle(subtitle, isDefault)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike the estate-type and work-experience subtitles, this subtitle is nullable, and null is
     * stored and replayed exactly as given.
     */
    override fun changeSocialProgramSubtitle(subtitle: String?, isDefault: Boolean) {
        val viewCommand =
            ChangeSocialProgramSubtitleCommand(subtitle, isDefault)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.changeSocialProgramSubtitle(subtitle, isDefault)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun changeWorkExperienceSubtitle(subtitle: String, isDefault: Boolean) {
        val viewCommand =
            ChangeWorkExperienceSubtitleCommand(subtitle, isDefault)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.changeWorkExperienceSubtitle(subtitle, isDefault)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Only the latest count is kept; after calls with 2 and then 5, a re-attached view gets just
     * 5.
     */
    override fun changeBankSubtitle(count: Int) {
        val viewCommand = ChangeBankSubtitleCommand(count)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.changeBankSubtitle(count)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Although changeCost takes the same MortgageFilter type, this command is one-execution, so a
     * view re-created after delivery does not get these values again and sees only what the
     * remaining queued commands restore.
     */
    override fun updateCalculatorValues(mortgageCalculator: MortgageFilter) {
        val viewCommand = UpdateCalculatorValuesCommand(mortgageCalculator)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.updateCalculatorValues(mortgageCalculator)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * ChangedCost, ChangedInitialSum and ChangedCreditSum are distinct classes, so the last call
     * of each is kept side by side and replayed in the order those calls were last made.
     */
    override fun changedCost(value: MortgageFilterField, cost: Long, isNeedRefresh: Boolean) {
        val viewCommand = ChangedCostCommand(value, cost, isNeedRefresh)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.changedCost(value, cost, isNeedRefresh)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun changedInitialSum(value: MortgageFilterField, isNeedRefresh: Boolean) {
        val viewCommand = ChangedInitialSumCommand(value, isNeedRefresh)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.changedInitialSum(value, isNeedRefresh)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun changedCreditSum(value: MortgageFilterField, isNeedRefresh: Boolean) {
        val viewCommand = ChangedCreditSumCommand(value, isNeedRefresh)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.changedCreditSum(value, isNeedRefresh)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * A null symbol is recorded and forwarded unchanged.
     */
    override fun showCurrency(symbol: String?) {
        val viewCommand = ShowCurrencyCommand(symbol)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.showCurrency(symbol)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Only the latest maximum term is replayed.
     */
    override fun updateTermMax(term: Long) {
        val viewCommand = UpdateTermMaxCommand(term)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.updateTermMax(term)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * This command is kept for replay, so a re-created view again gets the last MortgageFilter
     * passed here, even if updateCalculatorValues was called afterwards and is not replayed.
     */
    override fun changeCost(mortgageCalculator: MortgageFilter) {
        val viewCommand = ChangeCostCommand(mortgageCalculator)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.changeCost(mortgageCalculator)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Only the latest visibility value is kept for replay.
     */
    override fun changeSearchProgramsButtonVisibility(visible: Boolean) {
        val viewCommand = ChangeSearchProgramsButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.changeSearchProgramsButtonVisibility(visible)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun setSocialProgramsVisible(visible: Boolean) {
        val viewCommand = SetSocialProgramsVisibleCommand(visible)
        mViewCommands.beforeApply(viewCommand)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (i in mViews) {
            i.setSocialProgramsVisible(visible)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Each command class stores the call arguments, and its apply repeats the call on a single
     * view, which is how the queue is replayed to a newly attached view; the first constructor
     * argument is the command tag, here the method name, and the strategy class decides how the
     * queue treats the command.
     */
    inner class SetSocialProgramsVisibleCommand(val visible: Boolean) :
        ViewCommand<MortgageFilterView>("setSocialProgramsVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.setSocialProgramsVisible(visible)
        }
    }

    inner class ChangeSearchProgramsButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<MortgageFilterView>("changeSearchProgramsButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.changeSearchProgramsButtonVisibility(visible)
        }
    }

    inner class ChangeCostCommand(val mortgageCalculator: MortgageFilter) :
        ViewCommand<MortgageFilterView>("changeCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.changeCost(mortgageCalculator)
        }
    }

    inner class UpdateTermMaxCommand(val term: Long) :
        ViewCommand<MortgageFilterView>("updateTermMax", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.updateTermMax(term)
        }
    }

    inner class ShowCurrencyCommand(val symbol: String?) :
        ViewCommand<MortgageFilterView>("showCurrency", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.showCurrency(symbol)
        }
    }

    inner class ChangedCreditSumCommand(val value: MortgageFilterField, val isNeedRefresh: Boolean) :
        ViewCommand<MortgageFilterView>("changedCreditSum", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.changedCreditSum(value, isNeedRefresh)
        }
    }

    inner class ChangedInitialSumCommand(val value: MortgageFilterField, val isNeedRefresh: Boolean) :
        ViewCommand<MortgageFilterView>("changedInitialSum", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.changedInitialSum(value, isNeedRefresh)
        }
    }

    inner class ChangedCostCommand(
        val value: MortgageFilterField,
        val cost: Long,
        val isNeedRefresh: Boolean
    ) :
        ViewCommand<MortgageFilterView>("changedCost", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.changedCost(value, cost, isNeedRefresh)
        }
    }

    /**
     * One of three commands that are removed from the queue after delivery; the other two are the
     * dialog commands below.
     */
    inner class UpdateCalculatorValuesCommand(val mortgageCalculator: MortgageFilter) :
        ViewCommand<MortgageFilterView>("updateCalculatorValues", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.updateCalculatorValues(mortgageCalculator)
        }
    }

    inner class ChangeBankSubtitleCommand(val count: Int) :
        ViewCommand<MortgageFilterView>("changeBankSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.changeBankSubtitle(count)
        }
    }

    inner class ChangeWorkExperienceSubtitleCommand(
        val subtitle: String, val isDefault: Boolean
    ) :
        ViewCommand<MortgageFilterView>("changeWorkExperienceSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.changeWorkExperienceSubtitle(subtitle, isDefault)
        }
    }

    inner class ChangeSocialProgramSubtitleCommand(
        val subtitle: String?, val isDefault: Boolean
    ) :
        ViewCommand<MortgageFilterView>("changeSocialProgramSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.changeSocialProgramSubtitle(subtitle, isDefault)
        }
    }

    inner class ChangeEstateTypeSubtitleCommand(
        val subtitle: String, val isDefault: Boolean
    ) :
        ViewCommand<MortgageFilterView>("changeEstateTypeSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.changeEstateTypeSubtitle(subtitle, isDefault)
        }
    }

    inner class HideLoadingProgramsCountCommand(val title: String) :
        ViewCommand<MortgageFilterView>("hideLoadingProgramsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.hideLoadingProgramsCount(title)
        }
    }

    /**
     * It carries no arguments, so keeping only the latest instance loses nothing.
     */
    inner class ShowLoadingProgramsCountCommand :
        ViewCommand<MortgageFilterView>("showLoadingProgramsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.showLoadingProgramsCount()
        }
    }

    inner class ShowCurrentCityCommand(val city: String, val isCurrent: Boolean) :
        ViewCommand<MortgageFilterView>("showCurrentCity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.showCurrentCity(city, isCurrent)
        }
    }

    /**
     * Unlike the subtitle commands above, this command and ShowEstateTypesDialogCommand use
     * OneExecutionStateStrategy, so this state does not request an already delivered dialog again
     * on re-attach.
     */
    inner class ShowSocialProgramsDialogCommand(
        val all: List<SpecialProgram>,
        val selectedPrograms: List<SpecialProgram>
    ) :
        ViewCommand<MortgageFilterView>("showSocialProgramsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.showSocialProgramsDialog(all, selectedPrograms)
        }
    }

    /**
     * Delivered at most once per call, as with the social programs dialog above.
     */
    inner class ShowEstateTypesDialogCommand(val selectedItems: MortgageEstateType) :
        ViewCommand<MortgageFilterView>("showEstateTypesDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MortgageFilterView) {
            view.showEstateTypesDialog(selectedItems)
        }
    }

}
