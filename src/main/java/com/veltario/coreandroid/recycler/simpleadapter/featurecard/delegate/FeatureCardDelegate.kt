/*
 * Builds and binds feature cards: an image, a bottom gradient and a caption of up to two lines,
 * stacked in a FrameLayout, where a click reports the element id. Subclasses supply the container
 * size, the image size and the container setup through four abstract hooks, which
 * onCreateViewHolder calls once per new holder. onBindViewHolder then loads photoUrl, sets the
 * text and replaces the click listener on each bind. The click-throttling state therefore lives
 * inside that listener and restarts with every rebind.
 */
package com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.text.ProximaTextView

abstract class FeatureCardDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, FeatureCardElement, FeatureCardDelegate.ViewHolder>() {

    override fun isForViewType(item: Any) = item is FeatureCardElement

    override fun onBindViewHolder(
        item: FeatureCardElement,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        holder.squareBox.loadImage(item.photoUrl)
        holder.textView.text = item.text
        // Each bind creates a fresh listener, so lastClickTime starts again at 0 for the newly
        // bound item.
        holder.container.setOnClickListener(object : View.OnClickListener {
            private val delay = 2000L
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Clicks within 2000 ms of the last accepted one are dropped. If a click is
                // accepted at 10000, one at 11500 is ignored (1500 < 2000) and one at 12100
                // passes; ignored clicks do not move the window.
                if (SystemClock.elapsedRealtime() - lastClickTime < delay)
                    return
                lastClickTime = SystemClock.elapsedRealtime()
                listener?.onFeatureCardClick(item.id)
            }
        })
    }

    abstract fun configureContainer(container: FrameLayout)

    abstract fun getImageSize(context: Context): Int

    abstract fun getContainerWidth(context: Context): Int

    abstract fun getContainerHeight(context: Context): Int

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context

        val imageSize = getImageSize(context)
        val containerWidth = getContainerWidth(context)
        val containerHeight = getContainerHeight(context)

        val squareBox = createSquareBox(context, imageSize)
        val gradient = createGradient(context, imageSize)
        val textView = createTextView(context)

        // Views are added before they are configured because addView converts their plain
        // ViewGroup.LayoutParams into FrameLayout.LayoutParams, which configureGradient and
        // configureTextView cast to. The order of adding also sets the drawing order, so the text
        // is drawn over the gradient, which is drawn over the image.
        val container = createContainer(context, containerWidth, containerHeight)
        container.addView(squareBox)
        container.addView(gradient)
        container.addView(textView)

        configureContainer(container)
        configureGradient(gradient)
        configureTextView(textView)

        return ViewHolder(
            container,
            squareBox,
            textView
        )
    }

    private fun createSquareBox(
        context: Context,
        imageSize: Int
    ): SquareBoxView =
        SquareBoxView.make(context, R.style.SquareBox, imageSize)

    private fun createGradient(
        context: Context,
        imageSize: Int
    ): View =
        View(context).apply {
            // The gradient spans the full width and half the image height; for example, a 300 px
            // image gives a 150 px gradient.
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, imageSize / 2)
            setBackgroundResource(R.drawable.gradient_feature_card)
        }

    private fun createTextView(context: Context): ProximaTextView =
        ProximaTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            applyTextAppearance(R.style.BodyBold_White)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }


    private fun createContainer(
        context: Context,
        containerWidth: Int,
        containerHeight: Int
    ) = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(containerWidth, containerHeight)
    }

    private fun configureGradient(gradient: View) {
        (gradient.layoutParams as FrameLayout.LayoutParams)
            .apply {
                // Bottom gravity puts the gradient over the lower part of the card, behind the
                // caption.
                gravity = Gravity.BOTTOM
            }
        // Reassigning goes through setLayoutParams, which requests a layout so the changed gravity
        // takes effect.
        gradient.layoutParams = gradient.layoutParams
    }

    private fun configureTextView(textView: View): View {
        // Margins are passed as dimension resource ids and keep the caption spacing_m away from
        // the bottom and both sides.
        textView.applyMargins(
            left = R.dimen.spacing_m,
            right = R.dimen.spacing_m,
            bottom = R.dimen.spacing_m
        )
        textView
            .layoutParams.let { it as FrameLayout.LayoutParams }
            .apply {
                gravity = Gravity.BOTTOM or Gravity.LEFT
            }
        // As with the gradient, reassigning makes the view pick up the gravity that was changed in
        // place.
        textView.layoutParams = textView.layoutParams
        return textView
    }

    class ViewHolder(
        val container: FrameLayout,
        val squareBox: SquareBoxView,
        val textView: ProximaTextView
    ) : RecyclerView.ViewHolder(container)

    interface Listener {
        fun onFeatureCardClick(id: Int)
    }
}
