/*
 * Binds ShowsItemData into three-text CellViewV2 rows. All row styling is fixed when the holder is
 * created: background, one-line caps on every text and the chevron. On bind, the header goes in
 * the first line, and the subtitle and title are placed in the second and third lines depending on
 * whether the subtitle is blank. setTitleOrComment decides whether the title is shown raw or
 * wrapped in the comment format. Clicks call the item's own onClick rather than a delegate-level
 * listener.
 */
package com.mirarel.featuresold.shows.showsbyid

import android.content.res.Resources
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.decorators.TextDecorator
import com.mirarel.R
import com.mirarel.data.shows.domain.ShowsItemData

class ShowsByIdDelegate : EasyDelegate<Any, ShowsItemData, ShowsByIdDelegate.ShowsByIdViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is ShowsItemData

    override fun onCreateViewHolder(parent: ViewGroup): ShowsByIdViewHolder {
        // The layout style is the same for every row, so the one-line caps are set once here
        // instead of on each bind.
        val v = CellViewV2.make(parent.context, R.style.CellV2ThreeTextUnits_HeadlineBodyBody) {
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.selectable_row_background
            )
            decorateTextFirst {
                setMaxLines(1)
            }
            decorateTextSecond {
                setMaxLines(1)
            }
            decorateTextThird {
                setMaxLines(1)
            }
            setItemRightSecond(
                CellV2Item.IconRes(
                    R.drawable.ic_chevron_right,
                    ColorDesc.iconNormal
                )
            )
        }
        return ShowsByIdViewHolder(v)
    }

    override fun onBindViewHolder(
        item: ShowsItemData,
        holder: ShowsByIdViewHolder,
        payloads: List<Any>
    ) {
        val view = holder.view
        view.decorateTextFirst {
            setText(item.header)
        }
        // With a subtitle, line two shows it and line three shows the title. Without one, the
        // title moves up to line two and line three is disabled. Both branches re-enable line two
        // so a recycled row that had other content still shows it.
        if (!item.subtitle.isNullOrBlank()) {
            view.setTextSecondEnabled(true) {
                setText(item.subtitle)
                setTextAppearance(R.style.Body_Secondary)
            }
            view.setTextThirdEnabled(true) {
                setTitleOrComment(this, item, view.resources)
            }
        } else {
            view.setTextSecondEnabled(true) {
                setTitleOrComment(this, item, view.resources)
            }
            view.setTextThirdEnabled(false)
        }
        view.setOnClickListener {
            // When id is null the click does nothing. eventId is passed along as is.
            item.id?.let { id ->
                item.onClick(id, item.eventId)
            }
        }
    }

    /**
     * The title is wrapped in shared_detail_comment only when it is non-blank and differs from the
     * shows_no_comment string. Otherwise it is set unchanged, so a title equal to the no-comment
     * text, or a blank title, appears raw.
     */
    private fun setTitleOrComment(decorator: TextDecorator, data: ShowsItemData, resources: Resources) {
        val isCommentNotEmpty = !data.title.isNullOrBlank()
        val isCommentDifferent = data.title != resources.getString(R.string.shows_no_comment)
        if (isCommentNotEmpty && isCommentDifferent) {
            decorator.setText(
                resources.getString(
                    R.string.shared_detail_comment,
                    data.title
                )
            )
        } else {
            decorator.setText(data.title)
        }
        // Applied in both branches so the line keeps the secondary style whichever text was set.
        decorator.setTextAppearance(R.style.Body_Secondary)
    }

    class ShowsByIdViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
}
