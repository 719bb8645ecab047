/*
 * Enumerates the states a detailed shows screen can render: loading, failure, empty search, two
 * no-results cases with an optional qualifier, and a filled list with its banner and a diff flag.
 */
package com.mirarel.featuresold.shows.detailedshows

import androidx.annotation.StringRes
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.veltario.uikit.banner.ApplicationBanner

sealed class DetailedShowsState {

    object Progress : DetailedShowsState()

    class Error(
        val error: Throwable
    ) : DetailedShowsState()

    object NoResultSearch : DetailedShowsState()

    class NotFoundShowsByObjects(
        val qualifier: ShowsQualifier?
    ) : DetailedShowsState()

    class NotFoundShowsByCustomers(
        @StringRes val placeholderTextRes: Int,
        val qualifier: ShowsQualifier?
    ) : DetailedShowsState()

    /**
     * A data class so the selection mapper can copy it with a replaced list; data holds items of
     * mixed types.
     */
    data class ShowsData(
        val data: List<Any>,
        val qualifier: ShowsQualifier?,
        val banner: ApplicationBanner,
        val withDiff: Boolean
    ) : DetailedShowsState()

}
