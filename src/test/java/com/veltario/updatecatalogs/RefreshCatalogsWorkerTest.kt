package com.veltario.updatecatalogs

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.mirarel.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The daily catalogue refresh: the program's start schedules it with WorkManager, and the worker that WorkManager
 * creates from the scheduled class resolves its interactor from the application scope and ends in success.
 * x86 only (ObjectBox's native library).
 */
@RunWith(RobolectricTestRunner::class)
class RefreshCatalogsWorkerTest {

    @After
    fun finish() = AppStart.finish()

    @Test
    fun theStartSchedulesTheDailyRefreshAndItsWorkerSucceeds() {
        AppStart.start()
        val context = RuntimeEnvironment.getApplication()
        var scheduled: WorkInfo? = null
        AppStart.waitUntil(what = "the scheduled refresh") {
            scheduled = WorkManager.getInstance(context).getWorkInfosForUniqueWork("REFRESH_CURRENCY_JOB").get().singleOrNull()
            scheduled != null
        }
        assertEquals(WorkInfo.State.ENQUEUED, scheduled!!.state)
        val workerClass = scheduled!!.tags.single { it.endsWith("Worker") }
        // What WorkManager's WorkerWrapper does when the work is due: the worker from its factory, then startWork
        val workManager = WorkManagerImpl.getInstance(context)
        val tasks = workManager.workTaskExecutor
        val params = WorkerParameters(
            scheduled!!.id, Data.EMPTY, scheduled!!.tags, WorkerParameters.RuntimeExtras(), 0, 0, workManager.configuration.executor,
            tasks, workManager.configuration.workerFactory, WorkProgressUpdater(workManager.workDatabase, tasks),
            WorkForegroundUpdater(workManager.workDatabase, workManager.processor, tasks)
        )
        val worker = workManager.configuration.workerFactory.createWorkerWithDefaultFallback(context, workerClass, params)!!
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(60, TimeUnit.SECONDS))
    }

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
