/*
 * Drives the flags dialog. It sends the flag list on creation, persists toggles and closes the
 * dialog through the router.
 */
package com.veltario.featureflagsui

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.featureflags.FeatureFlags
import com.veltario.featureflags.core.setDevIsEnabled
import com.dratatix.KeyValueStorage

@InjectViewState
class FeatureFlagsPresenter(
    private val dialogRouter: DialogRouter,
    private val keyValueStorage: KeyValueStorage,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<FeatureFlagsView>(), SwitcherCellDelegate.Listener {
    init {
        // Sent once at construction. The view state keeps this command and replays it to views
        // that attach later, so the list appears even though no view is attached yet.
        viewState.setFlags(FeatureFlags.values().toList())
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * Any failed step ends the chain without effect: a non-string key, a null value or an unknown
     * flag key means nothing is stored.
     */
    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        (key as? StringScreenElementKey)
            ?.value
            ?.let { FeatureFlags.getByKey(it) }
            ?.setDevIsEnabled(keyValueStorage, state)
    }
}
