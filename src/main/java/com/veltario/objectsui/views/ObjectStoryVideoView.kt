/*
 * Plays a sequence of object video stories in one view and switches between them in list order.
 * `configure` must run before `start`: it links the stories by neighbour ids, stores the listener
 * and wires the playback and button callbacks. `start` loads one story and fills the header when
 * its first frame renders. Completion or `next`/`previous` look up the linked neighbour and
 * restart playback, or report to the listener that the sequence ran out. `currentStory` and
 * `storiesList` are the shared state that these navigation calls read.
 */
package com.veltario.objectsui.views

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.annotation.Px
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.objectstories.ObjectStoryUi
import com.veltario.objectsui.R
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.applyMarginsByValue
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.loader.LoaderView
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlin.math.ceil

/**
 * All reactions to playback and buttons go outward through `Listener`; the view never closes or
 * pages itself.
 */
class ObjectStoryVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loader: LoaderView
    private val videoView: VideoView
    private val videoProgress: LinearProgressIndicator
    private val topGradient: View
    private val buttonsContainer: LinearLayout
    private val moreImage: ImageView
    private val pauseImage: ImageView
    private val exitImage: ImageView
    private val infoView: CellViewV2

    /**
     * Set only by `start`; stays null until the first story is started, which makes `next` and
     * `previous` report an end.
     */
    private var currentStory: ObjectStoryUi? = null
    /**
     * Holds copies from `getLinkedStoriesList`, not the caller's objects, so its neighbour ids
     * always follow the order given to `configure`.
     */
    private var storiesList = emptyList<ObjectStoryUi>()
    private var videoListener: Listener? = null

    init {
        View.inflate(context, R.layout.view_object_story_video, this)

        loader = findViewById(R.id.objectStoryVideoLoader)
        videoView = findViewById(R.id.objectStoryVideoView)
        videoProgress = findViewById(R.id.objectStoryVideoProgress)
        topGradient = findViewById(R.id.objectStoryVideoTopGradient)
        buttonsContainer = findViewById(R.id.objectStoryVideoButtonsContainer)
        moreImage = findViewById(R.id.objectStoryVideoMoreImage)
        pauseImage = findViewById(R.id.objectStoryVideoPauseImage)
        exitImage = findViewById(R.id.objectStoryVideoExitImage)
        infoView = findViewById(R.id.objectStoryVideoInfo)

    }

    /**
     * Calling this again replaces the list, the listener and every click handler.
     */
    fun configure(
        stories: List<ObjectStoryUi>,
        @Px heightStatusBar: Int,
        listener: Listener
    ) {
        storiesList = getLinkedStoriesList(stories)
        videoListener = listener
        // Finishing a video advances automatically, so the last story ends the sequence through
        // `next`.
        videoView.setOnCompletionListener { next() }
        // Returning true marks the error as handled, so the completion callback does not also fire
        // and advance.
        videoView.setOnErrorListener { _, what, extra ->
            listener.onError()
            true
        }

        // Gradient height is the status bar plus item_height_86 plus spacing_m, while the progress
        // bar and buttons only get the status bar plus spacing_m as top margin.
        val topMargination =
            heightStatusBar + resources.getDimensionPixelSize(R.dimen.item_height_86) + resources.getDimensionPixelSize(
                R.dimen.spacing_m
            )
        val verticalMargination =
            heightStatusBar + resources.getDimensionPixelSize(R.dimen.spacing_m)
        topGradient.layoutParams.height = topMargination
        videoProgress.applyMarginsByValue(top = verticalMargination)
        buttonsContainer.applyMarginsByValue(top = verticalMargination)

        moreImage.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentClickTime = SystemClock.elapsedRealtime()
                val elapsedTime = currentClickTime - mLastClickTime
                // Taps within 2000 ms of the last accepted tap are dropped. The initial 0 lets the
                // first tap through once uptime exceeds 2000 ms.
                if (elapsedTime < 2000) return
                mLastClickTime = currentClickTime
                ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_MENU.sendToAnalytic()
                videoListener?.onMoreClick()
            }
        })

        // Toggles on the live player state, not on a stored flag, so pauses made by touch are also
        // resumed here.
        pauseImage.setOnClickListener {
            if (videoView.isPlaying) {
                ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_PAUSE.sendToAnalytic()
                videoListener?.onPause()
                pause()
            } else {
                videoListener?.onPlay()
                play()
            }
        }

        exitImage.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentClickTime = SystemClock.elapsedRealtime()
                val elapsedTime = currentClickTime - mLastClickTime
                if (elapsedTime < 2000) return
                mLastClickTime = currentClickTime
                ObjectStoriesAnalyticEvent.STORIES_OBJECT_VIEW_CLOSE.sendToAnalytic()
                videoListener?.onExitClick()
            }
        })
    }

    /**
     * The loader shown by `next`/`previous` stays up until the info callback below hides it.
     */
    fun start(story: ObjectStoryUi) {
        currentStory = story
        val videoUri = Uri.parse(story.videoLink)
        videoView.setVideoURI(videoUri)
        videoView.start()
        // Re-registered for each story so the lambda captures that story's data for the header.
        videoView.setOnInfoListener { _, what, _ ->
            when(what) {
                // Only the first rendered frame resets progress and starts the listener's progress
                // rendering, so buffering time is not counted.
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    videoProgress.progress = 0
                    videoListener?.startProgressRendering()
                    loader.setGone()
                    // The menu button is shown only for the viewer's own stories.
                    moreImage.setVisible(story.isMyStory)
                    infoView.apply {
                        decorateTextFirst { setText(story.userFio) }
                        decorateTextSecond { setText(story.objectType) }
                        decorateItemImageBox(itemPlace = CellV2ItemPlace.LEFT) {
                            loadAvatar(AvatarParams.x40(story.userAvatar, fio = story.userFio))
                        }
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * `onStoryChange` fires before the lookup, even when no next story exists and `onStoryEnded`
     * follows.
     */
    fun next() {
        loader.setVisible()
        currentStory?.let { current ->
            videoListener?.onStoryChange()
            // Matches by id, so if ids repeat, the first story with that id wins.
            val nextStory = storiesList.firstOrNull { it.id == current.nextStoryId }
            if (nextStory != null) {
                start(nextStory)
            } else {
                videoListener?.onStoryEnded()
            }
        } ?: videoListener?.onStoryEnded()
    }

    /**
     * Mirrors `next`, but an exhausted start reports `onPreviousStoriesEnded` instead.
     */
    fun previous() {
        loader.setVisible()
        currentStory?.let { current ->
            videoListener?.onStoryChange()
            val prevStory = storiesList.firstOrNull { it.id == current.previousStoryId }
            if (prevStory != null) {
                start(prevStory)
            } else {
                videoListener?.onPreviousStoriesEnded()
            }
        } ?: videoListener?.onPreviousStoriesEnded()
    }

    /**
     * A touch-and-hold pause hides the whole button row, while a button pause only swaps the icon
     * to play; `play` undoes either with the same flag.
     */
    fun pause(isOnTouchScreen: Boolean = false) {
        if (isOnTouchScreen) {
            buttonsContainer.setGone()
        } else {
            pauseImage.setImageResource(R.drawable.ic_play_circle_filled)
        }
        videoView.pause()
    }

    fun play(isOnTouchScreen: Boolean = false) {
        if (isOnTouchScreen) {
            buttonsContainer.setVisible()
        } else {
            pauseImage.setImageResource(R.drawable.ic_pause_circle_filled)
        }
        videoView.start()
    }

    /**
     * Skipped while the duration is unknown or zero, so it never divides by zero.
     */
    fun updateProgress() {
        if (videoView.duration > 0) {
            // Rounds up. With position 1500 ms and duration 4000 ms, 150000/4000 = 37.5 gives 38
            // percent.
            val percentage = ceil((videoView.currentPosition * 100).toFloat() / videoView.duration).toInt()
            videoProgress.setProgressCompat(percentage, true)
        }
    }

    fun getCurrentStory(): ObjectStoryUi? {
        return currentStory
    }

    interface Listener {
        fun startProgressRendering()
        fun onStoryChange()
        fun onStoryEnded()
        fun onPreviousStoriesEnded()
        fun onMoreClick()
        fun onPause()
        fun onPlay()
        fun onError()
        fun onExitClick()
    }

    /**
     * Builds a doubly linked chain by position: for stories A, B, C it sets A (prev null, next B),
     * B (prev A, next C), C (prev B, next null).
     */
    private fun getLinkedStoriesList(storiesList: List<ObjectStoryUi>): List<ObjectStoryUi> {
        val result = mutableListOf<ObjectStoryUi>()
        var previousStoryId: String? = null
        storiesList.forEachIndexed { index, story ->
            val nextStoryId = if (index < storiesList.size - 1) storiesList[index+1].id else null
            val linkedStory = ObjectStoryUi(
                id = story.id,
                videoLink = story.videoLink,
                userFio = story.userFio,
                objectType = story.objectType,
                userAvatar = story.userAvatar,
                isMyStory = story.isMyStory,
                nextStoryId = nextStoryId,
                previousStoryId = previousStoryId
            )
            // Carried into the next iteration as that story's previous id.
            previousStoryId = linkedStory.id
            result.add(linkedStory)
        }
        return result
    }

    companion object {
    }

}
