/*
 * Builds a composite text input: an inflated layout with a bordered main container holding an edit
 * field, a placeholder label and optional left and right items, plus a bottom row for helper or
 * error text and a character counter. The constructor reads XML attributes once into the field's
 * type and a Params holder. Each later setter writes Params first and then calls an update method
 * that redraws the affected part from it. An internal TextWatcher and focus listener keep the
 * counter, error flag and placeholder in step with typing and focus, then pass events on to caller
 * listeners. The placeholder either acts as a hint that hides once text exists, or moves between a
 * centred and a raised, scaled position, with or without a short animation. Saved state is a State
 * parcel of child view states and Params, and restoring it reruns setup so the views match the
 * restored Params.
 */
package com.veltario.uikit.text.field

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.FloatRange
import androidx.annotation.StyleableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.compat.getDrawableDesc
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.ERROR_STATE_SET
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.extensions.applyMaxLines
import com.veltario.uikit.extensions.concatWithRequired
import com.veltario.uikit.extensions.isEmpty
import com.veltario.uikit.extensions.isNotBlank
import com.veltario.uikit.extensions.moveCursorToEnd
import com.veltario.uikit.extensions.restoreChildViewStates
import com.veltario.uikit.extensions.saveChildViewStates
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.showSoftKeyboard
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.text.ProximaEditText
import com.veltario.uikit.text.ProximaTextView
import com.veltario.uikit.text.TextPlaceholderMode
import com.redmadrobot.inputmask.MaskedTextChangedListener
import kotlin.math.roundToInt

