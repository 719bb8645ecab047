/*
 * Turns a LeaveReview into the flat element list of the review form: a subhead per review type,
 * check cells and comment fields for the reasons of expanded types, then an anonymity switcher and
 * a closing spacer. review.selectedValues serves two roles: a type name in it marks that type as
 * expanded, and a reason name in it marks that reason as checked.
 */
package com.mirarel.features.estate.leavereview

import com.core.stuffs.numbers.isNotNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.leavereview.LeaveReview
import com.veltario.uikit.indicators.counter.CounterStyle
import com.mirarel.R

/**
 * fieldsWithError is fixed for the instance, so every create call on the same factory marks a
 * comment field as erroneous when this list holds a key equal to that reason's key.
 */
class LeaveReviewScreenFactory(
    private val fieldsWithError: List<ScreenElementKey>,
) {
    fun create(item: LeaveReview): List<ScreenElement> {
        return getScreenElements(item)
    }

    /**
     * Example: type A is expanded with reasons r1 (checked) and r2, and type B is collapsed. The
     * list is then Spacing, Subhead A, Check r1, TextField r1, Check r2, Spacing, Subhead B,
     * Spacing, Switcher, Spacing(item_height_xxh).
     */
    private fun getScreenElements(review: LeaveReview): List<ScreenElement> {
        val elements: MutableList<ScreenElement> = mutableListOf()
        elements += SpacingElement()
        // An empty reviewTypes list never runs this body, which leaves only the leading spacer,
        // the switcher and the closing spacer.
        review.reviewTypes.forEach { reviewType ->
            val isLast = reviewType == review.reviewTypes.last()
            // Counts this type's reasons that are checked: reasons r1, r2 and r3 with r1 and r3 in
            // selectedValues give 2. The count is worked out even while the type is collapsed.
            val reviewTypeCount = reviewType.reasons.count { reason ->
                review.selectedValues.contains(reason.name)
            }
            // раскрыт ли блок с причинами этого типа
            val isReviewTypeExpanded = review.selectedValues.contains(reviewType.name)
            // заголовок
            elements += CellElement.Subhead(
                key = StringScreenElementKey(reviewType.name),
                firstText = TextValue.Text(reviewType.title),
                rightFirstItem = ItemType.Counter(
                    number = reviewTypeCount,
                    style = CounterStyle.Normal24NoBg
                ).takeIf {
                    // The counter badge stays only when isNotNullOrZero holds for the count, so a
                    // type with no checked reasons gets ItemType.None.
                    reviewTypeCount.isNotNullOrZero()
                } ?: ItemType.None,
                rightSecondItem = if (isReviewTypeExpanded) {
                    // The expanded state also picks the Headline text style and hides the divider.
                    // A collapsed type shows a divider unless it is the last type.
                    ItemType.Icon(R.drawable.ic_expand_less)
                } else {
                    ItemType.Icon(R.drawable.ic_expand_more)
                },
                textFirstAppearance = if (isReviewTypeExpanded) {
                    R.style.Headline
                } else {
                    R.style.Subhead
                },
                dividerIsEnabled = !isLast && !isReviewTypeExpanded
            )

            // Блок с чекбоксами
            if (isReviewTypeExpanded) {
                reviewType.reasons.forEach { reason ->
                    val isReasonChecked = review.selectedValues.contains(reason.name)
                    val isLastCheckbox = reason == reviewType.reasons.last()
                    // один ключ и для чекбокса, и для его поля комментария
                    val reasonKey = StringScreenElementKey(reason.name)

                    // чекбоксы
                    val id = reason.id
                    val label = reason.title

                    elements += CheckCellElement(
                        key = reasonKey,
                        id = id,
                        firstText = label,
                        isChecked = isReasonChecked
                    )

                    // The comment field appears only under a checked reason. Its text is null when
                    // commentValues has no entry for the reason name.
                    if (isReasonChecked) {
                        elements += TextFieldElement(
                            key = reasonKey,
                            inputType = InputType.TEXT_MULTI_LINE,
                            text = review.commentValues[reason.name],
                            hintRes = R.string.shared_comment,
                            isError = fieldsWithError.contains(reasonKey),
                            isRequired = reason.commentIsRequired,
                            bottomContainerHeight = R.dimen.spacing_h
                        )
                    }

                    // Separates the reason block of a non-last type from the next subhead; the
                    // last type gets its spacer further below instead.
                    if (isLastCheckbox && !isLast) {
                        elements += SpacingElement()
                    }
                }
            }

            if (isLast) {
                elements += SpacingElement()
            }
        }
        // The switcher is always built unchecked, whatever the review holds.
        elements += SwitcherCellElement(
            key = StringScreenElementKey("ANONYMOUS_SWITCHER_KEY"),
            isChecked = false,
            title = R.string.shared_anonymous_reviews
        )
        elements += SpacingElement(dimenRes = R.dimen.item_height_xxh)
        return elements
    }

    companion object
}
