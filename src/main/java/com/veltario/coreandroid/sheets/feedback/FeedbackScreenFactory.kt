/*
 * Builds the element list for the feedback sheet from a FeedbackInfo: a centered headline title, a
 * rating element and a spacing block, then a comment text field once the rating is above zero. The
 * field is tagged with CommentKey so its text can be picked out among the elements, and its hint
 * depends on the rating.
 */
package com.veltario.coreandroid.sheets.feedback

import android.view.Gravity
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.RatingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement

class FeedbackScreenFactory() {

    /**
     * A single object, so every comment field built here shares the same key.
     */
    object CommentKey : ScreenElementKey

    internal fun create(item: FeedbackInfo): List<ScreenElement> {
        val list = mutableListOf<ScreenElement>()

        list.add(createTitleElement(item.title))
        list.add(RatingElement(rating = item.rating))
        list.add(
            SpacingElement(
                dimenRes = R.dimen.offset_20,
                backgroundColorRes = ColorDesc.bgContainer
            )
        )
        // The comment field is shown only once a positive rating is set
        item.rating?.let { rating ->
            if (rating > 0f) {
                // toInt truncates, so 3.7 becomes 3 and gets the disappointed hint, while 0.5
                // passes the check above but becomes 0 and falls to the else hint.
                list.add(createTextFieldElement(rating = rating.toInt(), comment = item.comment))
            }
        }

        return list
    }

    private fun createTitleElement(title: String) = TextElement(
        text = title,
        textStyleRes = R.style.Headline,
        gravity = Gravity.CENTER,
        bgColor = ColorDesc.bgContainer,
        paddingTop = R.dimen.offset_20,
        paddingLeft = R.dimen.spacing_xm,
        paddingRight = R.dimen.spacing_xm,
    )

    private fun createTextFieldElement(rating: Int, comment: String?) = TextFieldElement(
        key = CommentKey,
        inputType = InputType.TEXT,
        text = comment,
        hintRes = determineHintByRating(rating),
        paddingRightRes = R.dimen.offset_20,
    )

    /**
     * Ratings 1 to 3 ask what disappointed, 4 asks what could improve, and 5 or any other value
     * gets the liked hint.
     */
    private fun determineHintByRating(rating: Int): Int = when(rating) {
        in 1..3 -> R.string.feedback_what_disappointed_you
        4 -> R.string.feedback_what_can_be_improved
        else -> R.string.feedback_what_did_you_like_new
    }

}
