/*
 * Gives SnackBarV2Interactor the ids of the navigation and content views, R.id.navigation and
 * R.id.content, and passes the ActivityCommandExecutor straight to the base class.
 */
package com.mirarel.business.snackbar

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.R

class SnackBarInteractorImpl(activityCommandExecutor: ActivityCommandExecutor) : SnackBarV2Interactor(activityCommandExecutor) {

    private val navigationId = R.id.navigation

    private val contentId = R.id.content

    override fun getNavigationId(): Int = navigationId


    override fun getContentId(): Int = contentId
}
