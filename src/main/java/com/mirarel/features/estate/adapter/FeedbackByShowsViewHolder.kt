/*
 * Holds the comment card so the delegate can fill it directly.
 */
package com.mirarel.features.estate.adapter

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cards.comment.CardCommentView

class FeedbackByShowsViewHolder(val view: CardCommentView) : RecyclerView.ViewHolder(view)
