package com.veltario.uikit.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.veltario.uikit.ProgressButton
import com.veltario.uikit.R
import com.veltario.uikit.extensions.getBottomOffset
import kotlin.math.roundToInt

/**
 * Поведение для [ProgressButton], задающее её анимацию в зависимости от скролла [NestedScrollView]:
 * вдали от конца view кнопка свёрнута в FAB, а по мере приближения к концу
 * она плавно растягивается до полной ширины и высоты, а радиус скругления уменьшается.
 * Поведение задаётся [ProgressButton], находящейся в [CoordinatorLayout].
 *
 * Анимация начинается за 3 максимальных высоты кнопки от конца view.
 */
class AnimatedButtonBehavior(
        context: Context,
        attrs: AttributeSet
) : CoordinatorLayout.Behavior<ProgressButton>(context, attrs) {

    companion object

    private val fabHorizontalMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_h) * 2
    private val fabMaxHeight = context.resources.getDimensionPixelSize(R.dimen.spacing_xxxh)
    private val fabMinHeight = context.resources.getDimensionPixelSize(R.dimen.fab_extended_size)
    private val fabMinCornerRadius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_h)
    private val fabMaxCornerRadius = context.resources.getDimensionPixelSize(R.dimen.collapsed_button_corner_radius)
    private var fabMinWidth = context.resources.getDimensionPixelSize(R.dimen.primary_button_size_width_m)
    private var currentTextLength: Int = 0

    private val offsetFromWhichToStartTheAnimation = fabMaxHeight * 3

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ProgressButton, dependency: View): Boolean {
        // This runs before the type check, for every sibling. updateMinButtonWidth itself ignores
        // views that are not a NestedScrollView.
        updateMinButtonWidth(child, dependency)
        return dependency is NestedScrollView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ProgressButton, dependency: View): Boolean {
        if (dependency is NestedScrollView) {
            onScroll(child, dependency)
        }
        return false
    }

    private fun updateMinButtonWidth(button: ProgressButton, dependency: View) {
        // The cached textSize stops the width lookup from repeating on every layoutDependsOn call.
        // The cache starts at 0, so the first nonzero textSize always triggers a lookup.
        if (currentTextLength != button.getTextSize() && dependency is NestedScrollView) {
            currentTextLength = button.getTextSize()

            // Only a textSize above 26 switches to the _h width. Exactly 26 keeps the _m width.
            val expectedMinWidth = if (button.getTextSize() > 26) {
                dependency.context.resources.getDimensionPixelSize(R.dimen.primary_button_size_width_h)
            } else {
                dependency.context.resources.getDimensionPixelSize(R.dimen.primary_button_size_width_m)
            }

            // The scroll state is reapplied only when the collapsed width really changes, so the
            // button takes the new width without waiting for a scroll.
            if (expectedMinWidth != fabMinWidth) {
                fabMinWidth = expectedMinWidth
                onScroll(button, dependency)
            }
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: ProgressButton, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Only nested scrolls from a NestedScrollView are accepted, so onNestedScroll is never
        // called for other targets.
        return target is NestedScrollView
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: ProgressButton, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        if (target is NestedScrollView) {
            onScroll(child, target)
        }
    }

    /**
     * В соответствии с состоянием scrollview изменяется кнопка [fab]:
     * 1. Пока до конца view остаётся не меньше [offsetFromWhichToStartTheAnimation],
     * кнопка имеет минимальные ширину и высоту и максимальный радиус скругления.
     * 2. Ближе к концу ширина, высота и радиус плавно анимируются.
     * 3. В конце view кнопка растянута на всю ширину за вычетом отступов.
     */
    private fun onScroll(fab: ProgressButton, scrollView: NestedScrollView) {
        val offset = scrollView.getBottomOffset()

        // The full width is the scroll view width minus spacing_h counted twice.
        val originalFabWidth = scrollView.width - fabHorizontalMargin

        if (offset <= 0) {
            fab.setCornerRadius(fabMinCornerRadius)
            fab.setWidth(originalFabWidth)
            fab.height = fabMaxHeight
        } else if (offset < offsetFromWhichToStartTheAnimation) {
            // Reached only when 0 < offset < threshold, so the division is safe and the ratio is
            // in (0, 1). It is near 1 as the animation starts and near 0 at the end. Example:
            // threshold 300 and offset 75 give 0.25, so with a min width of 200 and a full width
            // of 1000 the width is 200 + 800 × 0.75 = 800.
            val offsetRatio = (offset / offsetFromWhichToStartTheAnimation.toFloat())
            // The radius follows the ratio while width and height follow 1 − ratio, so at both
            // ends the values match the fixed branches without a jump.
            val expectedRadius = fabMinCornerRadius + (fabMaxCornerRadius - fabMinCornerRadius) * offsetRatio
            val expectedWidth = fabMinWidth + (originalFabWidth - fabMinWidth) * (1 - offsetRatio)
            val expectedHeight = fabMinHeight + (fabMaxHeight - fabMinHeight) * (1 - offsetRatio)

            fab.setCornerRadius(expectedRadius.roundToInt())
            fab.setWidth(expectedWidth.roundToInt())
            fab.height = expectedHeight.roundToInt()
        } else {
            fab.setCornerRadius(fabMaxCornerRadius)
            fab.setWidth(fabMinWidth)
            fab.height = fabMinHeight
        }
    }

}
