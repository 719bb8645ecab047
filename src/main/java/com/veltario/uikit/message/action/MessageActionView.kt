/*
 * Inflates a message preview bar that holds a close icon, message text and an attachment summary,
 * and fills them through setters. The child views are looked up once after inflation, so the
 * layout must provide the ids closeIcon, messageText and messageAttachments. The attachment line
 * shows either a single name or a count, and hideMessageAttachments hides it again.
 */
package com.veltario.uikit.message.action

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltario.uikit.R
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.text.ProximaTextView

class MessageActionView : ConstraintLayout {

    private val closeIcon: ImageView
    private val messageText: ProximaTextView
    private val messageAttachments: ProximaTextView

    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, R.layout.view_message_action, this)

        closeIcon = findViewById(R.id.closeIcon)
        messageText = findViewById(R.id.messageText)
        messageAttachments = findViewById(R.id.messageAttachments)
    }

    fun setOnCloseIconClickListener(listener: () -> Unit) {
        // Each call installs a new listener object with its own mLastClickTime, so replacing the
        // listener resets the throttle.
        closeIcon.setOnClickListener(object : OnClickListener {

            private var mLastClickTime = 0L

            override fun onClick(v: View) {
                // Prevent two clicks in two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                listener()
            }
        })
    }

    fun setMessageText(text: String) {
        messageText.text = text
    }

    fun setAttachmentsNames(attachmentsNames: List<String>, isOnlyImages: Boolean) {
        // Shown again on every call, which undoes an earlier hideMessageAttachments.
        messageAttachments.setVisible()
        // Only exactly one name is shown as is; an empty list gives a count of "0", and three
        // images give the images string with "3".
        if (attachmentsNames.size == 1) {
            messageAttachments.text = attachmentsNames.first()
        } else {
            messageAttachments.text = context.getString(
                if (isOnlyImages) R.string.shared_images_with_count
                else R.string.shared_files_with_count,
                attachmentsNames.size.toString()
            )
        }
    }

    fun hideMessageAttachments() {
        messageAttachments.setGone()
    }

    companion object
}
