/*
 * Turns a sorting choice into a display label: each constant holds a main string resource and an
 * optional secondary one, and getValue resolves both through a Context, joins them and tints the
 * secondary part. The enum holds no other state, so a constant yields the same label for a given
 * locale and theme.
 */
package com.veltario.filter.space.business

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.R

enum class SearchSortingTitle(
        private val mainTextRes: Int,
        private val secondaryTextRes: Int?
) {

    DATE_RISING(
            mainTextRes = R.string.shared_by_date_rising,
            secondaryTextRes = null
    ),
    /**
     * Shares its main string with DATE_UPDATE_DESC below; only the missing secondary string tells
     * the two labels apart.
     */
    DATE_UPDATE(
            mainTextRes = R.string.shared_by_date_update,
            secondaryTextRes = null
    ),
    DATE_UPDATE_DESC(
            mainTextRes = R.string.shared_by_date_update,
            secondaryTextRes = R.string.shared_first_new_desc
    ),
    DATE_CREATE_DESC(
            mainTextRes = R.string.shared_by_date_create,
            secondaryTextRes = R.string.shared_first_new_desc
    ),
    DATE_DEAL_DESC(
            mainTextRes = R.string.shared_by_date_deal,
            secondaryTextRes = R.string.shared_first_new_desc
    ),
    /**
     * The price and square pairs reuse one main string and differ only in the secondary string, so
     * their ascending and descending labels share the same first part.
     */
    PRICE_ASC(
            mainTextRes = R.string.shared_for_by_price,
            secondaryTextRes = R.string.shared_first_price_asc
    ),
    PRICE_DESC(
            mainTextRes = R.string.shared_for_by_price,
            secondaryTextRes = R.string.shared_first_price_desc
    ),
    PRICE_PER_METER_ASC(
            mainTextRes = R.string.shared_price_per_meter,
            secondaryTextRes = R.string.shared_first_price_asc
    ),
    PRICE_PER_METER_DESC(
            mainTextRes = R.string.shared_price_per_meter,
            secondaryTextRes = R.string.shared_first_price_desc
    ),
    SQUARE_ASC(
            mainTextRes = R.string.shared_for_by_square,
            secondaryTextRes = R.string.shared_first_square_asc
    ),
    SQUARE_DESC(
            mainTextRes = R.string.shared_for_by_square,
            secondaryTextRes = R.string.shared_first_square_desc
    ),
    SQUARE_HOUSE_ASC(
            mainTextRes = R.string.shared_by_square_house,
            secondaryTextRes = R.string.shared_first_square_asc
    ),
    SQUARE_HOUSE_DESC(
            mainTextRes = R.string.shared_by_square_house,
            secondaryTextRes = R.string.shared_first_square_desc
    ),
    SQUARE_LAND_ASC(
            mainTextRes = R.string.shared_by_square_land,
            secondaryTextRes = R.string.shared_first_square_asc
    ),
    SQUARE_LAND_DESC(
            mainTextRes = R.string.shared_by_square_land,
            secondaryTextRes = R.string.shared_first_square_desc
    );

    fun getValue(context: Context): CharSequence {
        val main = context.getString(mainTextRes)
        // A null secondaryTextRes skips the lookup, so listOfNotNull drops it and the label is the
        // main string alone.
        val secondary = secondaryTextRes?.let { context.getString(secondaryTextRes) }
        val text = listOfNotNull(main, secondary).joinToString(", ")

        // The secondary part is shown in the secondary text color
        return SpannableString(text).apply {
            // The span starts at main.length, so the ", " separator is tinted too: a main of 8
            // chars and a secondary of 11 give text length 21 and a span from 8 to 21; with no
            // secondary, start equals end and nothing is tinted.
            setSpan(
                    ForegroundColorSpan(ColorDesc.textSecondary.create(context)),
                    main.length,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
}
