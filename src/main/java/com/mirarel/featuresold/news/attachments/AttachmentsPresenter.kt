/*
 * Loads one news item's attachments for the view and closes the dialog on back.
 */
package com.mirarel.featuresold.news.attachments

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.mirarel.business.news.NewsInteractor
import com.mirarel.featuresold.news.di.NewsId

class AttachmentsPresenter(
    override val schedulers: SchedulersProvider,
    @NewsId newsId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val newsInteractor: NewsInteractor,
) : RxMvpPresenter<AttachmentsView>() {

    private val id: Long = newsId.value

    /**
     * Loading starts when the presenter is built, before any view attaches; the view state keeps
     * the result for views that attach later.
     */
    init {
        newsInteractor.getById(id)
            .map { AttachmentsListState.Content(it.attachments) }
            .bindSubscriptionAsync(viewState::render)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }
}
