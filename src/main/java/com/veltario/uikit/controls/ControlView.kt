/*
 * An image view that acts as a radio button, a check box or a round check box, holding an
 * unchecked, partially checked or checked state. The shape and starting state come from layout
 * attributes. The state is merged into the view's drawable state, so a StateListDrawable picks the
 * icon and a ColorStateList picks the tint. Clicks go through performClick, which advances the
 * state according to the shape; the setters change it directly. Both paths refresh the drawable
 * and notify one listener. The state survives recreation through a Parcelable holder.
 */
package com.veltario.uikit.controls

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.CHECKED_STATE_SET
import com.veltario.uikit.DISABLED_STATE_SET
import com.veltario.uikit.PARTIALLY_CHECKED_STATE_SET
import com.veltario.uikit.R

class ControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * onCreateDrawableState reads this field, so every change must be followed by
     * refreshDrawableState, as updateChecked does.
     */
    private var controlState: ControlState = ControlState.UNCHECKED

    private var controlType: ControlType = ControlType.RADIO_BUTTON

    /**
     * The three colors are resolved once during construction and copied into the tint list built
     * in init, so reassigning these fields afterwards would not change the tint.
     */
    @ColorInt
    private var controlCheckedColor: Int = ColorDesc.accentNormal.create(context)

    @ColorInt
    private var controlUncheckedColor: Int = ColorDesc.iconNormal.create(context)

    @ColorInt
    private var controlDisabledColor: Int = ColorDesc.uiDisableRadio.create(context)

    /**
     * Only one listener is kept. The default does nothing, so changes made before a listener is
     * set go unreported.
     */
    private var listener: (state: ControlState, isFromClick: Boolean) -> Unit = { _, _ ->}

    init {

        context.obtainStyledAttributes(attrs, R.styleable.ControlView, defStyleAttr, 0).run {
            try {
                // The value is -1 when the attribute is absent, and getById turns that into
                // RADIO_BUTTON.
                val controlTypeStyleableId = getInt(R.styleable.ControlView_controlType, -1)
                controlType = ControlType.getById(controlTypeStyleableId)

                val controlStateStyleableId = getInt(R.styleable.ControlView_controlState, -1)
                // A missing attribute gives -1, which getById turns into UNCHECKED.
                controlState = ControlState.getById(controlStateStyleableId)

                // Initial drawables
                val controlDrawable = createControlDrawable()
                // The drawable must be built after controlType has been read, because its state
                // entries depend on the shape.
                setImageDrawable(controlDrawable)

                // A ColorStateList uses the first entry that matches, so the disabled entry
                // overrides the checked one, and EMPTY_STATE_SET matches any state and must stay
                // last. For example, a disabled checked view gets controlDisabledColor.
                val stateListCorrectOfficial = ColorStateList(
                        arrayOf(
                                DISABLED_STATE_SET,
                                CHECKED_STATE_SET,
                                PARTIALLY_CHECKED_STATE_SET,
                                EMPTY_STATE_SET),
                        intArrayOf(
                                controlDisabledColor,
                                controlCheckedColor,
                                controlCheckedColor,
                                controlUncheckedColor))

                imageTintList = stateListCorrectOfficial

            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                recycle()
            }
        }

        // Empty listener keeps the view clickable; state changes happen in performClick
        this.setOnClickListener {  }

    }

    /**
     * Entries in a StateListDrawable are matched in the order they are added, so the catch-all
     * EMPTY_STATE_SET icon comes last. A state without its own entry, such as PARTIALLY_CHECKED on
     * a radio shape, falls through to the icon of a later entry.
     */
    private fun createControlDrawable(): StateListDrawable? {
        return when(controlType) {
            ControlType.RADIO_BUTTON -> {
                StateListDrawable().apply {
                    addState(CHECKED_STATE_SET, AppCompatResources.getDrawable(context, R.drawable.ic_radio_button_checked))
                    addState(EMPTY_STATE_SET, AppCompatResources.getDrawable(context, R.drawable.ic_radio_button_unchecked))
                }
            }
            ControlType.CHECK_BOX -> {
                StateListDrawable().apply {
                    addState(CHECKED_STATE_SET, AppCompatResources.getDrawable(context, R.drawable.ic_check_box))
                    addState(PARTIALLY_CHECKED_STATE_SET, AppCompatResources.getDrawable(context, R.drawable.ic_indeterminate_check_box))
                    addState(EMPTY_STATE_SET, AppCompatResources.getDrawable(context, R.drawable.ic_check_box_outline_blank))
                }
            }
            ControlType.CHECK_BOX_CIRCLE -> {
                StateListDrawable().apply {
                    addState(CHECKED_STATE_SET, AppCompatResources.getDrawable(context, R.drawable.ic_check_circle_filled))
                    addState(EMPTY_STATE_SET, AppCompatResources.getDrawable(context, R.drawable.ic_radio_button_unchecked))
                }
            }
        }
    }

    /**
     * Only controlState is saved alongside the parent state; the shape and colors are rebuilt from
     * attributes when the view is recreated.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return State(super.onSaveInstanceState(), controlState)
    }

    /**
     * Restoring goes through setControlState, so the listener fires with isFromClick false.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is State) {
            super.onRestoreInstanceState(state.superState)
            setControlState(state.controlState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The state is advanced before super.performClick, so click listeners already see the new
     * state. If no click listener is set, super returns false and the click sound is played here
     * instead.
     */
    override fun performClick(): Boolean {

        changeCheckedByClick()

        val isHandledClick =super.performClick()

        if (!isHandledClick) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }

        return isHandledClick
    }

    /**
     * An UNCHECKED state merges nothing, leaving only the base view states, which the
     * EMPTY_STATE_SET entries match.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // Added extraSpace to indicate check state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        when(this.controlState ?: ControlState.UNCHECKED) {
            ControlState.PARTIALLY_CHECKED -> mergeDrawableStates(drawableState,
                    PARTIALLY_CHECKED_STATE_SET)
            ControlState.CHECKED -> mergeDrawableStates(drawableState, CHECKED_STATE_SET)
            else -> Unit
        }

        return drawableState
    }

    /**
     * false maps to UNCHECKED, so this setter can never produce PARTIALLY_CHECKED.
     */
    fun setChecked(isChecked: Boolean) {
        setControlState(ControlState.toControlState(isChecked))
    }

    /**
     * Changes made in code are reported with isFromClick false.
     */
    fun setControlState(controlState: ControlState) {
        updateChecked(controlState, false)
    }

    fun setOnControlStateChangeListener(
            listener: (state: ControlState, isFromClick: Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * Both check box shapes go from UNCHECKED to CHECKED and from PARTIALLY_CHECKED or CHECKED to
     * UNCHECKED.
     */
    private fun changeCheckedByClick() {
        when(controlType) {
            // A radio button only becomes checked by a click; a repeated click sends CHECKED to
            // the listener again, and it can only be cleared through the setters.
            ControlType.RADIO_BUTTON -> updateChecked(ControlState.CHECKED, true)
            ControlType.CHECK_BOX -> {
                val state = when(controlState) {
                    ControlState.UNCHECKED -> ControlState.CHECKED
                    ControlState.PARTIALLY_CHECKED -> ControlState.UNCHECKED
                    ControlState.CHECKED -> ControlState.UNCHECKED
                }
                updateChecked(state, true)
            }
            ControlType.CHECK_BOX_CIRCLE -> {
                val state = when(controlState) {
                    ControlState.UNCHECKED -> ControlState.CHECKED
                    ControlState.PARTIALLY_CHECKED -> ControlState.UNCHECKED
                    ControlState.CHECKED -> ControlState.UNCHECKED
                }
                updateChecked(state, true)
            }
        }
    }

    /**
     * There is no equality check, so setting the current state again still refreshes the drawable
     * and calls the listener. The field is assigned before refreshDrawableState because
     * onCreateDrawableState reads it.
     */
    private fun updateChecked(controlState: ControlState, isFromClick: Boolean) {
        this.controlState = controlState
        refreshDrawableState()
        listener(controlState, isFromClick)
    }

    companion object {

        /**
         * Builds a view in code. The style's theme wraps the context so themed attributes apply,
         * getSize, given the unwrapped context, sets square layout params, and the decorator runs
         * last to adjust the view before it is returned.
         */
        fun make(
                context: Context,
                style: ControlStyle,
                decorator: (control: ControlView) -> Unit = { /* no-op */ }
        ): ControlView {

            val contextThemeWrapper = ContextThemeWrapper(context, style.resId)
            val view = ControlView(contextThemeWrapper).apply {
                val viewSize = style.getSize(context)
                layoutParams = ViewGroup.LayoutParams(viewSize, viewSize)

                decorator.invoke(this)
            }

            return view

        }

    }

    /**
     * Carries the parent's saved state together with controlState across save and restore.
     */
    private class State : Parcelable {

        val superState: Parcelable?

        val controlState: ControlState

        constructor(superState: Parcelable?, controlState: ControlState) {
            this.superState = superState
            this.controlState = controlState
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            // The state is written by its enum name, so renaming a ControlState constant breaks
            // restoring data saved earlier.
            out.writeString(controlState.name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {

                override fun createFromParcel(`in`: Parcel): State {
                    // Fields are read in the order writeToParcel wrote them; valueOf throws if the
                    // stored name no longer matches a constant.
                    return State(`in`.readParcelable(State::class.java.classLoader),
                            ControlState.valueOf(`in`.readString()!!))
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
