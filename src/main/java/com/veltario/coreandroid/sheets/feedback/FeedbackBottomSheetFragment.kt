/*
 * Feedback bottom sheet that collects a rating and a comment, then broadcasts them as a result.
 * The fragment is its own rating listener and text-field listener. Each change makes a new copy of
 * feedbackInfo, and showData then rebuilds the list from it and enables Send only for a non-zero
 * rating. The rating and comment survive recreation through the saved state bundle. Send
 * broadcasts a FeedbackResult. The negative button and hiding each log a skip event and broadcast
 * result flags instead.
 */
package com.veltario.coreandroid.sheets.feedback

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.coreandroid.R
import com.veltario.coreandroid.feedback.FeedbackAnalyticEvent
import com.veltario.coreandroid.feedback.FeedbackRating
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RatingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.sheets.base.BaseBottomSheetFragment
import com.veltario.uikit.extensions.hideSoftKeyboard

@Suppress("TooManyFunctions")
internal class FeedbackBottomSheetFragment : BaseBottomSheetFragment(),
    RatingDelegate.Listener, TextFieldDelegate.Listener {

    /**
     * The first access throws NullPointerException if the fragment was not created through
     * newInstance.
     */
    private val params: FeedbackSheetParams by lazy {
        (arguments?.get("SHEETS_FEEDBACK_PARAMS")
            ?: throw NullPointerException("No argument for key [SHEETS_FEEDBACK_PARAMS] in ${this::class.java.simpleName}")) as FeedbackSheetParams
    }

    override val textFieldListener: TextFieldDelegate.Listener
        get() = this

    override val ratingListener: RatingDelegate.Listener
        get() = this

    /**
     * Holds the whole state of the form; it is replaced by a copy on every change and is never
     * changed in place.
     */
    private var feedbackInfo = FeedbackInfo()

    companion object {
        fun newInstance(params: FeedbackSheetParams): FeedbackBottomSheetFragment {
            val fragment = FeedbackBottomSheetFragment()
            val args = Bundle().apply {
                putParcelable("SHEETS_FEEDBACK_PARAMS", params)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the values before super.onCreate, so feedbackInfo already holds them when the
        // base setup runs. Without saved state, both fields stay null; after a save made with no
        // rating, the rating comes back as 0f.
        feedbackInfo = feedbackInfo.copy(
            title = params.title,
            rating = savedInstanceState?.getFloat("SELECTED_RATING"),
            comment = savedInstanceState?.getString("ENTERED_COMMENT"),
        )
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        setPositiveButtonVisibility(true)
        setTitle(R.string.shared_evaluation)
        bottomSheet.baseBottomSheetView.apply {
            setPositiveButtonText(R.string.shared_send)
            setOnPositiveButtonClickListener {
                // No-op
            }
            // Hides the keyboard once per gesture, on the first DOWN or MOVE, and rearms on UP or
            // CANCEL. Returning false leaves the touch unconsumed.
            content.setOnTouchListener(object : View.OnTouchListener {
                private var handled: Boolean = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                            if (!handled) {
                                this@apply.hideSoftKeyboard()
                                handled = true
                            }
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            handled = false
                        }

                        else -> {
                            //No-op
                        }
                    }
                    return false
                }
            })
        }
        showData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null rating and a null comment are stored as 0 and as an empty string, so a restore
        // gives 0f and an empty string instead of null.
        outState.putFloat("SELECTED_RATING", feedbackInfo.rating.orZero())
        outState.putString("ENTERED_COMMENT", feedbackInfo.comment.orEmpty())
    }

    override fun onRatingChanged(value: Float) {
        feedbackInfo = feedbackInfo.copy(rating = value)
        showData()
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        feedbackInfo = feedbackInfo.copy(comment = text)
        showData()
    }

    override fun onPositiveButtonClick() {
        // The rating is cut down to an Int, so 3.5 sends 3, and no rating sends 0.
        ResultBroadcasters.sendResult(
            6092023,
            FeedbackResult(
                rating = feedbackInfo.rating?.toInt().orZero(),
                comment = feedbackInfo.comment
            )
        )
        super.onPositiveButtonClick()
    }

    override fun onNegativeButtonClick() {
        sendSkipEvents()
        // Broadcasts true under a fixed result code; onHidden sends this same code too.
        ResultBroadcasters.sendResult(26102023, true)
        super.onNegativeButtonClick()
    }

    /**
     * Hiding sends the same skip event and flag as the negative button, plus one more result flag.
     */
    override fun onHidden() {
        sendSkipEvents()
        ResultBroadcasters.sendResult(26102023, true)
        ResultBroadcasters.sendResult(18091235, true)
        super.onHidden()
    }

    private fun sendSkipEvents() {
        AnalyticsInteractor.sendEvent(
            FeedbackAnalyticEvent(
                params.screenType,
                FeedbackRating.Skip
            )
        )
    }

    private fun showData() {
        // Send stays disabled while the rating is null or 0f.
        bottomSheet.baseBottomSheetView.setPositiveButtonEnabled(!(feedbackInfo.rating.isNullOrZero()))
        // Rebuilds the whole item list from feedbackInfo on every change instead of updating
        // single rows.
        baseBottomSheetAdapter.replaceItems(FeedbackScreenFactory().create(feedbackInfo), true)
    }
}
