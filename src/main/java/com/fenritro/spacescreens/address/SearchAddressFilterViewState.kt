/*
 * Implements the filter screen contract as a replaying view state: each call records a command,
 * forwards the call to every attached view, and keeps the command so views attached later can be
 * brought up to date. Each public method builds its matching inner command and hands it to
 * mViewCommands.beforeApply, which under AddToEndSingleStrategy drops an earlier command of the
 * same kind and appends the new one; it then loops over mViews. When no view is attached, the loop
 * and afterApply are skipped but the command stays queued, so the presenter may call these methods
 * before any view exists.
 */
package com.fenritro.spacescreens.address

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.address.Complex
import com.veltario.models.data.address.Landmark
import com.veltario.models.data.address.Locality
import com.veltario.models.data.address.MicroDistrict
import com.veltario.models.data.address.Quarter
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.street.Street
import com.dorroro.address.data.ComponentsVisibility

/**
 * Extends MvpViewState, which owns mViews (the attached views) and mViewCommands (the queue
 * replayed on attach). It also implements the interface itself, so a presenter can call it as if
 * it were the view.
 */
class `SearchAddressFilterView$$State` : MvpViewState<SearchAddressFilterView>(), SearchAddressFilterView {

    /**
     * Worked case: with no view attached, updateOffice("A", true) then updateOffice("B", false)
     * leaves one queued command holding "B" and false, because the second beforeApply removes the
     * first. A view attaching afterwards receives only updateOffice("B", false).
     */
    override fun updateOffice(office: String, isDefault: Boolean) {
        val updateOfficeCommand = UpdateOfficeCommand(office, isDefault)
        // Queueing happens before the null and empty check, so the latest value is stored even
        // when no view is listening.
        mViewCommands.beforeApply(updateOfficeCommand)
        // Returning here also skips afterApply, leaving the queued command in place for replay
        // when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Every attached view gets the same arguments, in the iteration order of mViews. A view
        // that throws ends the loop, so the remaining views and afterApply are not reached.
        for (view in mViews) {
            view.updateOffice(office, isDefault)
        }
        // afterApply lets the strategy act once the views have run; with AddToEndSingleStrategy
        // the queue stays as beforeApply left it.
        mViewCommands.afterApply(updateOfficeCommand)
    }

    /**
     * Same record-then-forward sequence as updateOffice; the command keeps the list reference it
     * is given and replays that list.
     */
    override fun updateDirections(directions: List<Direction>) {
        val updateDirectionsCommand = UpdateDirectionsCommand(directions)
        mViewCommands.beforeApply(updateDirectionsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateDirections(directions)
        }
        mViewCommands.afterApply(updateDirectionsCommand)
    }

    /**
     * A new localities list replaces only an earlier localities command. Queued directions or
     * districts commands stay, because each method has its own command class.
     */
    override fun updateLocalities(localities: List<Locality>) {
        val updateLocalitiesCommand = UpdateLocalitiesCommand(localities)
        mViewCommands.beforeApply(updateLocalitiesCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateLocalities(localities)
        }
        mViewCommands.afterApply(updateLocalitiesCommand)
    }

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

    override fun updateMicroDistricts(microDistricts: List<MicroDistrict>) {
        val updateMicroDistrictsCommand = UpdateMicroDistrictsCommand(microDistricts)
        mViewCommands.beforeApply(updateMicroDistrictsCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateMicroDistricts(microDistricts)
        }
        mViewCommands.afterApply(updateMicroDistrictsCommand)
    }

    override fun updateLandmark(landmarks: List<Landmark>) {
        val updateLandmarkCommand = UpdateLandmarkCommand(landmarks)
        mViewCommands.beforeApply(updateLandmarkCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateLandmark(landmarks)
        }
        mViewCommands.afterApply(updateLandmarkCommand)
    }

    override fun updateQuarters(quarters: List<Quarter>) {
        val updateQuartersCommand = UpdateQuartersCommand(quarters)
        mViewCommands.beforeApply(updateQuartersCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateQuarters(quarters)
        }
        mViewCommands.afterApply(updateQuartersCommand)
    }

    override fun updateComplexes(complexes: List<Complex>) {
        val updateComplexesCommand = UpdateComplexesCommand(complexes)
        mViewCommands.beforeApply(updateComplexesCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateComplexes(complexes)
        }
        mViewCommands.afterApply(updateComplexesCommand)
    }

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

    /**
     * A null house is recorded and forwarded as null; nothing here filters it out.
     */
    override fun updateHouse(house: String?) {
        val updateHouseCommand = UpdateHouseCommand(house)
        mViewCommands.beforeApply(updateHouseCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateHouse(house)
        }
        mViewCommands.afterApply(updateHouseCommand)
    }

    /**
     * Only the last flag survives in the queue: calling true then false replays just false.
     */
    override fun setDoneButtonVisible(isVisible: Boolean) {
        val setDoneButtonVisibleCommand = SetDoneButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(setDoneButtonVisibleCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDoneButtonVisible(isVisible)
        }
        mViewCommands.afterApply(setDoneButtonVisibleCommand)
    }

