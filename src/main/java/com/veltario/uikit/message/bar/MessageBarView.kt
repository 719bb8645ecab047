/*
 * Combines an attach button, a text field, a send button and an edit-action panel into one message
 * input bar, and forwards text, selection and click events to callers. For mentions,
 * setMemberMentionIcon adds an icon that inserts "@" at the cursor, and mergeMemberWithText
 * replaces the fragment before the cursor with a member name. changeEditActionVisibility switches
 * edit mode on and off, and setEditActionData fills the field and the panel. The mention icon tint
 * and a text snapshot are saved and restored through MessageBarState.
 */
package com.veltario.uikit.message.bar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.getWordByCurrentPosition
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTintColor
import com.veltario.uikit.message.action.MessageActionView
import com.veltario.uikit.text.field.TextFieldItem
import com.veltario.uikit.text.field.TextFieldItemPlace
import com.veltario.uikit.text.field.TextFieldView

class MessageBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val attachIcon: ImageView
    private val sendIcon: ImageView
    private val textField: TextFieldView
    private val actionView: MessageActionView
    private val divider: DividerView
    /**
     * Holds the tint last applied to the right-hand mention icon, so that onRestoreInstanceState
     * can apply it again.
     */
    private var mentionIconTint: ColorDesc = ColorDesc.iconNormal
    /**
     * Snapshot of the field text, taken only when a text-changed listener is registered;
     * setEditActionData uses it instead of the passed text when it is non-empty.
     */
    private var savedEditableText: CharSequence? = null

    init {
        inflate(context, R.layout.view_message_bar, this)
        attachIcon = findViewById(R.id.attachIcon)
        sendIcon = findViewById(R.id.sendIcon)
        textField = findViewById(R.id.textField)
        actionView = findViewById(R.id.actionView)
        divider = findViewById(R.id.messageBarDivider)

        // Attributes are read once, during construction: a missing placeholder gives null, and the
        // attach button defaults to visible.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.MessageBarView,
            defStyleAttr,
            0
        ).apply {
            try {
                setPlaceholderText(getString(R.styleable.MessageBarView_placeholderText))
                changeAttachButtonVisibility(getBoolean(R.styleable.MessageBarView_isAttachButtonVisible, true))
            } finally {
                // Runs in finally so the TypedArray is recycled even if one of the setters throws.
                recycle()
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return MessageBarState(superState, mentionIconTint, savedEditableText)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other Parcelable goes to super unchanged.
        if (state is MessageBarState) {
            super.onRestoreInstanceState(state.superState)
            mentionIconTint = state.mentionIconTint
            savedEditableText = state.savedEditableText
            // The stored tint is applied to the icon again, because only the field is kept, not
            // the decoration.
            textField.decorateItemIcon(TextFieldItemPlace.RIGHT) {
                setTint(mentionIconTint)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun setPlaceholderText(text: CharSequence?) {
        textField.setPlaceholderText(text)
    }

    fun getText(): String = textField.getText().toString()

    fun setText(text: CharSequence) = textField.setText(text)

    fun mergeMemberWithText(member: String) {
        // getSelectionStart must lie between 0 and the text length, or substring throws.
        val endSelection = getText().substring(0,getSelectionStart())
        // If there is no "@" before the cursor, lastIndexOf returns -1, so the range starts at 0
        // and all text up to the cursor is replaced.
        val firstSelection = endSelection.lastIndexOf("@") + 1
        if(currentWordFromMessage().isEmpty()){
            // For example, with "hi @" and the cursor at 4, firstSelection is 4, so the range
            // [4,4) is empty and member is inserted right after the "@".
            val changeText = StringBuilder(getText()).replace(firstSelection,getSelectionStart(),member)
            setText(changeText)
        } else {
            // Only the occurrence of the current word at the cursor is swapped.
            val word = currentWordFromMessage()
            // The search runs backwards from the cursor, so the nearest earlier duplicate is
            // chosen: in "ab ab" with the cursor at 5 and word "ab", wordStart is 3 and [3,5) is
            // replaced.
            val wordStart = getText().lastIndexOf(word, getSelectionStart())
            val changeText = StringBuilder(getText()).replace(wordStart, wordStart + word.length, member)
            setText(changeText)
        }
    }

    fun changeAttachButtonVisibility(isVisible: Boolean) {
        attachIcon.setGone(!isVisible)
    }

    fun setOnAttachClickListener(listener: () -> Unit) {
        attachIcon.setOnClickListener { listener() }
    }

    fun setOnSendClickListener(listener: (CharSequence) -> Unit) {
        // A null field text is passed on as an empty string.
        sendIcon.setOnClickListener { listener(textField.getText() ?: "") }
    }

    fun setOnAfterTextChangedListener(listener: (CharSequence) -> Unit) {
        textField.setOnAfterTextChangedListener {
            listener(textField.getText() ?: "")
        }
    }

    fun setOnTextChangedListener(listener: (CharSequence, Int, Int, Int) -> Unit) {
        // The snapshot is taken at registration only and is not refreshed on later changes.
        savedEditableText = textField.getText()
        textField.setOnTextChangedListener(listener)
    }

    fun setOnSelectionChanged(listener: (CharSequence?, Int, Int) -> Unit){
        textField.setOnSelectionChanged(listener)
    }

    fun setTextWatcher(textWatcher: TextWatcher) = textField.setExtraTextWatcher(textWatcher)

    fun getSelectionStart(): Int = textField.getPosition()

    fun clearTextField() = textField.setText(null)

    fun enableSendIcon() = sendIcon.setTintColor(ColorDesc.accentNormal)

    fun disableSendIcon() = sendIcon.setTintColor(ColorDesc.iconNormal)

    /**
     * The tint is stored before it is applied, so a later save captures it.
     */
    fun enableMemberMentionIcon() = textField.decorateItemIcon(TextFieldItemPlace.RIGHT) {
        mentionIconTint = ColorDesc.accentNormal
        setTint(mentionIconTint)
    }

    fun disableMemberMentionIcon() = textField.decorateItemIcon(TextFieldItemPlace.RIGHT) {
        mentionIconTint = ColorDesc.iconNormal
        setTint(mentionIconTint)
    }

    fun changeEditActionVisibility(isVisible: Boolean) {
        actionView.setGone(!isVisible)
        divider.setGone(isVisible)
        attachIcon.isEnabled = !isVisible
        // Edit mode caps input at 2000 characters; otherwise length is unbounded.
        textField.setMaxLength(if (isVisible) 2000 else Int.MAX_VALUE)

        if (isVisible) {
            attachIcon.setTintColor(ColorDesc.colorShadow1)
            sendIcon.setImageResource(R.drawable.ic_check_circle_filled)
            sendIcon.setTintColor(ColorDesc.accentNormal)
        } else {
            // Leaving edit mode empties the field.
            clearTextField()
            attachIcon.setTintColor(ColorDesc.iconNormal)
            sendIcon.setImageResource(R.drawable.ic_send)
        }
    }

    fun setEditActionData(editableText: String, attachmentsNames: List<String>, isOnlyImages: Boolean) {
        // The passed editableText is always shown in the action panel, even when the field gets
        // the saved snapshot.
        setText(if (savedEditableText.isNullOrEmpty()) editableText else savedEditableText.toString())
        actionView.setMessageText(editableText)

        // An empty list hides the attachment row instead of showing nothing.
        if (attachmentsNames.isNotEmpty()) {
            actionView.setAttachmentsNames(attachmentsNames, isOnlyImages)
        } else {
            actionView.hideMessageAttachments()
        }
    }

    fun setMemberMentionIcon() {
        textField.setRightItem(TextFieldItem.IconRes(R.drawable.ic_alternate_email, ColorDesc.iconNormal))
        textField.decorateItemIcon(TextFieldItemPlace.RIGHT) {
            // Inserts "@" at the cursor position
            setOnClickListener {
                // endSelection has exactly cursor characters, so lastIndex + 1 equals the cursor
                // and the range below is empty; this makes it a pure insertion, e.g. "hi" with the
                // cursor at 2 becomes "hi@".
                val endSelection = getText().substring(0,getSelectionStart())
                val firstSelection = endSelection.lastIndex + 1
                val changeText = StringBuilder(getText()).replace(getSelectionStart(),firstSelection,"@")
                setText(changeText)
            }
        }
    }

    fun setOnCloseIconClickListener(listener: () -> Unit) = actionView.setOnCloseIconClickListener(listener)

    private fun currentWordFromMessage() : String {
        return textField.getWordByCurrentPosition()
    }

    /**
     * Parcelable holder for super state, the mention icon tint and the text snapshot.
     */
    private class MessageBarState(
        val superState: Parcelable?,
        val mentionIconTint: ColorDesc,
        val savedEditableText: CharSequence?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The write order must match the read order in createFromParcel: superState, then tint,
         * then text.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superState, flags)
            parcel.writeParcelable(mentionIconTint, flags)
            TextUtils.writeToParcel(savedEditableText, parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<MessageBarState> {
            override fun createFromParcel(parcel: Parcel): MessageBarState {
                // The tint is read with !!, so a parcel without one throws instead of restoring a
                // null.
                return MessageBarState(
                    parcel.readParcelable<Parcelable>(MessageBarState::class.java.classLoader),
                    parcel.readParcelable<ColorDesc>(MessageBarState::class.java.classLoader)!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MessageBarState?> = arrayOfNulls(size)
        }
    }
}
