/*
 * Opens a single story as a dialog, passing only its id to the stories module's fragment.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.veltario.client.smartnavigation.DialogScreen
import com.quararo.stories.story.StoryFragment

class StoryScreen(private val storyId: Long) : DialogScreen() {

    override fun create(): DialogFragment {
        return StoryFragment.newInstance(storyId = storyId)
    }
}
