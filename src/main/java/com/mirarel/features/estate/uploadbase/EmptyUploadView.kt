/*
 * Shows an empty-state upload tile whose info and button texts come from the EmptyUploadView
 * styled attributes and can be replaced later through setTitle. Taps on the inner container run an
 * action supplied by the caller, and a second tap within the throttle window is dropped. A title
 * set in code is kept in a field and written into the private parcelable State on save. Restoring
 * re-applies that title through setTitle, so it survives when the view is recreated.
 */
package com.mirarel.features.estate.uploadbase

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.text.ProximaTextView
import com.mirarel.R
import android.os.SystemClock

class EmptyUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val estateEditUploadInfo: ProximaTextView
    private val estateEditUploadContainer: View
    private val addButton: ProximaTextView

    /**
     * Holds only text given to setTitle, so texts that come from XML attributes are never part of
     * the saved state.
     */
    private var title: String? = null

    init {
        inflate(context, R.layout.view_estate_edit_upload_empty, this)
        estateEditUploadInfo = findViewById(R.id.estateEditUploadInfo)
        estateEditUploadContainer = findViewById(R.id.estateEditUploadContainer)
        addButton = findViewById(R.id.addPhotoText)

        // Index 0 fills the info text and index 1 fills the button text; the typed array is
        // recycled in finally even if reading fails.
        context
            .obtainStyledAttributes(attrs, R.styleable.EmptyUploadView, 0, 0)
            .run {
                try {
                    estateEditUploadInfo.text = getStringCompat(0)
                    addButton.text = getStringCompat(1)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * This overload takes a lambda and attaches the listener to the container child, so taps
     * elsewhere on this layout do not run the action.
     */
    fun setOnClickListener(action: () -> Unit) {
        estateEditUploadContainer.setOnClickListener(
            object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // ignore repeated clicks within two seconds
                    val myTime = SystemClock.elapsedRealtime()
                    if ((myTime - mLastClickTime) < 2000L) {
                        return
                    } else mLastClickTime = SystemClock.elapsedRealtime()

                    action()


                }
            }
        )
    }

    fun setTitle(text: CharSequence?) {
        title = text?.toString()
        estateEditUploadInfo.text = text
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // A null title is saved as an empty string, which keeps writeString and the non-null read
        // in CREATOR consistent.
        return State(superState, title.orEmpty())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is State -> {
                super.onRestoreInstanceState(state.superState)
                // An empty string is mapped back to null, so a blank title is not re-applied and
                // the text from XML stays.
                title = state.title.ifEmpty { null }
                title?.let { setTitle(it) }
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    private class State(
        val superState: Parcelable?,
        val title: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // createFromParcel reads the values in this same order: superState first, then title.
            parcel.writeParcelable(superState, flags)
            parcel.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<State> {

            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel.readParcelable(State::class.java.classLoader), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
