package com.quararo.ticketsries.detailedold

import com.veltario.uikit.decorators.NotificationImageDecorator
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.TicketUi

/**
 * The recommendation cell's icon: a warning sign in the recommendation's colour.
 */
internal class RecommendationIconDecorator(
    private val recommendation: TicketUi.TicketRecommendation
) : (NotificationImageDecorator) -> Unit {
  override fun invoke(decorator: NotificationImageDecorator) =
      decorator.setDrawable(R.drawable.ic_warning, recommendation.color)
}
