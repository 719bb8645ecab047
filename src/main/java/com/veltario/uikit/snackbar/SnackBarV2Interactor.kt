/*
 * Builds a long-duration Material snackbar from a SnackbarData and shows it. The work runs inside
 * an ActivityCommand, so every view lookup runs against the activity the executor passes in. Among
 * the data parameters, and among the view parameters, the first non-null one wins in declaration
 * order. A subclass supplies the content and navigation ids. When every data parameter is null,
 * the call returns before anything is handed to the executor.
 */
package com.veltario.uikit.snackbar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.core.stuffs.android.activity.aware.ActivityCommand
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.google.android.material.snackbar.Snackbar
import com.veltario.uikit.R

/**
 * Shows a [SnackbarData] over the current activity. The app gives the ids of its content container
 * and its bottom navigation: the snackbar goes into the content (or into the view or view id the
 * caller names) and sits above the navigation when that is shown.
 *
 * Screens name the data and the target view in several ways; each name is a parameter here.
 */
abstract class SnackBarV2Interactor(private val activityCommandExecutor: ActivityCommandExecutor) {

    /**
     * Id looked up in the activity to anchor the snackbar above the navigation.
     */
    @IdRes
    abstract fun getNavigationId(): Int

    /**
     * Container id used when neither a view nor a view id is given.
     */
    @IdRes
    abstract fun getContentId(): Int

    fun showSnackbarV2(
        data: SnackbarData? = null,
        view: View? = null,
        snackbarData: SnackbarData? = null,
        snackBarData: SnackbarData? = null,
        snackbar: SnackbarData? = null,
        message: SnackbarData? = null,
        anchorView: View? = null,
        rootView: View? = null,
        viewForSnackbar: View? = null,
        parent: View? = null,
        root: View? = null,
        containerView: View? = null,
        parentView: View? = null,
        @IdRes viewId: Int? = null,
        @IdRes coordinatorId: Int? = null,
        @DimenRes bottomPaddingDimenRes: Int? = null,
        @DimenRes bottomMarginResId: Int? = null,
    ) {
        // Nothing is executed when every data parameter is null.
        val shown = data ?: snackbarData ?: snackBarData ?: snackbar ?: message ?: return
        // Resolved before the command runs. A non-null target also turns off anchoring to the
        // navigation further down.
        val target = view ?: anchorView ?: rootView ?: viewForSnackbar ?: parent ?: root ?: containerView ?: parentView
        val bottomRes = bottomPaddingDimenRes ?: bottomMarginResId
        // The container is searched in this order: target view, viewId or coordinatorId, the
        // content id, then android.R.id.content. If none is found, the command returns without
        // showing anything.
        activityCommandExecutor.execute(ActivityCommand { activity, _ ->
            val container = target
                ?: (viewId ?: coordinatorId)?.let { activity.findViewById<View>(it) }
                ?: activity.findViewById<View>(getContentId())
                ?: activity.findViewById(android.R.id.content)
                ?: return@ActivityCommand
            val context = container.context
            // Literal text takes precedence over the string resource.
            val text = shown.text ?: shown.textRes?.let { context.getString(it) } ?: ""
            val snack = Snackbar.make(container, text, Snackbar.LENGTH_LONG)
            snack.view.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_snackbar))
            // The text colour and the icon are set on Material's own snackbar text view; if that
            // view isn't found, both are skipped.
            snack.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.text_snackbar))
                shown.iconStyle?.let { style ->
                    setCompoundDrawablesRelativeWithIntrinsicBounds(style.icon, 0, 0, 0)
                }
            }
            // The action button is added only when both a label resource and a callback are
            // present.
            if (shown.actionName != null && shown.action != null) {
                snack.setAction(shown.actionName) { shown.action.invoke() }
            }
            // Only a visible navigation view anchors the snackbar, and only when the caller gave
            // no target view. A gone navigation, or an explicit view, leaves the snackbar at its
            // default position.
            activity.findViewById<View>(getNavigationId())?.takeIf { it.visibility == View.VISIBLE && target == null }
                ?.let { snack.anchorView = it }
            bottomRes?.let { res ->
                (snack.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // The dimension is added to the existing bottom margin rather than replacing
                    // it. The params are then assigned back so the view picks up the change.
                    it.bottomMargin += context.resources.getDimensionPixelSize(res)
                    snack.view.layoutParams = it
                }
            }
            snack.show()
        })
    }
}