    /**
     * Show and hide use different command classes, so both can sit in the queue at once. The calls
     * show, hide, show leave hide then show, and replay ends with the loader shown.
     */
    override fun showLoader() {
        val showLoaderCommand = ShowLoaderCommand()
        mViewCommands.beforeApply(showLoaderCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(showLoaderCommand)
    }

    /**
     * Hiding does not remove a queued ShowLoaderCommand; replay order alone decides the final
     * state. For example, show then hide replays show followed by hide.
     */
    override fun hideLoader() {
        val hideLoaderCommand = HideLoaderCommand()
        mViewCommands.beforeApply(hideLoaderCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideLoader()
        }
        mViewCommands.afterApply(hideLoaderCommand)
    }

    /**
     * The visibility object is queued as given and replayed to each view that attaches later.
     */
    override fun setComponentsVisibility(componentsVisibility: ComponentsVisibility) {
        val setComponentsVisibilityCommand = SetComponentsVisibilityCommand(componentsVisibility)
        mViewCommands.beforeApply(setComponentsVisibilityCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setComponentsVisibility(componentsVisibility)
        }
        mViewCommands.afterApply(setComponentsVisibilityCommand)
    }

    /**
     * Each inner command stores the arguments of one call and reapplies them in apply. The string
     * passed to ViewCommand is its tag, and the strategy class tells the queue how to merge it
     * with earlier commands.
     */
    inner class UpdateOfficeCommand internal constructor(
            val office: String,
            val isDefault: Boolean
    ) : ViewCommand<SearchAddressFilterView>("updateOffice", AddToEndSingleStrategy::class.java) {
        /**
         * Runs during replay to a newly attached view, not during the live loop above, which calls
         * each view directly.
         */
        override fun apply(view: SearchAddressFilterView) {
            view.updateOffice(office, isDefault)
        }
    }

    inner class UpdateDirectionsCommand internal constructor(
            val directions: List<Direction>
    ) : ViewCommand<SearchAddressFilterView>("updateDirections", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.updateDirections(directions)
        }
    }

    inner class UpdateLocalitiesCommand internal constructor(
            val localities: List<Locality>
    ) : ViewCommand<SearchAddressFilterView>("updateLocalities", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.updateLocalities(localities)
        }
    }

    inner class UpdateDistrictsCommand internal constructor(
            val districts: List<District>
    ) : ViewCommand<SearchAddressFilterView>("updateDistricts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.updateDistricts(districts)
        }
    }

    inner class UpdateMicroDistrictsCommand internal constructor(
            val microDistricts: List<MicroDistrict>
    ) : ViewCommand<SearchAddressFilterView>("updateMicroDistricts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.updateMicroDistricts(microDistricts)
        }
    }

    inner class UpdateLandmarkCommand internal constructor(
            val landmarks: List<Landmark>
    ) : ViewCommand<SearchAddressFilterView>("updateLandmark", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.updateLandmark(landmarks)
        }
    }

    inner class UpdateQuartersCommand internal constructor(
            val quarters: List<Quarter>
    ) : ViewCommand<SearchAddressFilterView>("updateQuarters", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.updateQuarters(quarters)
        }
    }

    inner class UpdateComplexesCommand internal constructor(
            val complexes: List<Complex>
    ) : ViewCommand<SearchAddressFilterView>("updateComplexes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.updateComplexes(complexes)
        }
    }

    inner class UpdateStreetsCommand internal constructor(
            val streets: List<Street>
    ) : ViewCommand<SearchAddressFilterView>("updateStreets", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.updateStreets(streets)
        }
    }

    inner class UpdateHouseCommand internal constructor(
            val house: String?
    ) : ViewCommand<SearchAddressFilterView>("updateHouse", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.updateHouse(house)
        }
    }

    inner class SetDoneButtonVisibleCommand internal constructor(
            val isVisible: Boolean
    ) : ViewCommand<SearchAddressFilterView>("setDoneButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.setDoneButtonVisible(isVisible)
        }
    }

    /**
     * There are no arguments to store, so replaying only repeats the call, and
     * AddToEndSingleStrategy keeps at most one such command in the queue.
     */
    inner class ShowLoaderCommand
        internal constructor() : ViewCommand<SearchAddressFilterView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.showLoader()
        }
    }

    inner class HideLoaderCommand
    internal constructor() : ViewCommand<SearchAddressFilterView>("hideLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.hideLoader()
        }
    }

    /**
     * Holds the ComponentsVisibility instance passed to setComponentsVisibility so it can be
     * replayed.
     */
    inner class SetComponentsVisibilityCommand internal constructor(
            val componentsVisibility: ComponentsVisibility
    ) : ViewCommand<SearchAddressFilterView>("setComponentsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchAddressFilterView) {
            view.setComponentsVisibility(componentsVisibility)
        }
    }
}
