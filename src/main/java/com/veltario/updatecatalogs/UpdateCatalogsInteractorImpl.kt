/*
 * Delegates initial loading, checking and progress to UpdateCatalogsRepository, and adds a network
 * refresh plus scheduling of the daily refresh job. A timestamp in KeyValueStorage links the two.
 * refreshCatalogsInCache writes it after a successful load, and scheduleRefreshCatalogsJob reads
 * it to decide whether an already enqueued periodic job is kept or replaced. Scheduling reports
 * that decision and its random delays to analytics before enqueuing.
 */
package com.veltario.updatecatalogs

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.date.betweenDays
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.empty
import com.veltario.basecatalogs.update.UpdateCatalogsRepository
import com.veltario.localization.LanguageInteractor
import com.dratatix.KeyValueStorage

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.random.Random

class UpdateCatalogsInteractorImpl(
    private val updateCatalogsRepository: UpdateCatalogsRepository,
    private val languageInteractor: LanguageInteractor,
    private val keyValueStorage: KeyValueStorage,
    private val schedulers: SchedulersProvider,
    private val context: Context
) : UpdateCatalogsInteractor {

    override fun scheduleRefreshCatalogsJob(worker: Class<RefreshCatalogsWorker>) {
        // Null when no refresh has ever completed, which forces REPLACE below.
        val lastUpdateDate = keyValueStorage.getLong(LAST_CATALOGS_UPDATE_DATE)?.let { Date(it) }
        // Keep the scheduled job only if catalogs were updated within the last week
        val existingWorkPolicy = if (lastUpdateDate != null && lastUpdateDate.betweenDays(Date().time) <= 7L) {
            // A betweenDays result of 3 keeps the existing job; 8, or no stored date, replaces it.
            ExistingPeriodicWorkPolicy.KEEP
        } else {
            ExistingPeriodicWorkPolicy.REPLACE
        }
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // Seeded with the current time, so separate scheduling calls draw different delays.
        val random = Random(Date().time)
        // nextLong excludes its upper bound: the initial delay is 2 to 29 minutes and the retry
        // backoff is 30 to 89 minutes.
        val initDelay = random.nextLong(2, 30)
        val retryDelay = random.nextLong(30, 90)
        // Used only for the analytics payload. get() blocks the calling thread until WorkManager
        // answers, and any failure falls back to String.empty().
        val currentJobs = try {
            WorkManager.getInstance(context).getWorkInfosForUniqueWork(REFRESH_CURRENCY_JOB)
                .get()
                .joinToString { it.toString() }
        } catch (ignore: Throwable) {
            String.empty()
        }
        // With no stored date, last_update holds the text null, because Kotlin's toString on a
        // null receiver returns that.
        val params = mapOf(
            "init_delay" to initDelay,
            "retry_delay" to retryDelay,
            "currentJobs" to currentJobs,
            "last_update" to lastUpdateDate.toString()
        )
        if (existingWorkPolicy == ExistingPeriodicWorkPolicy.KEEP) {
            AnalyticsInteractor.sendEvent(RefreshCatalogsWorker.DailyUpdateAnalyticsEvent.DAILY_UPDATE_SCHEDULE_KEEP, params)
        } else {
            AnalyticsInteractor.sendEvent(RefreshCatalogsWorker.DailyUpdateAnalyticsEvent.DAILY_UPDATE_SCHEDULE_REPLACED, params)
        }

        // Runs once a day and only with a connected network. After a Result.retry, WorkManager
        // waits retryDelay minutes, growing linearly with each attempt.
        val request = PeriodicWorkRequest.Builder(worker, 1, TimeUnit.DAYS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, retryDelay, TimeUnit.MINUTES)
            .setInitialDelay(initDelay, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        // A fixed unique name ties this to the status query above; the policy decides whether an
        // already pending job under that name survives.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(REFRESH_CURRENCY_JOB, existingWorkPolicy, request)
    }

    /**
     * observeOn placed before andThen makes loadFromNetwork get subscribed on the io scheduler.
     * This is because andThen subscribes it on the thread where upstream completion is delivered.
     */
    override fun refreshCatalogsInCache(): Completable =
        Completable.complete()
            .observeOn(schedulers.io())
            .andThen(updateCatalogsRepository.loadFromNetwork())
            .doOnComplete {
                // Runs only after the network load succeeds. The timestamp written next is what
                // scheduleRefreshCatalogsJob compares against.
                languageInteractor.updateCatalogsLanguage()
                keyValueStorage.putLong(LAST_CATALOGS_UPDATE_DATE, Date().time)
            }

    override fun loadInitialCatalogs(): Completable =
        updateCatalogsRepository.loadInitialCatalog()

    override fun checkAndUpdateIfNeed(): Completable =
        updateCatalogsRepository.checkCatalogsAndUpdateIfNeed()

    override fun updateCatalogProgress(): Observable<Int> =
        updateCatalogsRepository.updateCatalogProgress()

    companion object {
        // Storage key for the time of the last successful refresh, in epoch milliseconds.
        private const val LAST_CATALOGS_UPDATE_DATE = "LAST_CATALOGS_UPDATE_DATE"
        // Unique work name shared by the status query and the enqueue call.
        private const val REFRESH_CURRENCY_JOB = "REFRESH_CURRENCY_JOB"
    }
}
