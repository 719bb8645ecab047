// Stand-in for WorkManager's RxJava 2 module (androidx.work:work-rxjava2): a ListenableWorker whose
// work is the Single from createWork(), subscribed on a background thread; stopping the work disposes it.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Completes the future straight from createWork's Single on the background scheduler, unlike
 * WorkManager, which also observes results on its task executor.
 */
public abstract class RxWorker extends ListenableWorker {
    private Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            disposable = createWork()
                    .subscribeOn(getBackgroundScheduler())
                    .subscribe(completer::set, completer::setException);
            return "RxWorker " + getClass().getName();
        });
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Disposable current = disposable;
        if (current != null) current.dispose();
    }
}
