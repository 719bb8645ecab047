/*
 * Lets one or more views of a fixed set be shown through setVisible while every other view gets
 * the hide mode, GONE by default. The first view is displayed on construction when the set is not
 * empty.
 */
package com.veltario.uikit

import android.view.View
import com.veltario.uikit.extensions.setVisible

class ViewSwitcher(
    private vararg val views: View,
    private val mode: Int = View.GONE
) {
    init {
        if (views.isNotEmpty()) {
            displayAt(0)
        }
    }

    fun displayAt(index: Int) {
        views.forEachIndexed { pos, v ->
            if (pos != index) {
                v.visibility = mode
            } else {
                v.setVisible()
            }
        }
    }

    /**
     * Matches by reference, so a view outside the set leaves every view in the hide mode.
     */
    infix fun display(view: View) {
        views.forEach { v ->
            if (v !== view) {
                v.visibility = mode
            } else {
                v.setVisible()
            }
        }
    }

    fun hideAll() {
        views.forEach { it.visibility = mode }
    }

    fun displayViews(vararg views: View) {
        this.views.forEach { v ->
            if (!views.contains(v)) {
                v.visibility = mode
            } else {
                v.setVisible()
            }
        }
    }
}
