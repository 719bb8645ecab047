/*
 * Styles a BaseMvpDialogFragment according to whether it is the only MVP dialog fragment in its
 * fragment manager. A lone dialog gets ModalThemeV2 and close icons, while a stacked one gets the
 * right-hand theme and back arrows. Both public helpers rely on the same private check, so a
 * dialog's theme and its navigation icons always agree.
 */
package com.veltario.coreandroid.mvpdialog

import android.app.Dialog
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.R
import com.veltario.uikit.topbar.TopBarView

fun BaseMvpDialogFragment.createStylizedDialog(): Dialog {
    return if (isSingleDialog())
        Dialog(requireContext(), R.style.ModalThemeV2)
    else
        Dialog(requireContext(), R.style.ModalThemeV2_Right)
}

fun BaseMvpDialogFragment.configureNavIcon(topBarView: TopBarView) {
    if (isSingleDialog()) {
        topBarView.setNavigationIcon(R.drawable.ic_close)
        topBarView.setSearchNavigationIcon(R.drawable.ic_close)
    } else {
        topBarView.setNavigationIcon(R.drawable.ic_arrow_back_ios)
        topBarView.setSearchNavigationIcon(R.drawable.ic_arrow_back_ios)
    }
}

/**
 * Counts the fragments of type BaseMvpDialogFragment in this fragment's own manager, including the
 * caller. Exactly one means no other MVP dialog sits beside it, and two or more select the stacked
 * styling.
 */
private fun BaseMvpDialogFragment.isSingleDialog(): Boolean {
    val fragments = requireFragmentManager().fragments
    val mvpDialogs = fragments.filterIsInstance<BaseMvpDialogFragment>()
    return mvpDialogs.size == 1
}
