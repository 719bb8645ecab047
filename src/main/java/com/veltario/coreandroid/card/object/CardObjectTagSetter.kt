/*
 * Keeps a caller-owned list of tags, sorted by position, in step with two LinearLayouts, one for
 * top-left tags and one for bottom-left tags. setCardTag chooses between adding and removing.
 * Adding replaces any tag at the same position, inserts the tag in sorted order and adds a TagView
 * at the same index. Removing drops both the tag and the view at its index. Child indices in each
 * container are therefore expected to match indices in the list passed in.
 */
package com.veltario.coreandroid.card.`object`

import android.content.Context
import android.widget.LinearLayout
import com.veltario.coreandroid.R
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.tag.TagView

class CardObjectTagSetter(
    private val context: Context,
    private val topLeftTagsContainer: LinearLayout,
    private val bottomLeftTagsContainer: LinearLayout
) {

    /**
     * Acts only when the requested visibility differs from current membership; showing a tag
     * already present or hiding one that is absent does nothing.
     */
    fun setCardTag(listTags: MutableList<CardObjectTag>, tag: CardObjectTag, visibility: Boolean) {
        if (listTags.contains(tag) && !visibility) {
            removeCardTag(listTags, tag)
        } else if (!listTags.contains(tag) && visibility) {
            addCardTag(listTags, tag)
        }
    }

    private fun addCardTag(listTags: MutableList<CardObjectTag>, tag: CardObjectTag) {
        // A position holds at most one tag, so an existing tag with the same position is removed
        // here and its view is replaced below.
        val replaceIndex = listTags.indexOfFirst { it.position == tag.position }
        val needReplace = replaceIndex > -1
        if (needReplace) {
            listTags.removeAt(replaceIndex)
        }
        // Inserts before the first tag with a greater position, or at the end if there is none.
        // For example, with positions [1, 3], a new tag at 2 gets index 1 and the list becomes [1,
        // 2, 3].
        val insertPosition = listTags
            .indexOfFirst { tag.position < it.position }
            .takeIf { pos -> pos > -1 }
            ?: listTags.size

        listTags.add(insertPosition, tag)

        // A tag that implements neither TopLeftTags nor BottomLeftTags stays in the list but gets
        // no view.
        when (tag) {
            is TopLeftTags ->
                addTagView(topLeftTagsContainer, makeView(tag), insertPosition, needReplace)

            is BottomLeftTags ->
                addTagView(bottomLeftTagsContainer, makeView(tag), insertPosition, needReplace)
        }
    }

    private fun addTagView(linearLayout: LinearLayout, tag: TagView, position: Int, needReplace: Boolean) {
        // In a sorted list, the replaced tag sat at the same index the new tag now takes, so
        // removing the view at position drops the old view. For example, replacing position 3 in
        // [1, 3, 5] removes index 1 and inserts at index 1.
        if (needReplace) {
            linearLayout.removeViewAt(position)
        }

        linearLayout.addView(tag, position)
        tag.applyMargins(
            startM = R.dimen.spacing_l,
            endM = R.dimen.spacing_m
        )
    }

    private fun removeCardTag(listTags: MutableList<CardObjectTag>, tag: CardObjectTag) {
        // The index is read before the tag is removed, so the container drops the view in the same
        // slot.
        val index = listTags.indexOf(tag)
        when (tag) {
            is TopLeftTags -> {
                listTags.remove(tag)
                topLeftTagsContainer.removeViewAt(index)
            }
            is BottomLeftTags -> {
                listTags.remove(tag)
                bottomLeftTagsContainer.removeViewAt(index)
            }
        }
    }

    /**
     * The overload is picked at compile time from the smart-cast type in the when branches of
     * addCardTag.
     */
    private fun makeView(topLeft: TopLeftTags): TagView = TagView.make(context, topLeft.styleRes)
    private fun makeView(bottomLeft: BottomLeftTags): TagView = TagView.make(context, bottomLeft.styleRes)

    interface CardObjectTag {
        val position: Int
        val styleRes: Int
    }

    // Верхние левые теги
    interface TopLeftTags : CardObjectTag

    // Нижние левые теги
    interface BottomLeftTags : CardObjectTag
}
