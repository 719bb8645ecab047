/*
 * Declares no methods, so the presenter never issues commands to the dialog.
 */
package com.mirarel.features.shows.finishshowselecttype

import com.arellomobile.mvp.MvpView

interface FinishShowSelectTypeView : MvpView