@Suppress("LeakingThis")
class TextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Chosen in init from the textFieldType attribute before any setter that reads it runs; it
     * supplies margins, sizes, the placeholder scale, paddings and the corner radius, and nothing
     * assigns it after construction.
     */
    private var type: TextFieldType = TextFieldType.Normal(context)

    /**
     * Stroke width of every border built by createBgDrawablePart, taken from the spacing_xxl
     * dimension.
     */
    @Dimension
    private val bgStrokeWidth: Int = resources.getDimensionPixelSize(R.dimen.spacing_xxl)

    /**
     * Fill colour shared by all three background states.
     */
    @ColorInt
    private val bgColor: Int = ColorDesc.bgContainer.create(context)
    private val mainContainer: ViewGroup
    private val bottomContainer: ViewGroup
    private val editText: ProximaEditText
    private val placeholder: ProximaTextView
    private val rightItemContainer: ViewGroup
    private val leftItemContainer: ViewGroup
    /**
     * Shows errorText or helperText, as chosen by updateBottomText.
     */
    private val bottomText: ProximaTextView
    /**
     * Visible only while the counter is enabled; its hasError flag is read back by the focus
     * listener when focus leaves.
     */
    private val counterText: ProximaTextView

    /**
     * Called last by the focus listener, after the placeholder and error state have been updated
     * for the new focus.
     */
    private var onTextFocusChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Called after the counter and placeholder have been refreshed for the new text.
     */
    private var onAfterTextChangedListener: ((Editable) -> Unit)? = null
    private var onTextChangedListener: ((CharSequence, Int, Int, Int) -> Unit)? = null
    private var onBeforeTextChangedListener: ((CharSequence, Int, Int, Int) -> Unit)? = null
    /**
     * Receives every event right after the matching lambda; only one can be set, and a new one
     * replaces the old.
     */
    private var extraTextWatcher: TextWatcher? = null
    /**
     * The mask listener currently attached to editText, kept so clearMask can detach it; null
     * while no mask is applied.
     */
    private var onMaskedListener: MaskedTextChangedListener? = null
    /**
     * Everything that must survive save and restore; onRestoreInstanceState replaces it as a
     * whole.
     */
    private var params: Params = Params()

    /**
     * Registered once in init and never removed, not even by clearTextListeners; it hands each
     * event first to the lambda and then to extraTextWatcher.
     */
    private val editTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            onBeforeTextChangedListener?.invoke(s, start, count, after)
            extraTextWatcher?.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChangedListener?.invoke(s, start, before, count)
            extraTextWatcher?.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            // Typing while focused drops only the stored error flag; updateCounter below
            // recomputes the counter's error from it, and the bottom text is not refreshed here.
            if (editText.hasFocus()) params.hasError = false

            updateCounter()
            updatePlaceholderVisibility()
            onAfterTextChangedListener?.invoke(s)
            extraTextWatcher?.afterTextChanged(s)
        }
    }

    init {
        // Inflating with this as root attaches the layout's views as children of this
        // LinearLayout.
        inflate(context, R.layout.view_text_field, this)
        // The children are left out of the framework's id-keyed save pass, since every instance
        // inflates the same ids and entries could collide when several instances share a window;
        // their states travel inside State via saveChildViewStates instead.
        for (i in 0 until childCount) {
            getChildAt(i).isSaveFromParentEnabled = false
        }
        orientation = VERTICAL
        // Border and fill come from mainContainer's drawable, not from this outer view.
        background = null

        mainContainer = findViewById(R.id.textFieldMainContainer)
        bottomContainer = findViewById(R.id.textFieldBottomContainer)
        editText = findViewById(R.id.textFieldEditText)
        placeholder = findViewById(R.id.textFieldPlaceholder)
        rightItemContainer = findViewById(R.id.textFieldRightItemContainer)
        leftItemContainer = findViewById(R.id.textFieldLeftItemContainer)
        bottomText = findViewById(R.id.textFieldBottomText)
        counterText = findViewById(R.id.textFieldCounterText)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.TextFieldView,
            defStyleAttr,
            defStyleRes
        ).also {
            try {
                // The type has to be read first because setInputType, setRightItem and setLeftItem
                // below read its sizes and margins. An attribute value of 1 gives Slim, 2 gives
                // Counter, and anything else, including the missing-attribute default 0, gives
                // Normal.
                type = when (it.getInt(R.styleable.TextFieldView_textFieldType, 0)) {
                    1 -> {
                        TextFieldType.Slim(context)
                    }
                    2 -> {
                        TextFieldType.Counter(context)
                    }
                    else -> {
                        TextFieldType.Normal(context)
                    }
                }

                // Runs before the placeholder params are read; setup() at the end of init lays the
                // placeholder out again once Params are complete.
                setText(it.getStringCompat(R.styleable.TextFieldView_android_text))
                // When the attribute is absent, the field defaults to multi-line plain text.
                setInputType(
                    it.getInt(
                        R.styleable.TextFieldView_android_inputType,
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    )
                )
                setImeOptions(
                    it.getInt(
                        R.styleable.TextFieldView_android_imeOptions,
                        EditorInfo.IME_ACTION_NEXT
                    )
                )
                setMaxLines(
                    it.getInt(
                        R.styleable.TextFieldView_android_maxLines,
                        Int.MAX_VALUE
                    )
                )
                // An absent attribute gives -1, which setMaxLength treats as no length filter.
                setMaxLength(it.getInteger(R.styleable.TextFieldView_android_maxLength, -1))
                setTextEditable(
                    it.getBoolean(
                        R.styleable.TextFieldView_isEditable,
                        true
                    )
                )
                params.placeholderMode = TextPlaceholderMode.getById(
                    it.getInt(R.styleable.TextFieldView_placeholderMode, -1)
                )
                params.placeholderText = it.getStringCompat(R.styleable.TextFieldView_placeholderText)
                params.placeholderWithRequired = it.getBoolean(
                    R.styleable.TextFieldView_placeholderWithRequired,
                    false
                )
                // Pixel heights for updateBottomContainerHeight: the first is used while helper or
                // error text or the counter shows, the second otherwise.
                params.bottomContainerHeightWithContent = it.getDimensionPixelSize(
                    R.styleable.TextFieldView_bottomContainerHeightWithContent,
                    resources.getDimensionPixelSize(R.dimen.spacing_xh)
                )
                params.bottomContainerHeightWithoutContent = it.getDimensionPixelSize(
                    R.styleable.TextFieldView_bottomContainerHeightWithoutContent,
                    resources.getDimensionPixelSize(R.dimen.spacing_h)
                )
                params.helperText = it.getStringCompat(R.styleable.TextFieldView_helperText)
                params.errorText = it.getStringCompat(R.styleable.TextFieldView_errorText)
                params.counterEnabled = it.getBoolean(
                    R.styleable.TextFieldView_counterEnabled,
                    false
                )
                // A value of 0 means no limit, and updateCounter then displays the bare count.
                params.counterMaxLength = it.getInt(
                    R.styleable.TextFieldView_counterMaxLength,
                    0
                )
                // The attribute is a bit set; convertToFlagList turns it into the list of every
                // restriction whose bits are all set.
                params.counterRestrictions = convertToFlagList(
                    it.getInteger(
                        R.styleable.TextFieldView_counterRestrictions,
                        CounterRestrictions.NONE.value
                    )
                )

                // The right item may be an icon or meta text; the left item call passes no text
                // indices, and setLeftItem ignores Meta items anyway.
                setRightItem(
                    it.readItem(
                        typeRes = R.styleable.TextFieldView_rightItemType,
                        imageRes = R.styleable.TextFieldView_rightItemImage,
                        imageTintRes = R.styleable.TextFieldView_rightItemImageTint,
                        textRes = R.styleable.TextFieldView_rightItemText,
                        textAppearanceRes = R.styleable.TextFieldView_rightItemTextAppearance
                    )
                )

                setLeftItem(
                    it.readItem(
                        typeRes = R.styleable.TextFieldView_leftItemType,
                        imageRes = R.styleable.TextFieldView_leftItemImage,
                        imageTintRes = R.styleable.TextFieldView_leftItemImageTint,
                    )
                )
            } finally {
                // The finally block recycles the TypedArray even when a setter throws.
                it.recycle()
            }
        }

        // Prepare editText
        (editText.layoutParams as ConstraintLayout.LayoutParams).apply {
            // These are the margins toward the side items; ConstraintLayout uses the gone margins
            // instead when the view constrained on that side is GONE, as the item containers
            // become when they hold nothing.
            leftMargin = type.textsItemMargin
            goneLeftMargin = type.textsHorizontalMargin
            rightMargin = type.textsItemMargin
            goneRightMargin = type.textsHorizontalMargin
        }
        // Assigning the same params back makes the view request a new layout with the edited
        // margins.
        editText.layoutParams = editText.layoutParams
        editText.setMinHeight(type.mainContainerMinHeight)
        // The hint colour follows the error state: systemError when ERROR_STATE_SET matches, the
        // helper colour otherwise.
        editText.setHintTextColor(createTextHelpColorStateList())
        editText.applyTextAppearance(type.editTextAppearanceRes)
        // Gaining focus clears any error. Losing focus with the counter on adopts the counter's
        // error, which updateCounter set when the count exceeded counterMaxLength or
        // params.hasError was true; for example, 12 counted characters against a limit of 10 put
        // the field into error as focus leaves.
        editText.setOnFocusChangeListener { _, hasFocus ->
            setupPlaceholder(hasFocus, true)
            if (hasFocus) {
                setHasError(false)
            } else if (params.counterEnabled) {
                setHasError(counterText.hasError)
            }
            onTextFocusChangeListener?.invoke(hasFocus)
        }
        // Added before any mask listener, so this watcher sees each change ahead of the mask.
        editText.addTextChangedListener(editTextWatcher)

        // Prepare placeholder
        (placeholder.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = type.textsItemMargin
            goneLeftMargin = type.textsHorizontalMargin
            rightMargin = type.textsItemMargin
            goneRightMargin = type.textsHorizontalMargin
        }
        placeholder.layoutParams = placeholder.layoutParams
        placeholder.applyTextAppearance(type.placeholderAppearanceRes)
        // Long placeholder text is cut with an ellipsis at the end, within type.placeholderLines
        // lines.
        placeholder.ellipsize = TextUtils.TruncateAt.END
        placeholder.applyMaxLines(type.placeholderLines)

        // Prepare edit text extra padding
        type.editTextVerticalPadding.roundToInt().also {
            placeholder.setExtraPadding(it, it)
            editText.setExtraPadding(it, it)
        }
        editText.gravity = type.gravity

        // Prepare main container
        mainContainer.background = createBgDrawable()
        // Neither container saves its own state; only the child states and Params are stored.
        mainContainer.isSaveEnabled = false
        mainContainer.isSaveFromParentEnabled = false
        // The container's drawable state merges its children's, so a focused editText selects the
        // focused border and an error state reported by a child selects the error border.
        mainContainer.setAddStatesFromChildren(true)

        // Prepare bottom container
        bottomContainer.isSaveEnabled = false
        bottomContainer.isSaveFromParentEnabled = false

        bottomText.setTextColor(createTextHelpColorStateList())
        counterText.setTextColor(createTextHelpColorStateList())

        // Applies the placeholder text and position, the bottom text and the counter from the
        // Params just filled.
        setup()
    }

    /**
     * Converts the dimension resource to pixels and applies it at once.
     */
    fun setBottomContainerHeightWithoutContent(@DimenRes dimen: Int) {
        params.bottomContainerHeightWithoutContent = context.resources.getDimensionPixelSize(dimen)
        updateBottomContainerHeight()
    }

    /**
     * Builds the view for the item and picks a margin resource: None uses spacing_empty, icons use
     * type.iconMarginRes, and Meta uses type.metaTextMarginRes.
     */
    fun setRightItem(item: TextFieldItem) {
        val (view, margin) = when (item) {
            is TextFieldItem.None -> null to R.dimen.spacing_empty
            is TextFieldItem.Icon -> makeItemIconView(item) to type.iconMarginRes
            is TextFieldItem.IconRes -> makeItemIconView(item.toIcon()) to type.iconMarginRes
            is TextFieldItem.Meta -> makeMetaView(item) to type.metaTextMarginRes
        }

        // Normal pins the container to the parent's top with the item margin above; Slim and
        // Counter pin it to the bottom with the margin below. The right margin comes from the type
        // in all three cases.
        rightItemContainer.apply {
            (layoutParams as ConstraintLayout.LayoutParams).also { layoutParams ->
                when (type) {
                    is TextFieldType.Normal -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.topMargin = context.resources.getDimensionPixelSize(
                            margin
                        )
                        layoutParams.bottomMargin = 0
                        layoutParams.rightMargin = context.resources.getDimensionPixelSize(
                            type.itemRightMargin
                        )
                    }
                    is TextFieldType.Slim -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.topMargin = 0
                        layoutParams.bottomMargin = context.resources.getDimensionPixelSize(
                            margin
                        )
                        layoutParams.rightMargin = context.resources.getDimensionPixelSize(
                            type.itemRightMargin
                        )
                    }
                    is TextFieldType.Counter -> {
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.topMargin = 0
                        layoutParams.bottomMargin = context.resources.getDimensionPixelSize(
                            margin
                        )
                        layoutParams.rightMargin = context.resources.getDimensionPixelSize(
                            type.itemRightMargin
                        )
                    }
                }

                this.layoutParams = this.layoutParams
            }
            // The previous item is removed first, so the container holds at most one child; with
            // None the container is hidden, which switches the neighbouring text views to their
            // gone margins.
            removeAllViews()
            if (view != null) {
                addView(view)
                setVisible()
            } else {
                setGone()
            }
        }
    }

    private fun updateBottomContainerHeight() {
        // Content means non-blank helper or error text or an enabled counter; for example, an
        // enabled counter with no helper text still gets the with-content height.
        val newHeight = if (bottomText.isNotBlank() || params.counterEnabled) {
            params.bottomContainerHeightWithContent
        } else {
            params.bottomContainerHeightWithoutContent
        }
        // Compares against the laid-out height, so before the first layout (height 0) any non-zero
        // target is applied.
        if (bottomContainer.height != newHeight) {
            bottomContainer.layoutParams.height = newHeight
            bottomContainer.layoutParams = bottomContainer.layoutParams
        }
    }

    /**
     * Only icon items can sit on the left; None, Meta and any other item hide the container.
     */
    fun setLeftItem(item: TextFieldItem) {
        val view = when (item) {
            is TextFieldItem.Icon -> makeItemIconView(item)
            is TextFieldItem.IconRes -> makeItemIconView(item.toIcon())
            else -> null
        }

        leftItemContainer.apply {
            removeAllViews()
            if (view != null) {
                addView(view)
                setVisible()
            } else {
                setGone()
            }
        }
    }

    /**
     * Runs the decorator only when the first child of the chosen container is an ImageView; with
     * no item or with meta text it does nothing.
     */
    fun decorateItemIcon(place: TextFieldItemPlace, decorator: ImageDecorator.() -> Unit) {
        val targetView = when (place) {
            TextFieldItemPlace.LEFT -> leftItemContainer
            TextFieldItemPlace.RIGHT -> rightItemContainer
        }

        val view = targetView.getChildAt(0)

        if (view is ImageView) {
            decorator.invoke(DefaultImageDecorator(view))
        }
    }

    /**
     * Passing null clears the placeholder text.
     */
    fun setPlaceholderText(text: CharSequence?) {
        params.placeholderText = text
        updatePlaceholder()
    }

    fun setPlaceholderTextWithRequired(isRequired: Boolean) {
        params.placeholderWithRequired = isRequired
        updatePlaceholder()
    }

    /**
     * The previous mask listener is detached first so at most one is attached; a null or empty
     * mask only removes the current one.
     */
    fun applyMask(mask: String?) = if (mask.isNotNullOrEmpty()) {
        clearMask()
        MaskedTextChangedListener(
            mask!!,
            editText
        ).apply {
            // Adds the letter notations from MaskNotations to the mask's custom notations.
            customNotations = listOf(
                MaskNotations.englishLetterNotation,
                MaskNotations.russianLetterNotation
            )
            autocomplete = false
            autoskip = true
            editText.addTextChangedListener(this)
            onMaskedListener = this
        }
        // Both branches yield Unit, so the expression-bodied function returns Unit.
        Unit
    } else {
        clearMask()
    }

    private fun clearMask() {
        if (onMaskedListener != null) {
            editText.removeTextChangedListener(onMaskedListener)
            onMaskedListener = null
        }
    }

    /**
     * Pushes the flag to editText and the counter, then redraws the bottom text, which shows
     * errorText while the flag is true.
     */
    fun setHasError(hasError: Boolean) {
        params.hasError = hasError

        editText.setHasError(hasError)
        counterText.hasError = hasError

        updateBottomText()
    }

    fun setHelperText(text: CharSequence?) {
        params.helperText = text

        updateBottomText()
    }

    /**
     * Stored in Params so later colour lists built by createTextHelpColorStateList use it; the
     * bottom text takes the colour at once.
     */
    fun setColorHelperText(color: ColorDesc) {
        params.helperTextColor = color
        bottomText.setTextColor(color)
    }

    fun setErrorText(text: CharSequence?) {
        params.errorText = text

        updateBottomText()
    }

    /**
     * Through updateCounter, this also recomputes the bottom container height.
     */
    fun setCounterEnabled(isEnabled: Boolean) {
        params.counterEnabled = isEnabled

        updateCounter()
    }

    /**
     * Zero or less shows the bare count without a limit or overflow error.
     */
    fun setCounterMaxLength(maxLength: Int) {
        params.counterMaxLength = maxLength

        updateCounter()
    }

    /**
     * With a single restriction, that restriction's own pattern is used; with several, NONE is
     * dropped and the remaining patterns are joined.
     */
    fun setCounterRestrictions(restrictions: List<CounterRestrictions>) {
        params.counterRestrictions = restrictions

        updateCounter()
    }

    fun setOnAfterTextChangedListener(listener: (Editable) -> Unit) {
        onAfterTextChangedListener = listener
    }

    fun setExtraTextWatcher(textWatcher: TextWatcher) {
        extraTextWatcher = textWatcher
    }

    /**
     * Same value as getPosition.
     */
    val selectionStart: Int
        get() = editText.selectionStart

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    fun setOnSelectionChanged(listener: ((CharSequence?, Int, Int) -> Unit)?) {
        editText.setOnSelectionChanged(listener)
    }

    /**
     * Clears the caller callbacks and the mask but keeps editTextWatcher and any editor action,
     * selection and key listeners.
     */
    fun clearTextListeners() {
        onTextFocusChangeListener = null
        onAfterTextChangedListener = null
        onTextChangedListener = null
        onBeforeTextChangedListener = null
        extraTextWatcher = null
        clearMask()
    }

    fun setOnTextFocusChangeListener(listener: (Boolean) -> Unit) {
        onTextFocusChangeListener = listener
    }

    /**
     * true applies PasswordTransformationMethod so characters are masked, and false removes any
     * transformation; the cursor is then put at the end.
     */
    fun setPasswordStyle(isPasswordSymbolVisible: Boolean) {
        editText.transformationMethod = if (isPasswordSymbolVisible) {
            PasswordTransformationMethod.getInstance()
        } else {
            null
        }
        editText.moveCursorToEnd()
    }

    fun setOnTextChangedListener(listener: (CharSequence, Int, Int, Int) -> Unit) {
        onTextChangedListener = listener
    }

    fun setOnBeforeTextChangedListener(listener: (CharSequence, Int, Int, Int) -> Unit) {
        onBeforeTextChangedListener = listener
    }

    fun getText(): CharSequence? {
        return editText.text
    }

    fun getPosition(): Int {
        return editText.selectionStart
    }

    /**
     * Moves the cursor to the end and lays the placeholder out again without animation for the
     * current focus, because text set from code can turn an empty field non-empty.
     */
    fun setText(text: CharSequence?) {
        editText.setText(text)
        editText.moveCursorToEnd()
        setupPlaceholder(editText.hasFocus(), false)
    }

    fun selectAllText() {
        editText.selectAll()
    }

    /**
     * Replaces the whole filter array: a positive value installs one LengthFilter, and zero or a
     * negative value removes all filters.
     */
    fun setMaxLength(maxLength: Int) {
        editText.filters = when {
            maxLength > 0 -> {
                arrayOf(InputFilter.LengthFilter(maxLength))
            }
            else -> {
                emptyArray()
            }
        }
    }

    /**
     * Applies the new mode with the unfocused, non-animated layout, even when the field has focus.
     */
    fun setPlaceholderMode(mode: TextPlaceholderMode) {
        params.placeholderMode = mode
        setupPlaceholder(false, false)
    }

    /**
     * Same effect as setTextEditable; both end in editText.setEditable.
     */
    fun setEditable(isEditable: Boolean) {
        editText.setEditable(isEditable)
    }

    fun setTextEditable(isEditable: Boolean) {
        updateEditable(isEditable)
    }

    fun setMaxLines(maxLines: Int) {
        editText.applyMaxLines(maxLines)
    }

    fun setInputType(inputType: Int) {
        updateInputType(inputType)
    }

    fun setImeOptions(imeOptions: Int) {
        updateImeOptions(imeOptions)
    }

    fun setKeyListener(listener: KeyListener) {
        editText.keyListener = listener
    }

    fun clearKeyListener() {
        editText.keyListener = null
    }

    /**
     * Clicks and clickability go to the bordered container rather than to this outer layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mainContainer.setOnClickListener(l)
    }

    override fun setClickable(clickable: Boolean) {
        mainContainer.isClickable = clickable
    }

    /**
     * Bundles the framework state, the children's states and the current Params into one State.
     */
    override fun onSaveInstanceState(): Parcelable {
        return State(
            superState = super.onSaveInstanceState(),
            childStates = saveChildViewStates(this),
            params = params
        )
    }

    /**
     * Only a State produced by onSaveInstanceState is unpacked; after the children and Params are
     * restored, setup redraws the placeholder, bottom text and counter from the restored values.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is State) {
            super.onRestoreInstanceState(state.superState)
            restoreChildViewStates(this, state.childStates)
            params = state.params
            setup()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The edit text is enabled and disabled together with the outer view; other children keep
     * their own enabled flag.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }

    fun showKeyboard() {
        editText.showSoftKeyboard()
    }

    /**
     * Runs in this order: placeholder text, then its position, then bottom text, then counter; the
     * last two each end by resizing the bottom container.
     */
    private fun setup() {
        updatePlaceholder()
        setupPlaceholder(false, false)
        updateBottomText()
        updateCounter()
    }

    private fun updateEditable(isEnabled: Boolean) {
        editText.setEditable(isEnabled)
    }

    /**
     * The type's minimum height is applied again after every input type change.
     */
    private fun updateInputType(inputType: Int) {
        editText.inputType = inputType
        editText.setMinHeight(type.mainContainerMinHeight)
    }

    private fun updateImeOptions(imeOptions: Int) {
        editText.imeOptions = imeOptions
    }

    /**
     * With placeholderWithRequired set, "*" is appended through concatWithRequired; a null
     * placeholderText stays null.
     */
    private fun updatePlaceholder() {
        placeholder.text = params.placeholderText?.let {
            when {
                params.placeholderWithRequired -> it.concatWithRequired(
                    context = context,
                    symbol = "*"
                )
                else -> it
            }
        }
    }

    /**
     * Called after every text change; only HINT mode reacts, showing the placeholder (alpha 1)
     * while the field is empty and hiding it (alpha 0) once it has text.
     */
    private fun updatePlaceholderVisibility() {
        when (params.placeholderMode) {
            TextPlaceholderMode.TRANSITION -> {
                // none
            }
            TextPlaceholderMode.HINT -> {
                placeholder.alpha = when {
                    editText.isEmpty() -> 1f
                    else -> 0f
                }
            }
        }
    }

    /**
     * In TRANSITION mode, an empty field raises the placeholder when focused and lowers it when
     * not, while a non-empty field shows the raised placeholder at once with the text fully
     * opaque. In HINT mode the placeholder stays in place and only its alpha follows the text.
     */
    private fun setupPlaceholder(hasFocus: Boolean, animate: Boolean) {
        when (params.placeholderMode) {
            TextPlaceholderMode.TRANSITION -> {
                when {
                    editText.isEmpty() -> {
                        when {
                            hasFocus -> liftToUpPlaceholder(animate)
                            else -> liftToNormalPlaceholder(animate)
                        }
                    }
                    else -> {
                        editText.alpha = 1f
                        liftToUpPlaceholder(false)
                    }
                }
            }
            TextPlaceholderMode.HINT -> {
                updatePlaceholderVisibility()
                editText.alpha = 1f
            }
        }
    }

    /**
     * Raised position: the placeholder shrinks to type.placeholderScale and moves to the top (bias
     * 0), the text fades in, and the edit text's padding switches to the with-placeholder value.
     */
    private fun liftToUpPlaceholder(animate: Boolean) {
        scalePlaceholder(
            scaleIn = type.placeholderScale,
            scaleOut = 1f,
            placeholderOutBias = 0.5f,
            placeholderInBias = 0f,
            textInAlpha = 1f,
            textOutAlpha = 0f,
            outMargin = type.editTextVerticalPadding,
            inMargin = type.editTextWithPlaceholderTopPadding,
            animate = animate
        )
    }

    /**
     * Reverse of liftToUpPlaceholder: full size, centred (bias 0.5), text transparent, plain
     * vertical padding.
     */
    private fun liftToNormalPlaceholder(animate: Boolean) {
        scalePlaceholder(
            scaleIn = 1f,
            scaleOut = type.placeholderScale,
            placeholderOutBias = 0f,
            placeholderInBias = 0.5f,
            textInAlpha = 0f,
            textOutAlpha = 1f,
            outMargin = type.editTextWithPlaceholderTopPadding,
            inMargin = type.editTextVerticalPadding,
            animate = animate
        )
    }

    // "Out" values are the starting state, "In" values are the final state
    private fun scalePlaceholder(
        @FloatRange(from = 0.0) scaleIn: Float,
        @FloatRange(from = 0.0) scaleOut: Float,
        @FloatRange(from = 0.0) placeholderOutBias: Float,
        @FloatRange(from = 0.0) placeholderInBias: Float,
        @FloatRange(from = 0.0) textInAlpha: Float,
        @FloatRange(from = 0.0) textOutAlpha: Float,
        @FloatRange(from = 0.0) outMargin: Float,
        @FloatRange(from = 0.0) inMargin: Float,
        animate: Boolean,
    ) {
        // Each delta is end minus start, and each frame adds delta × fraction to the start value;
        // for example, scaleOut 1 and scaleIn 0.75 at fraction 0.5 give scale 0.875, and a bias
        // going from 0.5 to 0 gives 0.25.
        val scaleFactor = scaleIn - scaleOut
        val biasFactor = placeholderInBias - placeholderOutBias
        val textScaleFactor = textInAlpha - textOutAlpha
        val paddingFactor = inMargin - outMargin

        when {
            animate -> {
                // This outer view's animator sets no properties; it serves as a 100 ms timer whose
                // update listener applies every value by hand from animatedFraction.
                animate().apply {
                    duration = 100
                    interpolator = FastOutSlowInInterpolator()
                    setUpdateListener {
                        it.animatedFraction.let { animatedScale ->
                            placeholder.scaleY = scaleOut + scaleFactor * animatedScale
                            // The horizontal text scale matches the vertical view scale.
                            placeholder.textScaleX = placeholder.scaleY

                            (placeholder.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                                layoutParams.verticalBias = placeholderOutBias + biasFactor * animatedScale
                            }
                            // Reassigning the params makes the bias change take effect in layout
                            // on each frame.
                            placeholder.layoutParams = placeholder.layoutParams

                            editText.apply {
                                alpha = textOutAlpha + textScaleFactor * animatedScale
                                setExtraPadding(
                                    (outMargin + paddingFactor * animatedScale).roundToInt()
                                )
                            }
                        }
                    }
                    // Once the animation finishes, the end values are set directly.
                    withEndAction {
                        placeholder.apply {
                            scaleY = scaleIn
                            textScaleX = scaleY
                            (layoutParams as ConstraintLayout.LayoutParams).run {
                                verticalBias = placeholderInBias
                            }
                            layoutParams = layoutParams
                        }
                        editText.apply {
                            alpha = textInAlpha
                            setExtraPadding(inMargin.roundToInt())
                        }
                    }
                }.start()
            }
            else -> {
                // Without animation, the end values are applied at once.
                placeholder.apply {
                    scaleY = scaleIn
                    textScaleX = scaleY
                    (layoutParams as ConstraintLayout.LayoutParams).run {
                        verticalBias = placeholderInBias
                    }
                    layoutParams = layoutParams
                }
                editText.apply {
                    alpha = textInAlpha
                    setExtraPadding(inMargin.roundToInt())
                }
            }
        }
    }

    /**
     * Reads one item description from the attributes; the type attribute decides which other
     * indices are read, and META falls back to the Tiny_Bold_Secondary text appearance.
     */
    private fun TypedArray.readItem(
        @StyleableRes typeRes: Int,
        @StyleableRes imageRes: Int,
        @StyleableRes imageTintRes: Int,
        @StyleableRes textRes: Int = -1,
        @StyleableRes textAppearanceRes: Int = -1,
    ): TextFieldItem {
        return when (TextFieldItemType.getById(getInt(typeRes, -1))) {
            TextFieldItemType.NONE -> {
                TextFieldItem.None
            }
            TextFieldItemType.ICON -> {
                TextFieldItem.Icon(
                    drawableDesc = getDrawableDesc(context, imageRes),
                    tintDesc = getColorDesc(imageTintRes)
                )
            }
            TextFieldItemType.META -> {
                TextFieldItem.Meta(
                    text = getStringCompat(textRes),
                    textAppearanceRes = getResourceId(
                        textAppearanceRes,
                        R.style.Tiny_Bold_Secondary
                    )
                )
            }
        }
    }

    /**
     * Builds a square view of type.iconSize; a null drawable or tint leaves the image or tint
     * unset.
     */
    private fun makeItemIconView(item: TextFieldItem.Icon): AppCompatImageView {
        return AppCompatImageView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(type.iconSize, type.iconSize)
            setImageDrawable(
                item.drawableDesc?.create(context)
            )
            imageTintList = item.tintDesc?.asColorStateList(context)
        }
    }

    /**
     * Builds a single-line text view sized to its content, in the item's text appearance.
     */
    private fun makeMetaView(item: TextFieldItem.Meta): ProximaTextView {
        return ProximaTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            applyTextAppearance(item.textAppearanceRes)
            applyMaxLines(1)
            text = item.text
        }
    }

    /**
     * Error text replaces helper text while params.hasError is set; the colour list is rebuilt so
     * the current helper colour is used.
     */
    private fun updateBottomText() {
        bottomText.apply {
            text = when {
                params.hasError -> params.errorText
                else -> params.helperText
            }
            hasError = params.hasError
            setTextColor(createTextHelpColorStateList())
        }
        updateBottomContainerHeight()
    }

    private fun updateCounter() {
        when {
            params.counterEnabled -> {
                // A single restriction uses its own pattern; with several, NONE is removed and the
                // rest are joined as alternatives, so patterns a and b become "a|b".
                val pattern = when {
                    params.counterRestrictions.size == 1 -> {
                        params.counterRestrictions.first().pattern
                    }
                    else -> {
                        params.counterRestrictions
                            .filterNot { it == CounterRestrictions.NONE }
                            .joinToString("|") { it.pattern }
                    }
                }
                val regex = Regex(pattern = pattern)
                // Each character is tested on its own and counted only when no pattern matches it;
                // null text counts as 0.
                val count = editText.text?.count { char ->
                    !regex.containsMatchIn(char.toString())
                } ?: 0

                counterText.setVisible()
                when {
                    // With a limit, the counter shows the count and the limit through the string
                    // template and enters error when the count exceeds the limit or the field
                    // already has an error; for example, 11 of 10 is an error and 10 of 10 is not.
                    params.counterMaxLength > 0 -> {
                        counterText.text = context.getString(
                            R.string.text_field_counter_template,
                            count,
                            params.counterMaxLength
                        )

                        counterText.hasError = when {
                            count > params.counterMaxLength || params.hasError -> true
                            else -> false
                        }
                    }
                    else -> {
                        counterText.text = count.toString()

                        counterText.hasError = params.hasError
                    }
                }
            }
            else -> {
                // A hidden counter never carries an error.
                counterText.setGone()

                counterText.hasError = false
            }
        }
        // Runs last because counterEnabled affects which height is chosen.
        updateBottomContainerHeight()
    }

    @Suppress(
        "DEPRECATION",
        "RedundantSuppression",
    )
    /**
     * StateListDrawable uses the first entry that matches the current state, so focus wins over
     * error, and EMPTY_STATE_SET, which matches any state, supplies the fallback divider border.
     */
    private fun createBgDrawable(): StateListDrawable {
        return StateListDrawable().apply {
            addState(
                FOCUSED_STATE_SET,
                createBgDrawablePart(ColorDesc.accentNormal)
            )
            addState(
                ERROR_STATE_SET,
                createBgDrawablePart(ColorDesc.systemError)
            )
            addState(
                EMPTY_STATE_SET,
                createBgDrawablePart(ColorDesc.uiDivider)
            )
        }
    }

    /**
     * Every state gets the same stroke width, fill and corner radius; only the stroke colour
     * differs.
     */
    private fun createBgDrawablePart(strokeColor: ColorDesc): GradientDrawable {
        return GradientDrawable().apply {
            setStroke(
                bgStrokeWidth,
                strokeColor.create(context)
            )
            setColor(bgColor)
            cornerRadius = type.bgCornerRadius
        }
    }

    /**
     * Built from params.helperTextColor at call time, so lists made earlier keep the colour they
     * were built with.
     */
    private fun createTextHelpColorStateList(): ColorStateList {
        return ColorStateList(
            arrayOf(
                ERROR_STATE_SET,
                EMPTY_STATE_SET
            ),
            intArrayOf(
                ColorDesc.systemError.create(context),
                params.helperTextColor.create(context)
            )
        )
    }

    /**
     * Checks every enum constant in declaration order and keeps those contained in the bit set.
     */
    private fun convertToFlagList(flags: Int): List<CounterRestrictions> {
        return buildList {
            for (flag in CounterRestrictions.values()) {
                if (containsFlag(flags, flag)) {
                    add(flag)
                }
            }
        }
    }

    /**
     * True when all bits of flag.value are already in flags; for example, flags 0b110 with value
     * 0b010 give true and value 0b001 gives false, and a value of 0 always matches.
     */
    private fun containsFlag(flags: Int, flag: CounterRestrictions): Boolean {
        return (flags or flag.value) == flags
    }

    companion object

    /**
     * Parcel layout: superState, the child count, key and state pairs, then Params;
     * createFromParcel reads them back in exactly this order.
     */
    private class State(
        val superState: Parcelable?,
        val childStates: SparseArray<Parcelable>,
        val params: Params,
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {

                override fun createFromParcel(source: Parcel): State {
                    return State(
                        superState = source.readParcelable(State::class.java.classLoader),
                        childStates = SparseArray<Parcelable>().apply {
                            repeat(source.readInt()) { _ ->
                                put(
                                    source.readInt(),
                                    source.readParcelable(State::class.java.classLoader)
                                )
                            }
                        },
                        params = Params.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superState, flags)
            dest.writeInt(childStates.size())
            for (i in 0 until childStates.size()) {
                dest.writeInt(childStates.keyAt(i))
                dest.writeParcelable(childStates.valueAt(i), flags)
            }

            params.writeToParcel(dest, flags)
        }
    }

    /**
     * Mutable holder for the view's settings; every field writeToParcel writes must be read back
     * at the same position by CREATOR.
     */
    class Params(
        var hasError: Boolean = false,
        var placeholderText: CharSequence? = null,
        var placeholderWithRequired: Boolean = false,
        var placeholderMode: TextPlaceholderMode = TextPlaceholderMode.TRANSITION,
        var bottomContainerHeightWithContent: Int = 0,
        var bottomContainerHeightWithoutContent: Int = 0,
        var helperText: CharSequence? = null,
        var errorText: CharSequence? = null,
        var helperTextColor: ColorDesc = ColorDesc.textSecondary,
        var counterEnabled: Boolean = false,
        var counterMaxLength: Int = 0,
        var counterRestrictions: List<CounterRestrictions> = listOf(CounterRestrictions.NONE)
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Params> = object : Parcelable.Creator<Params> {

                // Booleans come back from 1/0 ints and enums from their names; a missing enum name
                // or helper colour throws rather than falling back to a default.
                override fun createFromParcel(source: Parcel): Params {
                    return Params(
                        hasError = source.readInt() != 0,
                        placeholderText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        placeholderWithRequired = source.readInt() != 0,
                        placeholderMode = TextPlaceholderMode.valueOf(
                            requireNotNull(source.readString())
                        ),
                        bottomContainerHeightWithContent = source.readInt(),
                        bottomContainerHeightWithoutContent = source.readInt(),
                        helperText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                        helperTextColor = source.readParcelable<ColorDesc>(
                            Params::class.java.classLoader
                        )!!,
                        counterEnabled = source.readInt() != 0,
                        counterMaxLength = source.readInt(),
                        counterRestrictions = buildList {
                            // The list length is written first, so this loop reads exactly that
                            // many restriction names.
                            repeat(source.readInt()) {
                                add(
                                    CounterRestrictions.valueOf(
                                        requireNotNull(
                                            source.readString()
                                        )
                                    )
                                )
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Params?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match createFromParcel; a new field has to be added at the
         * same position in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasError) 1 else 0)
            TextUtils.writeToParcel(placeholderText, dest, flags)
            dest.writeInt(if (placeholderWithRequired) 1 else 0)
            dest.writeString(placeholderMode.name)
            dest.writeInt(bottomContainerHeightWithContent)
            dest.writeInt(bottomContainerHeightWithoutContent)
            TextUtils.writeToParcel(helperText, dest, flags)
            TextUtils.writeToParcel(errorText, dest, flags)
            dest.writeParcelable(helperTextColor, flags)
            dest.writeInt(if (counterEnabled) 1 else 0)
            dest.writeInt(counterMaxLength)
            dest.writeInt(counterRestrictions.size)
            counterRestrictions.forEach { dest.writeString(it.name) }
        }
    }
}
