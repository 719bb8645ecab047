/*
 * Implements a pill-shaped on/off switch whose round toggle slides between a left and a right
 * position and can show a loader while in the LOADING state. Clicks, the public setters and state
 * restoration all go through updateState. That method cancels any running animation, stores the
 * state and refreshes the drawable state so the background colour list follows CHECKED. It then
 * moves the toggle, shows or hides the loader and finally notifies the listener. State and the
 * click flag survive configuration changes through the nested Parcelable State, whose write and
 * read orders must match.
 */
package com.veltario.uikit.switcher

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.SoundEffectConstants
import android.widget.FrameLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.CHECKED_STATE_SET
import com.veltario.uikit.DISABLED_STATE_SET
import com.veltario.uikit.R
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.loader.LoaderStyle
import com.veltario.uikit.loader.LoaderView

class SwitcherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Sits centred inside the toggle and is visible only while the state is LOADING; updateState
     * shows or hides it on every call.
     */
    private val loader: LoaderView = LoaderView.make(context, LoaderStyle.Primary16x16)

    private val toggle: FrameLayout = FrameLayout(context)

    /**
     * Only updateState assigns this, so the drawable state, toggle position and loader visibility
     * are all changed together with it.
     */
    var switcherState: SwitcherState = SwitcherState.UNCHECKED
        private set

    /**
     * Starts from the XML attribute (default true) and can later be changed by setHasChangeByClick
     * or by restored state; when false, a click no longer flips the state.
     */
    private var hasChangeByClick: Boolean = true

    /**
     * Receives the new state and whether a click caused it; the no-op default keeps the
     * updateState call in init harmless.
     */
    private var listener: ((SwitcherState, Boolean) -> Unit) = { _, _ -> }

    private val toggleLeftX: Int
        get() = context.resources.getDimensionPixelSize(TOGGLE_OFFSET)

    /**
     * For example, with a 88 px width, a 40 px toggle and a 4 px offset, the toggle rests at 88 -
     * 40 - 4 = 44 px, keeping the same 4 px gap on the right as on the left.
     */
    private val toggleRightX: Int
        get() = context.resources.getDimensionPixelSize(SWITCHER_WIDTH) -
            context.resources.getDimensionPixelSize(TOGGLE_SIZE) -
            context.resources.getDimensionPixelSize(TOGGLE_OFFSET)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SwitcherView, defStyleAttr, defStyleRes
        )
        try {
            hasChangeByClick =
                typedArray.getBoolean(R.styleable.SwitcherView_hasChangeByClick, true)
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            typedArray.recycle()
        }

        setSwitcherColor(ColorDesc.accentNormal)

        loader.setGone()

        val colorInt = context.resources.getDimensionPixelSize(TOGGLE_SIZE)
        toggle.layoutParams = LayoutParams(colorInt, colorInt)
        toggle.background = context.createRoundedDrawable(
            color = ColorDesc.bgContainer,
            radius = 10_000f
        )
        toggle.addView(loader)
        (loader.layoutParams as LayoutParams).gravity = Gravity.CENTER
        // Reassigning the mutated params object makes the view apply the new gravity; changing the
        // field alone would not request a new layout.
        loader.layoutParams = loader.layoutParams
        addView(toggle)
        (toggle.layoutParams as LayoutParams).gravity = Gravity.CENTER_VERTICAL
        toggle.layoutParams = toggle.layoutParams
        // Places the toggle without animation for the initial state; the listener fired here is
        // still the empty default.
        updateState(switcherState = switcherState, fromClick = false, animate = false)
        // An empty listener makes the view clickable, so super.performClick finds a listener,
        // plays the click sound itself and returns true.
        setOnClickListener {}
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return State(superState, switcherState, hasChangeByClick)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not ours, such as one without a saved State, is passed straight to the
        // superclass.
        if (state !is State) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)
            hasChangeByClick = state.hasChangeByClick
            // Goes through the public setter so the listener also hears about the restored state,
            // with fromClick false.
            setSwitcherState(newState = state.switcherState, animate = false)
        }
    }

    override fun performClick(): Boolean {
        // The state flips before super.performClick, so any click listener already sees the new
        // state.
        if (hasChangeByClick) changeCheckedByClick()
        val performClick = super.performClick()

        // The sound is played here only when super reported that no listener handled the click, so
        // it is not heard twice.
        if (!performClick) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }

        return performClick
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that CHECKED_STATE_SET can be merged into the array without
        // it overflowing.
        val states: IntArray = super.onCreateDrawableState(extraSpace + 1)
        // Can be called from the super constructor before the field is initialized
        when (switcherState ?: SwitcherState.UNCHECKED) {
            SwitcherState.CHECKED -> mergeDrawableStates(
                states,
                CHECKED_STATE_SET
            )
            else -> {}
        }
        return states
    }

    fun setChecked(isChecked: Boolean, animate: Boolean = true) {
        setSwitcherState(SwitcherState.toSwitcherState(isChecked), animate)
    }

    fun setSwitcherState(newState: SwitcherState, animate: Boolean) {
        updateState(newState, fromClick = false, animate = animate)
    }

    fun setHasChangeByClick(hasChangeByClick: Boolean) {
        this.hasChangeByClick = hasChangeByClick
    }

    fun setOnSwitcherStateChangeListener(listener: (SwitcherState, Boolean) -> Unit) {
        this.listener = listener
    }

    fun setSwitcherColor(color: ColorDesc) {
        val nativeContext = context
        // ColorStateList takes the first matching entry, so a checked but disabled switch still
        // gets the given colour; a switch that is neither falls to the empty set and iconNormal.
        val states = arrayOf(CHECKED_STATE_SET, DISABLED_STATE_SET, EMPTY_STATE_SET)
        val colors = intArrayOf(
            color.create(nativeContext),
            ColorDesc.uiDisableRadio.create(nativeContext),
            ColorDesc.iconNormal.create(nativeContext)
        )
        val colorState = ColorStateList(states, colors)

        background = context.createRoundedDrawable(
            color = ColorDesc.RawColorStateList(colorState),
            radius = 10_000f
        )
    }

    fun setToggleColor(color: ColorDesc) {
        toggle.background = context.createRoundedDrawable(
            color = color,
            radius = 10_000f
        )
    }

    private fun changeCheckedByClick() {
        val newState = when (switcherState) {
            // A click while loading always moves to CHECKED, never back to UNCHECKED.
            SwitcherState.UNCHECKED, SwitcherState.LOADING -> SwitcherState.CHECKED
            SwitcherState.CHECKED -> SwitcherState.UNCHECKED
        }
        updateState(newState, fromClick = true, animate = true)
    }

    private fun updateState(switcherState: SwitcherState, fromClick: Boolean, animate: Boolean) {
        // Stopping a running slide first keeps a quick second change from being overtaken by the
        // end of the first animation.
        toggle.animate().cancel()
        this.switcherState = switcherState
        // Recomputes drawable states through onCreateDrawableState, which switches the background
        // colour between the checked and unchecked entries.
        refreshDrawableState()
        val translationX = when (switcherState) {
            SwitcherState.UNCHECKED, SwitcherState.LOADING -> toggleLeftX
            SwitcherState.CHECKED -> toggleRightX
        }.toFloat()

        if (animate) {
            toggle
                .animate()
                .setInterpolator(FastOutSlowInInterpolator())
                .setDuration(100L)
                .x(translationX)
                .start()
        } else {
            // Without animation the position is set at once.
            toggle.translationX = translationX
        }

        when (switcherState) {
            SwitcherState.LOADING -> loader.setVisible()
            else -> loader.setGone()
        }

        // Fires on every call, including when the new state equals the old one.
        listener(this.switcherState, fromClick)
    }

    private class State(
        val superState: Parcelable?,
        val switcherState: SwitcherState,
        val hasChangeByClick: Boolean
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The creator reads fields in exactly this order: super state, enum name, then flag as
            // 1 or 0.
            out.writeParcelable(superState, flags)
            out.writeString(switcherState.name)
            out.writeInt(if (hasChangeByClick) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    // valueOf throws if the parcelled name matches no SwitcherState constant.
                    return State(
                        parcel.readParcelable<Parcelable>(State::class.java.classLoader),
                        SwitcherState.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<State>(size)
            }
        }
    }

    companion object {
        private val TOGGLE_SIZE = R.dimen.icon_size_xm

        private val TOGGLE_OFFSET = R.dimen.spacing_xl

        private val SWITCHER_WIDTH = R.dimen.offset_44

        private val SWITCHER_HEIGHT = R.dimen.icon_size_m

        /**
         * Creates the view with the standard width and height layout params, then runs the
         * decorator so callers can configure it before it is returned.
         */
        fun make(context: Context, decorator: SwitcherView.() -> Unit = {}): SwitcherView {
            val view = SwitcherView(context)
            view.layoutParams = LayoutParams(
                context.resources.getDimensionPixelSize(SWITCHER_WIDTH),
                context.resources.getDimensionPixelSize(SWITCHER_HEIGHT)
            )
            view.decorator()
            return view
        }
    }
}
