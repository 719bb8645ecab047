/*
 * Full-screen story player. configure builds one progress bar per sub-story, keyed by sub-story
 * id, and stores the end callbacks. start then shows a sub-story and runs its bar for 11000. next
 * and previous follow the nextSubStoryId and previousSubStoryId links, and a finished bar calls
 * next. configure must run before start, since start only drives a bar found in the map.
 */
package com.quararo.stories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.core.stuffs.compat.isRies
import com.core.stuffs.resources.DrawableDesc
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioGlide
import com.veltario.models.data.stories.StoryUi
import com.veltario.models.data.stories.SubStoryUi
import com.veltario.uikit.HorizontalProgressWithDurationView
import com.veltario.uikit.MaterialButton
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

class StoriesView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val progressesLayout: LinearLayout
    /**
     * configure removes only the previous story's ids before adding new ones, so a lookup for an
     * id with no bar returns null and the call is skipped.
     */
    private val storyProgressesViews: MutableMap<Long, HorizontalProgressWithDurationView> = mutableMapOf()
    private val readMoreButton: MaterialButton
    private val textContainer: LinearLayout
    private val title: TextView
    private val body: TextView
    private val slideImageView: ImageView

    /**
     * Null until the first start; while null, pause and unPause return null and next and previous
     * go straight to their end callbacks.
     */
    var currentSubStory: SubStoryUi? = null
        private set
    private var subStories: List<SubStoryUi> = emptyList()

    private var onAllSubStoriesEnded: () -> Unit = {}
    private var onPreviousSubStoriesEnded: () -> Unit = {}

    init {
        inflate(context, R.layout.view_stories, this)

        progressesLayout = findViewById<LinearLayout>(R.id.viewStoriesProgressesLayout)!!
        readMoreButton = findViewById<MaterialButton>(R.id.viewStoriesReadMoreButton)!!
        textContainer = findViewById<LinearLayout>(R.id.textContainer)!!
        title = findViewById<TextView>(R.id.viewStoriesTitle)!!
        body = findViewById<TextView>(R.id.viewStoriesBody)!!
        slideImageView = findViewById<ImageView>(R.id.viewStoriesSlideImageView)!!

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
    }

    fun configure(
        story: StoryUi,
        onReadMoreClick: (String?) -> Unit,
        onAllSubStoriesEnded: () -> Unit,
        onPreviousSubStoriesEnded: () -> Unit
    ) {
        // subStories still holds the previous story here, which is how its ids are found for
        // removal.
        progressesLayout.removeAllViews()
        subStories.forEach {
            storyProgressesViews.remove(it.id)
        }
        story.subStories.forEachIndexed { idx, it ->
            val progress = HorizontalProgressWithDurationView(context)
            val marginRight = resources.getDimensionPixelSize(R.dimen.spacing_l)
            // Every bar except the last gets spacing_l right padding, so gaps fall only between
            // bars; 3 sub-stories give 2 gaps.
            if (idx != story.subStories.size - 1) {
                progress.setPadding(0, 0, marginRight, 0)
            }
            progressesLayout.addView(progress)
            // These are set inside the loop, so an empty sub-story list keeps the old callbacks,
            // subStories and read-more listener, though the old bars are gone.
            this.onAllSubStoriesEnded = onAllSubStoriesEnded
            this.onPreviousSubStoriesEnded = onPreviousSubStoriesEnded
            this.subStories = story.subStories

            storyProgressesViews[it.id] = progress
            readMoreButton.setOnClickListener {
                onReadMoreClick(currentSubStory?.readMoreLink)
            }
        }
    }

    fun next() {
        // Fills the current bar, then starts the sub-story whose id equals nextSubStoryId; no
        // current sub-story or no match means the whole story ended.
        val isNextStartedSuccessful = currentSubStory?.let { ss ->
            storyProgressesViews[ss.id]?.end(100)
            subStories.firstOrNull { it.id == ss.nextSubStoryId }?.let {
                start(it)
                true
            }
        } ?: false

        if (!isNextStartedSuccessful) onAllSubStoriesEnded()
    }

    fun previous() {
        val isPreviousStartedSuccessful = currentSubStory?.let { ss ->
            storyProgressesViews[ss.id]?.end(0)
            subStories.firstOrNull { it.id == ss.previousSubStoryId }?.let {
                start(it)
                true
            }
        } ?: false

        if (!isPreviousStartedSuccessful) onPreviousSubStoriesEnded()
    }

    fun start(subStory: SubStoryUi) {
        if (context.isRies()) sendToAnalytic(object : BaseAnalyticEvent {
            override val eventName: String = subStory.eventName
        })

        // Resets this sub-story's bar before it runs again below, so re-entering a sub-story
        // restarts its bar.
        storyProgressesViews[subStory.id]?.end(0)
        currentSubStory = subStory
        addSubStoryBackground(subStory.imageUrl)
        // Template 1 shows only the title, 2 shows both, 3 only the body; any other number keeps
        // the previous sub-story's visibility.
        when (subStory.templateNumber) {
            1 -> applyTemplateOne()
            2 -> applyTemplateTwo()
            3 -> applyTemplateThree()
        }

        // Example: a 96 px status bar and a 240 px item_height_92 give a top padding of 48 + 240 =
        // 288 px.
        var topSectionHeight = StatusBarController.height / 2
        topSectionHeight += resources.getDimensionPixelSize(R.dimen.item_height_92)
        textContainer.setPadding(0, topSectionHeight, 0, 0)
        title.text = subStory.title
        body.text = subStory.body
        readMoreButton.setGone(!subStory.hasReadMoreButton)
        // On completion next runs, so sub-stories chain by themselves until no next id matches.
        storyProgressesViews[subStory.id]?.start(11000) {
            next()
        }
    }

    fun pause(): Unit? = currentSubStory?.let {
        storyProgressesViews[it.id]?.pause()
    }

    fun unPause(): Unit? = currentSubStory?.let {
        storyProgressesViews[it.id]?.unPause()
    }

    fun setProgressesPadding(left: Int, top: Int, right: Int, bottom: Int) {
        progressesLayout.setPadding(left, top, right, bottom)
    }

    override fun onDetachedFromWindow() {
        // Ends every bar, not just the current one, before the view leaves the window.
        storyProgressesViews.values.forEach {
            it.end(100)
        }
        super.onDetachedFromWindow()
    }

    private fun addSubStoryBackground(imageUrl: String) {
        // Shows the loaded bitmap, the placeholder while a load is cleared, and the error drawable
        // on failure.
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                slideImageView.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                slideImageView.setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                slideImageView.setImageDrawable(errorDrawable)
            }
        }
        // onlyRetrieveFromCache stops any network fetch, so an image not already cached fails and
        // gradient_sea_wave is shown.
        VeltarioGlide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .onlyRetrieveFromCache(true)
                    .placeholder(
                        DrawableDesc.Resource(R.drawable.photo_placeholder_background).create(context)
                    )
                    .error(
                        DrawableDesc.Resource(R.drawable.gradient_sea_wave).create(context)
                    )
            )
            .into(target)
    }

    private fun applyTemplateOne() {
        title.setVisible()
        body.setGone()
    }

    private fun applyTemplateTwo() {
        title.setVisible()
        body.setVisible()
    }

    private fun applyTemplateThree() {
        title.setGone()
        body.setVisible()
    }

    companion object
}
