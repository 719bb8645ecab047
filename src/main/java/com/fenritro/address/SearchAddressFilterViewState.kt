/*
 * Implements the address filter view contract as a Moxy view state that sits between the presenter
 * and any attached views. Each interface call wraps its arguments in a matching ViewCommand and
 * hands it to mViewCommands.beforeApply, so the queue can store it according to its strategy. The
 * call is then forwarded to every attached view, after which afterApply runs. The queue is shared
 * by all methods, and the commands it keeps are replayed through their apply methods when a view
 * attaches later. Because every method returns early when no view is attached, afterApply runs
 * only if the call reached at least one view.
 */
package com.fenritro.address

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.filter.City
import com.core.models.data.filter.District
import com.core.models.data.filter.Street
import com.core.models.data.filter.Tract
import com.core.models.mnemonics.estate.EstateClass

class `SearchAddressFilterView$$State` : MvpViewState<SearchAddressFilterView>(), SearchAddressFilterView {

    /**
     * Stores and forwards the city together with its default. With AddToEndSingleStrategy a second
     * call replaces the first in the queue, so a view attaching after two calls sees only the
     * latest pair.
     */
    override fun updateCity(city: City, defaultCity: City) {
        val updateCityCommand = UpdateCityCommand(city, defaultCity)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and can be replayed when one attaches.
        mViewCommands.beforeApply(updateCityCommand)

        // mViews is null or empty while no view is attached. Returning here skips afterApply,
        // which matters for the one-shot commands further down.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Each attached view gets the same arguments, in the order mViews yields the views.
        for (view in mViews) {
            view.updateCity(city, defaultCity)
        }

        // afterApply lets the strategy finish with the command once the views have seen it. Under
        // AddToEndSingleStrategy the command stays in the queue for later replay.
        mViewCommands.afterApply(updateCityCommand)
    }

    /**
     * Keeps the arguments so that apply can repeat this exact call. The strategy class passed to
     * ViewCommand matches the AddToEndSingleStrategy annotation on the interface method.
     */
    inner class UpdateCityCommand constructor(@JvmField val city: City, @JvmField val defaultCity: City) :
            ViewCommand<SearchAddressFilterView>("updateCity", AddToEndSingleStrategy::class.java) {

        /**
         * Called when the queue replays the command to a view that attached, or reattached, after
         * updateCity was called.
         */
        override fun apply(view: SearchAddressFilterView) {
            view.updateCity(city, defaultCity)
        }

    }

    /**
     * Follows the same pattern as updateCity: only the newest tract list is kept, so passing an
     * empty list replaces any earlier list in the queue rather than being skipped.
     */
    override fun updateTracts(tracts: List<Tract>) {
        val updateTractsCommand = UpdateTractsCommand(tracts)
        mViewCommands.beforeApply(updateTractsCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateTracts(tracts)
        }

        mViewCommands.afterApply(updateTractsCommand)
    }

