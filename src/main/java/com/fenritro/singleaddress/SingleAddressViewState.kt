/*
 * Records each SingleAddressView call as a command and forwards it to every attached view, so a
 * view that attaches later can be replayed the calls it missed. Each method wraps its arguments in
 * a command, passes it to beforeApply so the command's strategy updates the queue, calls the same
 * method on each view, then calls afterApply. City, street and structure commands use
 * AddToEndSingleStrategy, which keeps only the latest call per tag. House number, char, corpus and
 * building use OneExecutionStateStrategy, which drops a command once it has been delivered.
 */
package com.fenritro.singleaddress

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.city.City
import com.core.models.data.street.Street

class `SingleAddressView$$State`() : MvpViewState<SingleAddressView>(), SingleAddressView {

    override fun updateCity(city: City?, defaultCity: City?) {
        val updateCityCommand = UpdateCityCommand(city, defaultCity)
        // beforeApply runs before the view check so that the command is queued even when no view
        // is attached yet.
        this.mViewCommands.beforeApply(updateCityCommand)

        // Returning here skips afterApply, so the command stays queued and is delivered when a
        // view attaches later.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.updateCity(city, defaultCity)
        }

        // Under AddToEndSingleStrategy, afterApply leaves the command in the queue, so a newly
        // attached view gets the latest city again.
        this.mViewCommands.afterApply(updateCityCommand)
    }

    override fun updateStreet(street: Street?) {
        val updateStreetCommand = UpdateStreetCommand(street)
        this.mViewCommands.beforeApply(updateStreetCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.updateStreet(street)
        }

        this.mViewCommands.afterApply(updateStreetCommand)
    }

    /**
     * The flow is the same as updateCity, but with OneExecutionStateStrategy afterApply removes
     * the command, so a view attaching after delivery does not see this number.
     */
    override fun updateNumber(houseNumber: String?) {
        val updateNumberCommand = UpdateNumberCommand(houseNumber)
        this.mViewCommands.beforeApply(updateNumberCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.updateNumber(houseNumber)
        }

        this.mViewCommands.afterApply(updateNumberCommand)
    }

    override fun updateChar(houseChar: String?) {
        val updateCharCommand = UpdateCharCommand(houseChar)
        this.mViewCommands.beforeApply(updateCharCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.updateChar(houseChar)
        }

        this.mViewCommands.afterApply(updateCharCommand)
    }

    override fun updateCorpus(corpus: Int?) {
        val updateCorpusCommand = UpdateCorpusCommand(corpus)
        this.mViewCommands.beforeApply(updateCorpusCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.updateCorpus(corpus)
        }

        this.mViewCommands.afterApply(updateCorpusCommand)
    }

    override fun updateBuilding(building: Int?) {
        val updateBuildingCommand = UpdateBuildingCommand(building)
        this.mViewCommands.beforeApply(updateBuildingCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.updateBuilding(building)
        }

        this.mViewCommands.afterApply(updateBuildingCommand)
    }

    override fun structure(arguments: SingleAddressFragment.Arguments?) {
        val structureCommand = StructureCommand(arguments)
        this.mViewCommands.beforeApply(structureCommand)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.structure(arguments)
        }

        this.mViewCommands.afterApply(structureCommand)
    }

    /**
     * The "updateCity" tag lets AddToEndSingleStrategy replace an older queued city command
     * instead of stacking up duplicates.
     */
    inner class UpdateCityCommand(val city: City?, val defaultCity: City?) : ViewCommand<SingleAddressView>("updateCity", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SingleAddressView) {
            view.updateCity(city, defaultCity)
        }
    }

    inner class UpdateStreetCommand(val street: Street?) : ViewCommand<SingleAddressView>("updateStreet", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SingleAddressView) {
            view.updateStreet(street)
        }
    }

    /**
     * The one-execution strategy means a recreated view is not given this value again from the
     * queue once any view has received it.
     */
    inner class UpdateNumberCommand(val houseNumber: String?) : ViewCommand<SingleAddressView>("updateNumber", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SingleAddressView) {
            view.updateNumber(houseNumber)
        }
    }

    inner class UpdateCharCommand(val houseChar: String?) : ViewCommand<SingleAddressView>("updateChar", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SingleAddressView) {
            view.updateChar(houseChar)
        }
    }

    inner class UpdateCorpusCommand(val corpus: Int?) : ViewCommand<SingleAddressView>("updateCorpus", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SingleAddressView) {
            view.updateCorpus(corpus)
        }
    }

    inner class UpdateBuildingCommand(val building: Int?) : ViewCommand<SingleAddressView>("updateBuilding", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SingleAddressView) {
            view.updateBuilding(building)
        }
    }

    /**
     * Structure arguments persist in the queue under AddToEndSingleStrategy, so each view that
     * attaches later is rebuilt from the latest arguments.
     */
    inner class StructureCommand(val arguments: SingleAddressFragment.Arguments?) : ViewCommand<SingleAddressView>("structure", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SingleAddressView) {
            view.structure(arguments)
        }
    }
}
