/*
 * Presenter for the shows-and-compilations screen; its only action is leaving the screen through
 * the fragment router when the top bar's back button is pressed.
 */
package com.mirarel.features.showsandcompilations

import android.annotation.SuppressLint

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

@SuppressLint("RxSubscribeOnError")
@InjectViewState
class ShowsAndCompilationsPresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter
): RxMvpPresenter<ShowsAndCompilationsView>() {

    fun onBackClick() {
        fragmentRouter.exit()
    }

}
