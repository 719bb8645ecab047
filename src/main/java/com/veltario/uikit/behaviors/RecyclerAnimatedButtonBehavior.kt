package com.veltario.uikit.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.ProgressButton
import com.veltario.uikit.R
import com.veltario.uikit.extensions.getBottomOffset
import kotlin.math.roundToInt

/**
 * Поведение для [ProgressButton], задающее её анимацию в зависимости от скролла [RecyclerView]:
 * вдали от конца списка кнопка свёрнута в FAB, а по мере приближения к концу
 * она плавно растягивается до полной ширины и высоты, а радиус скругления уменьшается.
 * Поведение задаётся [ProgressButton], находящейся в [CoordinatorLayout].
 *
 * Точка старта анимации задаётся наследником через [offsetFromWhichToStartTheAnimation].
 */
abstract class RecyclerAnimatedButtonBehavior(
        context: Context,
        attrs: AttributeSet
) : CoordinatorLayout.Behavior<ProgressButton>(context, attrs) {

    companion object {}

    /** Оставшееся до конца списка расстояние в пикселях, с которого начинается анимация. */
    abstract val offsetFromWhichToStartTheAnimation: Int

    private val fabHorizontalMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_h) * 2
    private val fabMaxHeight = context.resources.getDimensionPixelSize(R.dimen.spacing_xxxh)
    private val fabMinHeight = context.resources.getDimensionPixelSize(R.dimen.fab_extended_size)
    private val fabMinCornerRadius = context.resources.getDimensionPixelSize(R.dimen.corner_radius_h)
    private val fabMaxCornerRadius = context.resources.getDimensionPixelSize(R.dimen.collapsed_button_corner_radius)
    private var fabMinWidth = context.resources.getDimensionPixelSize(R.dimen.primary_button_size_width_m)
    private var currentTextLength: Int = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ProgressButton, dependency: View): Boolean {
        // This runs before the type check, for every sibling. updateMinButtonWidth itself ignores
        // views that are not a RecyclerView.
        updateMinButtonWidth(child, dependency)
        return dependency is RecyclerView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ProgressButton, dependency: View): Boolean {
        if (dependency is RecyclerView) {
            onScroll(child, dependency)
        }
        return false
    }

    private fun updateMinButtonWidth(button: ProgressButton, dependency: View) {
        // The cached textSize stops the width lookup from repeating on every layoutDependsOn call.
        // The cache starts at 0, so the first nonzero textSize always triggers a lookup.
        if (currentTextLength != button.getTextSize() && dependency is RecyclerView) {
            currentTextLength = button.getTextSize()

            // Only a textSize above 26 switches to the _h width. Exactly 26 keeps the _m width.
            val expectedMinWidth = if (button.getTextSize() > 26) {
                dependency.context.resources.getDimensionPixelSize(R.dimen.primary_button_size_width_h)
            } else {
                dependency.context.resources.getDimensionPixelSize(R.dimen.primary_button_size_width_m)
            }

            // The scroll state is reapplied only when the collapsed width changes, so the new
            // width shows without a scroll.
            if (expectedMinWidth != fabMinWidth) {
                fabMinWidth = expectedMinWidth
                onScroll(button, dependency)
            }
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: ProgressButton, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // Only RecyclerView targets are accepted, so onNestedScroll never runs for other views.
        return target is RecyclerView
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: ProgressButton, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        if (target is RecyclerView) {
            onScroll(child, target)
        }
    }

    /**
     * В соответствии с состоянием списка изменяется кнопка [fab]
     * (только если в списке есть дочерние view):
     * 1. Пока до конца списка остаётся не меньше [offsetFromWhichToStartTheAnimation],
     * кнопка имеет минимальные ширину и высоту и максимальный радиус скругления.
     * 2. Ближе к концу ширина, высота и радиус плавно анимируются.
     * 3. В конце списка кнопка растянута на всю ширину за вычетом отступов.
     */
    private fun onScroll(fab: ProgressButton, scrollView: RecyclerView) {
        // With no children the button keeps whatever size it had last, because nothing here resets
        // it.
        if (scrollView.childCount > 0) {
            val offset = scrollView.getBottomOffset()

            val originalFabWidth = scrollView.width - fabHorizontalMargin

            if (offset <= 0) {
                fab.setCornerRadius(fabMinCornerRadius)
                fab.setWidth(originalFabWidth)
                fab.height = fabMaxHeight
            } else if (offset < offsetFromWhichToStartTheAnimation) {
                // If offsetFromWhichToStartTheAnimation is zero or negative, this branch is never
                // reached and any positive offset leaves the button collapsed. Otherwise 0 <
                // offset < threshold keeps the division safe and the ratio in (0, 1). Example:
                // threshold 400 and offset 100 give 0.25, so a min width of 200 and a full width
                // of 1000 give a width of 800.
                val offsetRatio = (offset / offsetFromWhichToStartTheAnimation.toFloat())
                // The radius follows the ratio while width and height follow 1 − ratio, so both
                // ends meet the fixed branches without a jump.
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

}
