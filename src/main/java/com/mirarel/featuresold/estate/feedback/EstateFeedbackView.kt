/*
 * Lists the calls EstateFeedbackPresenter makes to draw its three feedback steps, hide the
 * keyboard and flag a missing comment.
 */
package com.mirarel.featuresold.estate.feedback

import com.arellomobile.mvp.MvpView
import com.core.models.data.estate.feedback.EstateProblemUi

interface EstateFeedbackView : MvpView {
    /**
     * The presenter passes isNext = true when a step is reached going forward and false when the
     * user returns to it with back.
     */
    fun showFirstStage(elements: List<EstateFeedbackElement>, isNext: Boolean)
    fun showSecondStage(elements: List<EstateFeedbackElement>, isNext: Boolean)
    fun showThirdStage(problem: EstateProblemUi)
    fun hideKeyboard()
    fun showCommentError()
}
