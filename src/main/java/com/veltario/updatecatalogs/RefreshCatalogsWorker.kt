/*
 * Background WorkManager job that refreshes cached catalogs through UpdateCatalogsInteractor and
 * reports start, success and failure to analytics and the log. A failure never errors the Single.
 * Instead it becomes Result.retry, so WorkManager runs the work again after the backoff set when
 * the request was built. The nested enum lists the daily update analytics events, including the
 * keep/replace scheduling events sent by UpdateCatalogsInteractorImpl.
 */
package com.veltario.updatecatalogs

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent

import io.reactivex.Single

import timber.log.Timber

import toothpick.Toothpick

class RefreshCatalogsWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {
    override fun createWork(): Single<Result> {
        // Resolved on every run from the scope named APPLICATION_SCOPE, so that scope needs an
        // UpdateCatalogsInteractor binding before work starts.
        return Toothpick.openScope("APPLICATION_SCOPE").getInstance(UpdateCatalogsInteractor::class.java)
            .refreshCatalogsInCache()
            .toSingleDefault(Result.success())
            .doOnSubscribe {
                AnalyticsInteractor.sendEvent(DailyUpdateAnalyticsEvent.DAILY_UPDATE_STARTED)
                Timber.d("Daily updates started")
            }
            .doOnSuccess {
                AnalyticsInteractor.sendEvent(DailyUpdateAnalyticsEvent.DAILY_UPDATE_SUCCESS)
                Timber.d("Daily updates completed successfully")
            }
            .onErrorReturn {
                AnalyticsInteractor.reportError(DailyUpdateAnalyticsEvent.DAILY_UPDATE_FAILED, it)
                Timber.e(it, "Daily updates failed")
                Result.retry()
            }
    }

    enum class DailyUpdateAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
        DAILY_UPDATE_SCHEDULE_KEEP("daily_update_schedule_keep"),
        DAILY_UPDATE_SCHEDULE_REPLACED("daily_update_schedule_replaced"),
        DAILY_UPDATE_STARTED("daily_update_started"),
        DAILY_UPDATE_SUCCESS("daily_update_success"),
        DAILY_UPDATE_FAILED("daily_update_failed")
    }
}
