/*
 * Applies generic view settings to any View and is the base that the text and switcher decorators
 * extend. Resources and offsets are forwarded to uikit extensions, and visibility maps onto a gone
 * flag. Click listeners are wrapped so that taps repeated within a short window are dropped.
 */
package com.veltario.uikit.decorators.impl

import android.os.SystemClock
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.decorators.ViewDecorator
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.applySize
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.help.Offsets

open class DefaultViewDecorator(internal val view: View) : ViewDecorator {

    override fun setBackground(drawableRes: Int) {
        view.background =
            AppCompatResources.getDrawable(view.context, drawableRes)
    }

    override fun setSize(widthRes: Int, heightRes: Int) {
        view.applySize(widthRes, heightRes)
    }

    override fun setClickable(isClickable: Boolean) {
        view.isClickable = isClickable
    }

    override fun setSelected(isSelected: Boolean) {
        view.isSelected = isSelected
    }

    override fun setBackgroundColor(colorDesc: ColorDesc) {
        view.setBackgroundColor(colorDesc.create(view.context))
    }

    override fun setEnabled(isEnabled: Boolean) {
        view.isEnabled = isEnabled
    }

    override fun setOnClickListener(listener: ((View) -> Unit)?) {
        // Clicks arriving sooner than the delay after the previous one are ignored
        view.setOnClickListener(object : View.OnClickListener {
            // Each call creates a fresh listener, so its timestamp starts at zero and is not
            // shared with a monkey listener.
            private var mLastClickTime: Long = 0
            private val delay = 250L

            override fun onClick(v: View) {
                // Example: an accepted click at 1000 ms, then one at 1200 ms, gives 200 < 250, so
                // the second is ignored and the stored time stays 1000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
                mLastClickTime = SystemClock.elapsedRealtime()
                // Passes the decorated view, whereas setMonkeyOnClickListener passes the clicked
                // view argument.
                listener?.invoke(view)
            }
        })
    }

    override fun setOnLongClickListener(listener: ((View) -> Unit)?) {
        view.setOnLongClickListener {
            listener?.invoke(view)
            // Returning true consumes the long press even when listener is null, so no click
            // follows it.
            return@setOnLongClickListener true
        }
    }

    /**
     * Same throttling as setOnClickListener but with a 2000 ms window; both install through
     * setOnClickListener, so whichever is called last replaces the other.
     */
    override fun setMonkeyOnClickListener(listener: ((View) -> Unit)?) {
        view.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            private val delay = 2000L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
                mLastClickTime = SystemClock.elapsedRealtime()
                listener?.invoke(v)
            }
        })
    }

    override fun setVisible(isVisible: Boolean) {
        view.setGone(!isVisible)
    }

    override fun applyMargins(margins: Offsets) {
        margins.run {
            applyMargins(left, top, right, bottom)
        }
    }

    override fun applyMargins(start: Int, top: Int, end: Int, bottom: Int) {
        view.applyMargins(start, top, end, bottom)
    }

    override fun applyPaddings(paddings: Offsets) {
        paddings.run {
            applyPaddings(left, top, right, bottom)
        }
    }

    fun applyPaddings(start: Int, top: Int, end: Int, bottom: Int) {
        view.applyPadding(start, top, end, bottom)
    }

}