    inner class UpdateTractsCommand constructor(@JvmField val tracts: List<Tract>) :
            ViewCommand<SearchAddressFilterView>("updateTracts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.updateTracts(tracts)
        }

    }

    /**
     * Districts follow the same replace-on-repeat rule as tracts, so one district list at most is
     * queued at a time.
     */
    override fun updateDistricts(districts: List<District>) {
        val updateDistrictsCommand = UpdateDistrictsCommand(districts)
        mViewCommands.beforeApply(updateDistrictsCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateDistricts(districts)
        }

        mViewCommands.afterApply(updateDistrictsCommand)
    }

    inner class UpdateDistrictsCommand constructor(@JvmField val districts: List<District>) :
            ViewCommand<SearchAddressFilterView>("updateDistricts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.updateDistricts(districts)
        }

    }

    /**
     * Streets likewise keep one queued list. The command stores the list it was given and hands
     * that same object to the views.
     */
    override fun updateStreets(streets: List<Street>) {
        val updateStreetsCommand = UpdateStreetsCommand(streets)
        mViewCommands.beforeApply(updateStreetsCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateStreets(streets)
        }

        mViewCommands.afterApply(updateStreetsCommand)
    }

    inner class UpdateStreetsCommand constructor(@JvmField val streets: List<Street>) :
            ViewCommand<SearchAddressFilterView>("updateStreets", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.updateStreets(streets)
        }

    }

    /**
     * updateNumber uses OneExecutionStateStrategy. With a view attached, the command is queued,
     * applied and then removed in afterApply, so it is never replayed. With no view attached, the
     * early return leaves it queued until a view attaches and receives it once.
     */
    override fun updateNumber(estateClass: EstateClass, houseNumber: String?) {
        val updateNumberCommand = UpdateNumberCommand(estateClass, houseNumber)
        mViewCommands.beforeApply(updateNumberCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateNumber(estateClass, houseNumber)
        }

        mViewCommands.afterApply(updateNumberCommand)
    }

    /**
     * The strategy class here must match the OneExecutionStateStrategy annotation; otherwise the
     * queue would treat house numbers differently from what the interface declares.
     */
    inner class UpdateNumberCommand constructor(@JvmField val estateClass: EstateClass, @JvmField val houseNumber: String?) :
            ViewCommand<SearchAddressFilterView>("updateNumber", OneExecutionStateStrategy::class.java) {

        /**
         * Runs when a view that attached after the call is restored from the queue, delivering the
         * value a single time.
         */
        override fun apply(view: SearchAddressFilterView) {
            view.updateNumber(estateClass, houseNumber)
        }

    }

    /**
     * A null houseChar is queued and forwarded as is, because this class never filters or defaults
     * its arguments.
     */
    override fun updateChar(houseChar: String?) {
        val updateCharCommand = UpdateCharCommand(houseChar)
        mViewCommands.beforeApply(updateCharCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateChar(houseChar)
        }

        mViewCommands.afterApply(updateCharCommand)
    }

    inner class UpdateCharCommand constructor(@JvmField val houseChar: String?) :
            ViewCommand<SearchAddressFilterView>("updateChar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.updateChar(houseChar)
        }

    }

    /**
     * Each call creates a new UpdateCorpusCommand. Several calls made with no view attached all
     * stay queued and reach the next view in call order, because this strategy appends rather than
     * replacing earlier commands.
     */
    override fun updateCorpus(estateClass: EstateClass, corpus: Int?) {
        val updateCorpusCommand = UpdateCorpusCommand(estateClass, corpus)
        mViewCommands.beforeApply(updateCorpusCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateCorpus(estateClass, corpus)
        }

        mViewCommands.afterApply(updateCorpusCommand)
    }

    inner class UpdateCorpusCommand constructor(@JvmField val estateClass: EstateClass, @JvmField val corpus: Int?) :
            ViewCommand<SearchAddressFilterView>("updateCorpus", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.updateCorpus(estateClass, corpus)
        }

    }

    /**
     * Follows the same one-shot path as updateCorpus, carrying only a nullable building number.
     */
    override fun updateBuilding(building: Int?) {
        val updateBuildingCommand = UpdateBuildingCommand(building)
        mViewCommands.beforeApply(updateBuildingCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateBuilding(building)
        }

        mViewCommands.afterApply(updateBuildingCommand)
    }

    inner class UpdateBuildingCommand constructor(@JvmField val building: Int?) :
            ViewCommand<SearchAddressFilterView>("updateBuilding", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.updateBuilding(building)
        }

    }

    /**
     * One-shot like the other house fields: a land number sent while no view is attached is
     * delivered once on the next attach and then dropped.
     */
    override fun updateLandNumber(landNumber: String?) {
        val updateLandNumberCommand = UpdateLandNumberCommand(landNumber)
        mViewCommands.beforeApply(updateLandNumberCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateLandNumber(landNumber)
        }

        mViewCommands.afterApply(updateLandNumberCommand)
    }

    inner class UpdateLandNumberCommand constructor(@JvmField val landNumber: String?) :
            ViewCommand<SearchAddressFilterView>("updateLandNumber", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.updateLandNumber(landNumber)
        }

    }

    /**
     * Visibility commands use AddToEndSingleStrategy. After the tract is shown and then hidden,
     * only the hide stays queued, and a reattached view restores that last state.
     */
    override fun changeTractVisibility(visible: Boolean) {
        val changeTractVisibilityCommand = ChangeTractVisibilityCommand(visible)
        mViewCommands.beforeApply(changeTractVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeTractVisibility(visible)
        }

        mViewCommands.afterApply(changeTractVisibilityCommand)
    }

    inner class ChangeTractVisibilityCommand constructor(@JvmField val visible: Boolean) :
            ViewCommand<SearchAddressFilterView>("changeTractVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.changeTractVisibility(visible)
        }

    }

    override fun changeLandNumberContainerVisibility(visible: Boolean) {
        val changeLandNumberContainerVisibilityCommand = ChangeLandNumberContainerVisibilityCommand(visible)
        mViewCommands.beforeApply(changeLandNumberContainerVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeLandNumberContainerVisibility(visible)
        }

        mViewCommands.afterApply(changeLandNumberContainerVisibilityCommand)
    }

    inner class ChangeLandNumberContainerVisibilityCommand constructor(@JvmField val visible: Boolean) :
            ViewCommand<SearchAddressFilterView>("changeLandNumberContainerVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.changeLandNumberContainerVisibility(visible)
        }

    }

    /**
     * The street container flag is queued independently of the street list, because each command
     * class keeps its own latest entry.
     */
    override fun changeStreetContainerVisibility(visible: Boolean) {
        val changeStreetContainerVisibilityCommand = ChangeStreetContainerVisibilityCommand(visible)
        mViewCommands.beforeApply(changeStreetContainerVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeStreetContainerVisibility(visible)
        }

        mViewCommands.afterApply(changeStreetContainerVisibilityCommand)
    }

    inner class ChangeStreetContainerVisibilityCommand constructor(@JvmField val visible: Boolean) :
            ViewCommand<SearchAddressFilterView>("changeStreetContainerVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.changeStreetContainerVisibility(visible)
        }

    }

    override fun changeHouseNumbersContainerVisibility(visible: Boolean) {
        val changeHouseNumbersContainerVisibilityCommand = ChangeHouseNumbersContainerVisibilityCommand(visible)
        mViewCommands.beforeApply(changeHouseNumbersContainerVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeHouseNumbersContainerVisibility(visible)
        }

        mViewCommands.afterApply(changeHouseNumbersContainerVisibilityCommand)
    }

    inner class ChangeHouseNumbersContainerVisibilityCommand constructor(@JvmField val visible: Boolean) :
            ViewCommand<SearchAddressFilterView>("changeHouseNumbersContainerVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.changeHouseNumbersContainerVisibility(visible)
        }

    }

    override fun changeHouseTitleVisibility(visible: Boolean) {
        val changeHouseTitleVisibilityCommand = ChangeHouseTitleVisibilityCommand(visible)
        mViewCommands.beforeApply(changeHouseTitleVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeHouseTitleVisibility(visible)
        }

        mViewCommands.afterApply(changeHouseTitleVisibilityCommand)
    }

    inner class ChangeHouseTitleVisibilityCommand constructor(@JvmField val visible: Boolean) :
            ViewCommand<SearchAddressFilterView>("changeHouseTitleVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.changeHouseTitleVisibility(visible)
        }

    }

    /**
     * This is the last visibility command. Like the others, it moves to the end of the queue on
     * each call, so replay order follows the order of the most recent calls.
     */
    override fun changeShortHouseNumbersContainerVisibility(visible: Boolean) {
        val changeShortHouseNumbersContainerVisibilityCommand = ChangeShortHouseNumbersContainerVisibilityCommand(visible)
        mViewCommands.beforeApply(changeShortHouseNumbersContainerVisibilityCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeShortHouseNumbersContainerVisibility(visible)
        }

        mViewCommands.afterApply(changeShortHouseNumbersContainerVisibilityCommand)
    }

    inner class ChangeShortHouseNumbersContainerVisibilityCommand constructor(@JvmField val visible: Boolean) :
            ViewCommand<SearchAddressFilterView>("changeShortHouseNumbersContainerVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchAddressFilterView) {
            view.changeShortHouseNumbersContainerVisibility(visible)
        }

    }
}
