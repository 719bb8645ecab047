package com.mirarel.features.showsandcompilations

import com.arellomobile.mvp.MvpView

/**
 * The shows-and-compilations tabs screen; its presenter only routes, so the view has no commands.
 */
interface ShowsAndCompilationsView : MvpView
