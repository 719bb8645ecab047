/*
 * Base card for an estate object in a slider: it inflates a fixed layout and holds the text,
 * photo, loader, tag and action views for subclasses. A subclass's setData is expected to call
 * this setData first, which hides the meta text and action button and empties both tag rows, then
 * fill its views and call setPhoto. setPhoto either clears Glide and shows a placeholder, or loads
 * through a target that switches the loader, background and scale type as a load starts, succeeds
 * or fails. A tap on the action button flips its selected state before the stored listener runs.
 */
package com.veltario.coreandroid.card.`object`.slider

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.core.models.data.estate.ObjectImage
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.veltario.coreandroid.R
import com.veltario.coreandroid.card.`object`.CardObjectTagSetter
import com.veltario.coreandroid.card.`object`.CardObjectTagSetter.CardObjectTag
import com.veltario.coreandroid.toPhotoItem
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.text.ProximaTextView

abstract class SliderCardObjectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    protected val priceView: ProximaTextView
    protected val metaView: ProximaTextView
    protected val descriptionText: ProximaTextView
    protected val geoText: ProximaTextView

    protected val photoView: ImageView
    protected val loaderView: LoaderView

    protected val actionButton: ImageView
    protected val topLeftTagsContainer: LinearLayout
    protected val bottomLeftTagsContainer: LinearLayout

    protected val photoCloudingView: View

    /**
     * Kept in step with the tag containers: setData clears each list together with removeAllViews,
     * so a reused card starts with no tags.
     */
    protected val topLeftCardTags: MutableList<CardObjectTag> = mutableListOf()
    protected val bottomLeftCardTags: MutableList<CardObjectTag> = mutableListOf()

    private val actionDecorator: ImageDecorator

    protected val tagSetter: CardObjectTagSetter

    /**
     * Nullable: a tap before setOnActionClickListener still toggles selection but notifies no one.
     */
    private var onActionButtonListener: (() -> Unit)? = null

    private var onCardClickListener: () -> Unit = {}

    init {
        inflate(context, R.layout.view_slider_card_object, this)
        priceView = findViewById(R.id.sliderObjectViewPriceText)
        metaView = findViewById(R.id.sliderObjectViewMetaText)
        descriptionText = findViewById(R.id.sliderObjectViewDescriptionText)
        geoText = findViewById(R.id.sliderObjectViewGeoText)

        photoView = findViewById(R.id.sliderObjectViewPhotosView)

        loaderView = findViewById(R.id.sliderObjectViewLoader)

        actionButton = findViewById(R.id.sliderObjectViewActionButton)
        topLeftTagsContainer = findViewById(R.id.sliderObjectViewTopLeftTagsContainer)
        bottomLeftTagsContainer = findViewById(R.id.sliderObjectViewBottomLeftTagsContainer)

        photoCloudingView = findViewById(R.id.photoCloudingView)

        actionDecorator = DefaultImageDecorator(actionButton)

        tagSetter = CardObjectTagSetter(
            context,
            topLeftTagsContainer,
            bottomLeftTagsContainer
        )

        // The whole card forwards taps to onCardClickListener, which starts as a lambda that does
        // nothing.
        setOnClickListener { onCardClickListener() }
        actionButton.setOnClickListener { onActionButtonClick() }


    }

    private fun setPlaceholderImage() {
        // The placeholder is stretched with FIT_XY; clearImage sets FIT_CENTER again when the next
        // load starts.
        photoView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.bg_placeholder_logo))
        photoView.scaleType = ImageView.ScaleType.FIT_XY
    }

    fun setActionSelected(isSelected: Boolean) {
        actionButton.isSelected = isSelected
    }

    fun setOnActionClickListener(listener: () -> Unit) {
        onActionButtonListener = listener
    }

    /**
     * Hands the caller the decorator built once in init, so every call styles the same
     * actionButton.
     */
    fun decorateActionButton(decorator: (ImageDecorator) -> Unit) {
        decorator(actionDecorator)
    }

    /**
     * Resets per-object state for a reused card. The action button stays hidden unless a subclass
     * shows it again. A subclass that skips super keeps the previous object's tags in both
     * containers.
     */
    open fun setData(objectPreview: EstateObjectMiniPreview) {
        metaView.setGone()
        topLeftTagsContainer.removeAllViews()
        topLeftCardTags.clear()

        bottomLeftTagsContainer.removeAllViews()
        bottomLeftCardTags.clear()

        actionButton.setGone()
    }

    protected fun setPhoto(photo: ObjectImage?) {
        // Clearing the request first stops an earlier load that is still running from replacing
        // the placeholder later.
        if (photo == null) {
            VeltarioGlide.with(context).clear(photoView)
            setPlaceholderImage()
            return
        }

        val photoItem = photo.toPhotoItem()
        // clearOnDetach lets Glide clear this request when photoView leaves the window.
        val target = object : DrawableImageViewTarget(photoView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                // Null drops any placeholder from the options; the loading background and
                // loaderView are shown instead.
                super.onLoadStarted(null)
                clearImage()
                photoView.background = photoItem.getLoadingBackground(context)
                loaderView.setVisible()
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                photoView.background = photoItem.getLoadedBackground(context)
                loaderView.setGone()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // No error drawable is shown; the branded placeholder replaces it once the loader
                // is hidden.
                super.onLoadFailed(null)
                loaderView.setGone()
                setPlaceholderImage()
            }
        }.clearOnDetach()

        VeltarioGlide.with(context)
            .load(photoItem.url)
            .apply(photoItem.type.getOptions())
            .into(target)
    }

    private fun onActionButtonClick() {
        // Selection flips before the listener runs, so the listener sees the new value: a button
        // that was unselected is already selected when it is called.
        val isActionEnabled = !this.actionButton.isSelected
        actionButton.isSelected = isActionEnabled
        onActionButtonListener?.invoke()
    }

    /**
     * Runs at load start so the last photo and the placeholder's FIT_XY scaling don't stay visible
     * while the new image loads.
     */
    private fun clearImage() {
        photoView.setImageDrawable(null)
        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
