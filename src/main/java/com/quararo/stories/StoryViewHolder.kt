/*
 * Wraps a StoryView so binding code gets it typed, with no casts.
 */
package com.quararo.stories

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.stories.StoryView

class StoryViewHolder(val view: StoryView) : RecyclerView.ViewHolder(view)
