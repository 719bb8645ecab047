/*
 * Holds a draft color scheme (night mode and accent identifier) in a relay seeded from the
 * interactor, and sends each change to the view. The interactor is written only when the draft is
 * applied. Toggle and color calls emit analytics events and replace the relay value with a
 * modified copy. Apply saves both fields, flags a theme-changed message, switches AppCompat's
 * default night mode, asks the view to recreate its activity and closes the dialog. Back closes
 * the dialog without saving.
 */
package com.mirarel.features.colorscheme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.uikit.BrilliantWebView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.business.analytics.colorscheme.ColorSchemeAnalyticsEvent
import com.mirarel.data.ColorSchemeInteractor

//todo refactor state processing - move it from presenter to state machine
@InjectViewState
class ColorSchemePresenter(
    override val schedulers: SchedulersProvider,
    private val context: Context,
    private val colorSchemeInteractor: ColorSchemeInteractor,
    private val dialogRouter: DialogRouter
) : RxMvpPresenter<ColorSchemeView>() {

    /**
     * Night mode and the accent identifier are both read back from the interactor.
     */
    private val state = BehaviorRelay.createDefault(
        ColorSchemeState(
            isNight = colorSchemeInteractor.isNightMode,
            accentColorIdentifier = colorSchemeInteractor.accentColor
        )
    )

    init {
        // A BehaviorRelay hands its current value to a new subscriber, so the view gets the seeded
        // state on binding and then each accepted copy.
        state.bindSubscription(viewState::render)
    }


    fun onApplyClick() {
        val state = state.value!!
        colorSchemeInteractor.isNightMode = state.isNight
        colorSchemeInteractor.accentColor = state.accentColorIdentifier

        colorSchemeInteractor.shouldShowThemeChangedMessage = true

        BrilliantWebView.fixWebView(context.applicationContext)

        if (state.isNight) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        viewState.recreateActivity()

        dialogRouter.exit()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun changeNightMode(value: Boolean) {
        AnalyticsInteractor.sendEvent(ColorSchemeAnalyticsEvent.COLOR_THEME_PUSH_TYPE)
        state.accept(state.value!!.copy(isNight = value))
    }

    fun changeAccentColor(value: AccentColorDesc) {
        AnalyticsInteractor.sendEvent(ColorSchemeAnalyticsEvent.COLOR_THEME_PUSH_COLOR)
        val index: Int = state.value!!.colors.indexOfFirst { it.identifier == value.identifier }
        // Example: choosing the third color in night mode gives index 2 and sends "13", while in
        // day mode it sends "3". An identifier that is not in the list gives index -1 and sends
        // "0" or "10".
        val thisNight = if (state.value!!.isNight) "1" else ""
        AnalyticsInteractor.sendEvent(
            ColorSchemeAnalyticsEvent.COLOR_THEME_CHANGE_COLOR_,
            thisNight + (index + 1)
        )
        val state = state.value!!.copy(
            accentColorIdentifier = value.identifier
        )
        this.state.accept(state)
    }

}
