/*
 * A range input built from an inflated layout: a title cell over two text fields, one for the
 * start value and one for the end. The init block looks up the three children, then configures
 * them from the view's XML attributes. After that the public setters can change the title's
 * required mark and its visibility. The view saves its own state and that of its children through
 * a private State parcelable. That parcelable stores the superclass state, the child states keyed
 * by view id, and a RangeViewParams holding the title visibility. Its write order must match the
 * order in which its Parcel constructor reads.
 */
package com.veltario.uikit.range

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.restoreChildViewStates
import com.veltario.uikit.extensions.saveChildViewStates
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.text.field.TextFieldItem
import com.veltario.uikit.text.field.TextFieldView

/**
 * Элемент "Диапазон значений"
 */
class RangeViewV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Заголовок.
     */
    val title: CellViewV2

    /**
     * Текстовое поле с первым значением диапазона.
     */
    val textFieldStart: TextFieldView

    /**
     * Текстовое поле со вторым значением диапазона.
     */
    val textFieldEnd: TextFieldView

    /**
     * Mirrors the last value passed to setTitleVisibility so that onSaveInstanceState can persist
     * it; starts as true, matching the attribute default.
     */
    private var isTitleVisible: Boolean = true

    init {
        // Inflation must come first, because the ids looked up below belong to the inflated
        // layout.
        View.inflate(context, R.layout.view_range_v2, this)

        // Цвет фона
        setBackgroundColor(ColorDesc.bgContainer)

        title = findViewById(R.id.title)
        textFieldStart = findViewById(R.id.textFieldStart)
        textFieldEnd = findViewById(R.id.textFieldEnd)

        // Обработка кастомных аттрибутов
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RangeViewV2, 0, 0)
        // The finally block recycles the TypedArray even if one of the setters below throws.
        try {
            // Видимость заголовка, виден по умолчанию
            setTitleVisibility(attributes.getBoolean(R.styleable.RangeViewV2_isTitleVisible, true))

            title.decorateTextFirst { val rowText = this
                // Признак обязательного заполнения
                rowText.setWithRequired(attributes.getBoolean(R.styleable.RangeViewV2_titleWithRequired, false))

                // Текст заголовка
                rowText.setText(attributes.getStringCompat(R.styleable.RangeViewV2_title))
            }

            // Подсказка для первого значения диапазона
            val firstText = attributes.getStringCompat(R.styleable.RangeViewV2_firstPlaceholderText)
            // An empty string means no placeholder was given, so the field keeps whatever
            // placeholder it already has.
            if (firstText.isNotEmpty()) {
                textFieldStart.setPlaceholderText(firstText)
            }

            textFieldStart.setEditable(attributes.getBoolean(R.styleable.RangeViewV2_firstTextEditable, true))
            // Признак обязательного заполнения
            textFieldStart.setPlaceholderTextWithRequired(attributes.getBoolean(R.styleable.RangeViewV2_firstPlaceholderRequired, false))

            // Иконка для перого значения диапазона.
            val firstRightItemIconValue = attributes.getResourceId(R.styleable.RangeViewV2_firstRightItem, -1)
                    .let { if (it != -1) it else null }
            val firstRightItemTintColor = attributes.getColorDesc(R.styleable.RangeViewV2_firstRightItemTint)
            // An icon is set only when a resource id was supplied; when the attribute is absent,
            // getResourceId returns the -1 default, which becomes null, and the field gets
            // TextFieldItem.None. The tint is passed unchanged alongside the icon.
            textFieldStart.setRightItem(when {
                firstRightItemIconValue.isNotNullOrZero() -> TextFieldItem.Icon(drawableDesc = DrawableDesc.Resource(firstRightItemIconValue!!), tintDesc = firstRightItemTintColor)
                else -> TextFieldItem.None
            })

            // Подсказка для второго значения диапазона
            val secondText = attributes.getStringCompat(R.styleable.RangeViewV2_secondPlaceholderText)
            if (secondText.isNotEmpty()) {
                textFieldEnd.setPlaceholderText(secondText)
            }

            textFieldEnd.setEditable(attributes.getBoolean(R.styleable.RangeViewV2_secondTextEditable, true))
            // Признак обязательного заполнения
            textFieldEnd.setPlaceholderTextWithRequired(attributes.getBoolean(R.styleable.RangeViewV2_secondPlaceholderRequired, false))

            // Иконка для второго значения диапазона
            val secondRightItemIconValue = attributes.getResourceId(R.styleable.RangeViewV2_secondRightItem, -1)
                    .let { if (it != -1) it else null }
            val secondRightItemTintColor = attributes.getColorDesc(R.styleable.RangeViewV2_secondRightItemTint)
            // Same icon handling as for the start field, using the second* attributes.
            textFieldEnd.setRightItem(when {
                secondRightItemIconValue.isNotNullOrZero() -> TextFieldItem.Icon(drawableDesc = DrawableDesc.Resource(secondRightItemIconValue!!), tintDesc = secondRightItemTintColor)
                else -> TextFieldItem.None
            })
        } finally {
            attributes.recycle()
        }

        // Мы сами управляем сохранением состояния обоих полей
        textFieldStart.isSaveFromParentEnabled = false
        textFieldEnd.isSaveFromParentEnabled = false
    }

    /**
     * Changes the title's required mark at runtime, like the titleWithRequired attribute. The
     * value is not kept in the saved state.
     */
    fun setTitleWithRequired(titleWithRequired: Boolean) {
        title.decorateTextFirst { val rowText = this
            rowText.setWithRequired(titleWithRequired)
        }
    }

    /**
     * Смена видимости заголовка.
     */
    fun setTitleVisibility(isVisible: Boolean) {
        // Hides the title when isVisible is false; the flag is stored next so it survives
        // recreation.
        title.setGone(!isVisible)

        isTitleVisible = isVisible
    }

    // *********
    // * State *
    // *********

    override fun onSaveInstanceState(): Parcelable? = State(
            superState = super.onSaveInstanceState(),
            childStates = saveChildViewStates(),
            params = RangeViewParams(
                    isTitleVisible = isTitleVisible
            )
    )

    /**
     * Only a State restores anything here; any other Parcelable goes straight to the superclass.
     * The superclass is restored first, then the children from their own saved array, then the
     * title visibility.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is State -> {
                super.onRestoreInstanceState(state.superState)
                // Because both text fields have isSaveFromParentEnabled set to false, their states
                // are restored only from this array.
                restoreChildViewStates(state.childStates)
                setTitleVisibility(isVisible = state.params.isTitleVisible)
            }

            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * The State is written as the superclass state, then the child count, then one id and state
     * per child, then the params.
     */
    private class State(
            val superState: Parcelable?,
            val childStates: SparseArray<Parcelable>,
            val params: RangeViewParams
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
                superState = parcel.readParcelable(State::class.java.classLoader),
                childStates = kotlin.run {
                    // The count written first serves as both the array capacity and the number of
                    // id/state pairs to read.
                    val size = parcel.readInt()

                    SparseArray<Parcelable>(size).apply {
                        repeat(size) {
                            put(
                                    parcel.readInt(),
                                    parcel.readParcelable(State::class.java.classLoader)
                            )
                        }
                    }
                },
                params = RangeViewParams.CREATOR.createFromParcel(parcel)
        )

        /**
         * Nothing in this state holds file descriptors, so no content flags are reported.
         */
        override fun describeContents(): Int = 0

        /**
         * Every write must mirror the Parcel constructor's reads in order and type, or the fields
         * that follow will be read from the wrong positions.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(
                    superState,
                    flags
            )

            childStates.also { sparseArray ->
                parcel.writeInt(sparseArray.size())

                // Each entry is written as its int key followed by its Parcelable. For example,
                // two children give the sequence 2, id1, state1, id2, state2.
                repeat(sparseArray.size()) { index ->
                    parcel.writeInt(sparseArray.keyAt(index))
                    parcel.writeParcelable(
                            sparseArray.valueAt(index),
                            flags
                    )
                }
            }

            // The params are written last, to match their read through RangeViewParams.CREATOR at
            // the end of the constructor.
            params.writeToParcel(parcel, flags)
        }

        /**
         * The companion is named CREATOR so that it is exposed as the static CREATOR field the
         * Parcelable contract expects.
         */
        companion object CREATOR : Parcelable.Creator<State> {

            override fun createFromParcel(parcel: Parcel): State = State(parcel)

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the view's own non-child settings for saving. It is public, and it writes itself
     * directly into the State's parcel rather than as a nested Parcelable.
     */
    data class RangeViewParams(
            val isTitleVisible: Boolean
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean is stored as an int: 1 for true, 0 for false. On reading, any nonzero
            // value counts as true.
            parcel.writeInt(if (isTitleVisible) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<RangeViewParams> {

            override fun createFromParcel(parcel: Parcel): RangeViewParams = RangeViewParams(
                    isTitleVisible = parcel.readInt() != 0
            )

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<RangeViewParams?> = arrayOfNulls(size)
        }
    }

}
