/*
 * Records and dispatches LocationView calls for Moxy. Each method wraps its arguments in a
 * command, registers the command in mViewCommands, calls the same method on every attached view,
 * and then marks the command as applied. The inner command classes replay a call on a view that
 * attaches later. All of them use AddToEndSingleStrategy, so only the latest command with each tag
 * is kept.
 */
package com.veltario.location

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.coordinates.LatLng

class `LocationView$$State`: MvpViewState<LocationView>(), LocationView {
    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        val command = UpdateCurrentLocationCommand(coordinates, accuracy)
        // The command is registered before the view check, so it is kept even when no view is
        // attached and can be replayed on attach.
        this.mViewCommands.beforeApply(command)

        // With no attached views, nothing is delivered now and afterApply is skipped; the stored
        // command is delivered later.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for(view in this.mViews) {
                view.updateCurrentLocation(coordinates, accuracy)
            }

            // Runs only after every view has received the call, so the strategy can update the
            // stored queue.
            this.mViewCommands.afterApply(command)
        }
    }

    override fun connectionFailed() {
        val command = ConnectionFailedCommand()
        this.mViewCommands.beforeApply(command)

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for(view in this.mViews) {
                view.connectionFailed()
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun serviceUnreachable() {
        val command = ServiceUnreachableCommand()
        this.mViewCommands.beforeApply(command)

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for(view in this.mViews) {
                view.serviceUnreachable()
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        this.mViewCommands.beforeApply(command)

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for(view in this.mViews) {
                view.requestLocationPermission()
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun hideLocation() {
        val command = HideLocationCommand()
        this.mViewCommands.beforeApply(command)

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for(view in this.mViews) {
                view.hideLocation()
            }

            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Stores the arguments so apply can repeat the exact call; the tag identifies the command, so
     * a newer location replaces an older one in the queue.
     */
    inner class UpdateCurrentLocationCommand(val coordinates: LatLng, val accuracy: Float): ViewCommand<LocationView>("updateCurrentLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationView) {
            view.updateCurrentLocation(coordinates, accuracy)
        }
    }

    inner class ConnectionFailedCommand: ViewCommand<LocationView>("connectionFailed", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationView) {
            view.connectionFailed()
        }
    }

    inner class ServiceUnreachableCommand: ViewCommand<LocationView>("serviceUnreachable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationView) {
            view.serviceUnreachable()
        }
    }

    inner class RequestLocationPermissionCommand: ViewCommand<LocationView>("requestLocationPermission", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationView) {
            view.requestLocationPermission()
        }
    }

    /**
     * Queued like the others, so a presenter can call hideLocation before any view exists and the
     * view still receives it.
     */
    inner class HideLocationCommand: ViewCommand<LocationView>("hideLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationView) {
            view.hideLocation()
        }
    }
}
