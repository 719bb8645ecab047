/*
 * Builds a card view for one showing: it inflates a fixed layout, caches its child views, and
 * fills title, text, date and an optional image tag from XML attributes. Callers switch the card
 * between active, finished and selected looks through setState, which hides or shows whole groups
 * of children and moves the title's top margin. Each click setter wraps the callback in a listener
 * that drops repeat taps within two seconds. The visibility of the contacts button is kept
 * separately from the state methods, and a caller sets it through changeContactsButtonVisibility.
 */
package com.veltario.uikit.cards.showing

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.buttons.icon.ButtonIconView
import com.veltario.uikit.controls.ControlState
import com.veltario.uikit.controls.ControlView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.updateLayoutParams
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.image.square.SquareBoxState
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.rounded.RoundedCornersFrameLayout
import com.veltario.uikit.tag.TagView
import com.veltario.uikit.text.ProximaTextView
import com.core.stuffs.numbers.isNotNullOrEmpty

class CardShowingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : RoundedCornersFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val cardTitle: ProximaTextView
    private val cardText: ProximaTextView
    private val objectImage: SquareBoxView
    private val showDateText: ProximaTextView
    private val showDateButton: ButtonIconView
    private val contactsButton: ButtonIconView
    private val closeButton: ButtonIconView
    private val doneButton: ButtonIconView
    private val finishShowingStateTag: TagView
    private val finishShowingStateDate: ProximaTextView
    private val showResultButton: ButtonView

    /**
     * Internal and mutable, so other code in the same module can reach the control and the
     * selection overlay; setSelectedState shows both, and the other two states hide them.
     */
    internal var control: ControlView
    internal var selectionView: View

    init {
        // The layout must be inflated into this view before any findViewById below, because every
        // lookup searches the children it adds.
        View.inflate(context, R.layout.view_card_showing, this)

        cardTitle = findViewById(R.id.cardShowingCardTitle)
        cardText = findViewById(R.id.cardShowingCardText)
        objectImage = findViewById(R.id.cardShowingObjectImage)
        showDateText = findViewById(R.id.cardShowingShowDateText)
        showDateButton = findViewById(R.id.cardShowingShowDateBtn)
        contactsButton = findViewById(R.id.cardShowingContactsBtn)
        closeButton = findViewById(R.id.cardShowingCloseBtn)
        doneButton = findViewById(R.id.cardShowingDoneBtn)
        finishShowingStateTag = findViewById(R.id.cardShowingFinishStateTag)
        finishShowingStateDate = findViewById(R.id.cardShowingFinishStateDate)
        showResultButton = findViewById(R.id.cardShowingShowResultBtn)
        control = findViewById(R.id.cardShowingControl)
        selectionView = findViewById(R.id.cardShowingSelectionView)

        // Attributes are resolved from XML first, then from defStyleAttr and defStyleRes, which is
        // how make applies its style resource; the array is recycled in finally even if a setter
        // throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CardShowing, defStyleAttr, defStyleRes)
        try {
            with(array) {
                val title = getStringCompat(R.styleable.CardShowing_title)
                setTitle(title)

                val cardText = getStringCompat(R.styleable.CardShowing_text)
                setText(cardText)

                val cardShowDate = getStringCompat(R.styleable.CardShowing_date)
                setShowDate(cardShowDate)

                // A value of -1 means no tag style was given, so the image tag is left untouched.
                val cardTagStyle = getResourceId(R.styleable.CardShowing_additionalTagStyle, -1)
                if (cardTagStyle != -1) {
                    setAdditionalTagByStyle(cardTagStyle)
                }
            }
        } finally {
            array.recycle()
        }
    }

    // установка состояний
    private fun setActiveState(
        showDate: String?,
        hideDateBlock: Boolean,
        hideDoneButton: Boolean,
    ) {
        // When the date block is not hidden, setShowDate shows the button and, for a non-empty
        // date, the text as well.
        if (hideDateBlock) {
            hideShowDateBlockVisibility()
        } else {
            setShowDate(showDate)
        }
        selectionView.setGone()
        control.setGone()

        showDateButton.isEnabled = true

        finishShowingStateTag.setGone()
        finishShowingStateDate.setGone()

        // The title goes back to the small offset_6 margin, undoing the larger offset_28 that the
        // finished state sets.
        cardTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.offset_6)
        }
        cardText.setVisible()
        showResultButton.setGone()
        closeButton.setVisible()

        // The contacts button is not changed here, so after a finished state has hidden it, it
        // stays hidden until changeContactsButtonVisibility(true) is called.
        doneButton.setGone(hideDoneButton)
    }

    private fun setFinishShowingState(
        finishStatus: String?,
        finishDateShowing: String?,
        withResultShowing: Boolean,
    ) {
        selectionView.setGone()
        control.setGone()

        // The date button is enabled again here, though the finished state hides the whole date
        // block a few lines later.
        showDateButton.isEnabled = true

        finishShowingStateTag.setVisible()
        // The status string is written through the tag's decorateText block rather than set
        // directly.
        finishShowingStateTag.decorateText { setText(finishStatus) }
        finishShowingStateDate.setVisible()
        finishShowingStateDate.text = finishDateShowing

        cardTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.offset_28)
        }
        cardText.setGone()
        // The negated flag is passed, so withResultShowing = true leads to setGone(false) for the
        // result button.
        showResultButton.setGone(!withResultShowing)
        closeButton.setGone()
        doneButton.setGone()

        // Hiding contacts and the date block comes last, overriding anything an earlier state or
        // setShowDate made visible.
        changeContactsButtonVisibility(false)
        hideShowDateBlockVisibility()
    }

    private fun setSelectedState(showDate: String?) {
        selectionView.apply {
            setVisible()
            // Making the overlay clickable lets it take taps over the card while selected; the
            // other states only set it gone and never reset this flag.
            isClickable = true
        }
        finishShowingStateTag.setGone()
        finishShowingStateDate.setGone()

        cardTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.offset_6)
        }
        // The date button stays visible but disabled while selected, so it ignores taps even when
        // a date is shown.
        showDateButton.isEnabled = false

        // A blank date such as "  " hides the block here, whereas setShowDate from the active
        // state would show "  ", because that path only checks for null or empty.
        if (showDate.isNullOrBlank()) {
            hideShowDateBlockVisibility()
        } else {
            setShowDate(showDate)
        }
        cardText.setVisible()
        control.setVisible()
        showResultButton.setGone()
        closeButton.setGone()
        doneButton.setGone()
    }

    // обработчики нажатий кнопок

    fun setOnClientButtonClickListener(listener: () -> Unit) {
        // This listener and the one from setOnContactsButtonClickListener go on the same
        // contactsButton, so whichever setter runs last replaces the other.
        contactsButton.setOnClickListener(object : View.OnClickListener {

            // Each listener object has its own timestamp; it starts at 0, so the first tap passes
            // once elapsed realtime is above 2000 ms.
            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                // Taps within 2000 ms of the last accepted one are dropped. A tap at 10000 fires
                // and stores 10000, a tap at 11500 (1500 apart) is dropped, and one at 12100
                // fires. Dropped taps do not move the timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.invoke()
            }
        })
    }

    fun setOnCloseButtonClickListener(listener: () -> Unit) {
        closeButton.setOnClickListener(object : View.OnClickListener {

            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.invoke()
            }
        })
    }


    fun setOnContactsButtonClickListener(listener: () -> Unit) {
        contactsButton.setOnClickListener(object : View.OnClickListener {

            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.invoke()
            }
        })
    }

    fun setOnDoneButtonClickListener(listener: () -> Unit) {
        doneButton.setOnClickListener(object : View.OnClickListener {

            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.invoke()
            }
        })
    }

    fun setOnShowDateBlockClickListener(listener: () -> Unit) {
        showDateButton.setOnClickListener(object : View.OnClickListener {

            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.invoke()
            }
        })

        // The text gets its own listener and timestamp, so tapping the button and then the text
        // within two seconds calls the callback twice.
        showDateText.setOnClickListener(object : View.OnClickListener {

            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.invoke()
            }
        })
    }

    fun setOnShowResultButtonClickListener(listener: () -> Unit) {
        showResultButton.setOnClickListener(object : View.OnClickListener {

            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                listener.invoke()
            }
        })
    }

    // манипуляции со значениями отображения

    fun setTitle(title: CharSequence?) {
        cardTitle.text = title
    }

    fun setText(text: CharSequence?) {
        cardText.text = text
    }

    fun setObjectImage(urlPicture: String?, isCompanyObject: Boolean) {
        // A null or empty URL falls back to a bundled icon chosen by isCompanyObject; any other
        // string is handed to loadImage.
        if (urlPicture.isNullOrEmpty()) {
            if (isCompanyObject) {
                objectImage.setIcon(R.drawable.ic_logo)
            } else {
                objectImage.setIcon(R.drawable.ic_newbuilding)
            }
        } else {
            objectImage.loadImage(urlPicture)
        }
    }

    /**
     * The button is always made visible, but the text only when non-empty; an empty value leaves
     * the previous text in place, just hidden.
     */
    fun setShowDate(text: String?) {
        showDateButton.setVisible()
        showDateText.setVisible(text.isNotNullOrEmpty())
        if (text.isNotNullOrEmpty()) showDateText.text = text
    }

    fun setAdditionalTagByStyle(@StyleRes styleRes: Int) {
        // The tag is made visible before its style is applied.
        objectImage.apply {
            setTagVisible(true)
            setTagByStyle(styleRes)
        }
    }

    /**
     * Adds the overlay, the inactive tag style, the given text resource and an elevation of 1,
     * then hides the date block; hideAdditionalTagAndOverlay undoes the overlay and tag visibility
     * but does not reset the text or elevation.
     */
    fun setInactiveState(@StringRes tagTextRes: Int) {
        objectImage.setState(SquareBoxState.SIMPLE_OVERLAY)
        setAdditionalTagByStyle(R.style.Tag_Inactive)
        objectImage.setTagTextRes(tagTextRes)
        objectImage.setTagElevation(1f)
        hideShowDateBlockVisibility()
    }

    fun hideShowDateBlockVisibility() {
        showDateButton.setGone()
        showDateText.setGone()
    }

    fun hideAdditionalTagAndOverlay() {
        objectImage.setState(SquareBoxState.USUAL)
        objectImage.setTagVisible(false)
    }

    fun changeContactsButtonVisibility(isVisible: Boolean) {
        contactsButton.setGone(!isVisible)
    }

    //установка режима работы
    fun setState(state: CardShowingState) {
        // Each branch only passes the state's fields to the matching private setter, which sets
        // every child it owns on each call, so the order of earlier states does not matter except
        // for contacts and overlay clickability.
        when (state) {
            is CardShowingState.Active -> {
                setActiveState(state.showDate, state.hideDateBlock, state.hideDoneButton)
            }
            is CardShowingState.Finish -> {
                setFinishShowingState(
                    state.status,
                    state.finishDateShowing,
                    state.withResultShowing
                )
            }
            is CardShowingState.Selected -> {
                setSelectedState(state.showDate)
            }
        }
    }

    fun setControlState(state: ControlState) {
        control.setControlState(state)
    }

    companion object {
        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            decorator: (CardShowingView) -> Unit = {}
        ): CardShowingView {
            // The style resource is passed as defStyleRes, so the init block reads it when no XML
            // attributes exist; width fills the parent and height wraps the content.
            return CardShowingView(context, defStyleRes = styleRes).apply {
                layoutParams = ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // The decorator runs after the layout params are set and after init, so it can
                // override anything the style applied; by default it does nothing.
                decorator.invoke(this)
            }
        }
    }
}
