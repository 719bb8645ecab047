/*
 * Base presenter that subscribes RxJava sources for its subclasses and adds each resulting
 * Disposable to one CompositeDisposable, so onDestroy cancels all of them at once. Every subscribe
 * path sends errors through errorSubscription, which reports them to analytics and then calls the
 * caller's onError. The plain forms subscribe with no scheduler change. The Async forms default to
 * io for work and main for callbacks, and the Main form keeps all three schedulers on main. The
 * one-lambda overloads and the source-first overloads all forward to these, and result listeners
 * are registered under this presenter and unregistered on destroy.
 */
package com.veltario.basemvp

import com.talmetec.AnalyticsInteractor
import com.talmetec.errorevent.SubscriptionAnalyticEvent
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.resultlisteners.ResultRegistrar
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Subclasses supply schedulers and call the protected bind helpers; the view type V is passed
 * straight to MvpPresenter.
 */
abstract class RxMvpPresenter<V : MvpView> : MvpPresenter<V>() {

    /**
     * Holds every subscription made through bind; after onDestroy disposes it, it stays disposed
     * for the rest of this presenter's life.
     */
    private val disposes = CompositeDisposable()

    /**
     * Read only inside default arguments, which Kotlin evaluates on each call, so it must be ready
     * before the first Async or Main call rather than at construction.
     */
    protected abstract val schedulers: SchedulersProvider

    /**
     * No scheduler is applied, so the source decides the thread; for a synchronous Single,
     * onSuccess or onError runs before this call returns and before the disposable is added.
     */
    protected fun <T> Single<T>.bindSubscription(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = onErrorStub
    ): Boolean {

        // Calling subscribe starts the work at once; bind only tracks it, so a false result from
        // bind does not undo side effects already begun.
        val disposable = this.subscribe(
            { onSuccess(it) },
            {
                errorSubscription(it, onError)
            }
        )
        // Returns the result of CompositeDisposable.add: true normally, false after onDestroy, in
        // which case RxJava disposes the new subscription straight away.
        return bind(disposable)
    }

    /**
     * onComplete also has a default here, so both callbacks may be omitted and errors are still
     * reported through errorSubscription.
     */
    protected fun Completable.bindSubscription(
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub
    ): Boolean {

        val disposable = this.subscribe(
            { onComplete() },
            {
                errorSubscription(it, onError)
            }
        )
        return bind(disposable)
    }

    /**
     * onSubscribe is handed to subscribe itself and receives the upstream Disposable before any
     * item arrives.
     */
    protected fun <T> Observable<T>.bindSubscription(
        onNext: (T) -> Unit,
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub
    ): Boolean {

        val disposable = this.subscribe(
            { onNext(it) },
            {
                errorSubscription(it, onError)
            },
            { onComplete() },
            { onSubscribe(it) }
        )
        return bind(disposable)
    }

    /**
     * The defaults subscribe on io and deliver callbacks on main, and unsubscribeOn io means that
     * disposing, for example from onDestroy, runs the upstream cancellation on io.
     */
    protected fun <T> Single<T>.bindSubscriptionAsync(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub,
        subscribeOn: Scheduler = schedulers.io(),
        observeOn: Scheduler = schedulers.main(),
        unsubscribeOn: Scheduler = schedulers.io()
    ): Boolean {

        // doOnSubscribe sits below subscribeOn, so onSubscribe runs on the calling thread during
        // the subscribe call rather than on the io thread.
        val disposable = this
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .unsubscribeOn(unsubscribeOn)
            .doOnSubscribe { onSubscribe(it) }
            .subscribe(
                { onSuccess(it) },
                { errorSubscription(it, onError) }
            )
        return bind(disposable)
    }

    /**
     * Subscription, delivery and disposal all default to main, so the source's own work also runs
     * on main unless it switches threads itself.
     */
    protected fun <T> Single<T>.bindSubscriptionMain(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub,
        subscribeOn: Scheduler = schedulers.main(),
        observeOn: Scheduler = schedulers.main(),
        unsubscribeOn: Scheduler = schedulers.main()
    ): Boolean {

        val disposable = this
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .unsubscribeOn(unsubscribeOn)
            .doOnSubscribe { onSubscribe(it) }
            .subscribe({ onSuccess(it) }, { errorSubscription(it, onError) })
        return bind(disposable)
    }

    /**
     * Completable counterpart of the Single Async form, with the same defaults and operator order.
     */
    protected fun Completable.bindSubscriptionAsync(
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub,
        subscribeOn: Scheduler = schedulers.io(),
        observeOn: Scheduler = schedulers.main(),
        unsubscribeOn: Scheduler = schedulers.io()
    ): Boolean {

        val disposable = this
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .unsubscribeOn(unsubscribeOn)
            .doOnSubscribe { onSubscribe(it) }
            .subscribe(
                { onComplete() },
                { errorSubscription(it, onError) }
            )
        return bind(disposable)
    }

    /**
     * Unlike the Single and Completable Async forms, onSubscribe is passed as the fourth subscribe
     * argument instead of through doOnSubscribe.
     */
    protected fun <T> Observable<T>.bindSubscriptionAsync(
        onNext: (T) -> Unit,
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub,
        subscribeOn: Scheduler = schedulers.io(),
        observeOn: Scheduler = schedulers.main(),
        unsubscribeOn: Scheduler = schedulers.io()
    ): Boolean {

        val disposable = this
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .unsubscribeOn(unsubscribeOn)
            .subscribe(
                { onNext(it) },
                { errorSubscription(it, onError) },
                { onComplete() },
                { onSubscribe(it) }
            )
        return bind(disposable)
    }

    /**
     * A Maybe ends in exactly one of onSuccess with a value, onComplete with no value, or onError;
     * this form has no onSubscribe hook.
     */
    protected fun <T> Maybe<T>.bindSubscriptionAsync(
        onSuccess: (T) -> Unit,
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub,
        subscribeOn: Scheduler = schedulers.io(),
        observeOn: Scheduler = schedulers.main(),
        unsubscribeOn: Scheduler = schedulers.io()
    ): Boolean {

        val disposable = this
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .unsubscribeOn(unsubscribeOn)
            .subscribe(
                { onSuccess(it) },
                { errorSubscription(it, onError) },
                { onComplete() }
            )
        return bind(disposable)
    }

    /**
     * The same subscriptions for a call with one trailing lambda, which is the success callback.
     */
    protected fun <T> Single<T>.bindSubscription(onSuccess: (T) -> Unit): Boolean =
        bindSubscription(onSuccess, onErrorStub)

    /**
     * A trailing lambda fills the last parameter, so without this overload a call such as
     * completable.bindSubscription { } would bind the lambda to onError and leave onComplete as
     * the stub.
     */
    protected fun Completable.bindSubscription(onComplete: () -> Unit): Boolean =
        bindSubscription(onComplete, onErrorStub)

    /**
     * Passes onCompleteStub positionally, so with two arguments the call resolves to the full
     * four-callback form and not back to this overload.
     */
    protected fun <T> Observable<T>.bindSubscription(onNext: (T) -> Unit): Boolean =
        bindSubscription(onNext, onCompleteStub)

    protected fun <T> Single<T>.bindSubscriptionAsync(onSuccess: (T) -> Unit): Boolean =
        bindSubscriptionAsync(onSuccess, onErrorStub)

    protected fun <T> Single<T>.bindSubscriptionMain(onSuccess: (T) -> Unit): Boolean =
        bindSubscriptionMain(onSuccess, onErrorStub)

    protected fun Completable.bindSubscriptionAsync(onComplete: () -> Unit): Boolean =
        bindSubscriptionAsync(onComplete, onErrorStub)

    protected fun <T> Observable<T>.bindSubscriptionAsync(onNext: (T) -> Unit): Boolean =
        bindSubscriptionAsync(onNext, onCompleteStub)

    /**
     * Only onComplete is given explicitly; onError and the three schedulers take the full form's
     * defaults.
     */
    protected fun <T> Maybe<T>.bindSubscriptionAsync(onSuccess: (T) -> Unit): Boolean =
        bindSubscriptionAsync(onSuccess, onCompleteStub)

    /**
     * The same subscriptions with the source as the first argument.
     */
    @JvmName("bindSubscriptionOfSingle")
    protected fun <T> bindSubscription(
        single: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = onErrorStub
    ): Boolean = single.bindSubscription(onSuccess, onError)

    /**
     * Each source-first helper carries its own JvmName because it would otherwise compile to the
     * same JVM signature as the extension with the same receiver and lambdas, and the two would
     * clash.
     */
    @JvmName("bindSubscriptionOfSingleOnly")
    protected fun <T> bindSubscription(single: Single<T>, onSuccess: (T) -> Unit): Boolean =
        single.bindSubscription(onSuccess, onErrorStub)

    /**
     * Both callbacks have defaults, so a Completable can be bound by passing only the source.
     */
    @JvmName("bindSubscriptionOfCompletable")
    protected fun bindSubscription(
        completable: Completable,
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub
    ): Boolean = completable.bindSubscription(onComplete, onError)

    @JvmName("bindSubscriptionOfCompletableOnly")
    protected fun bindSubscription(completable: Completable, onComplete: () -> Unit): Boolean =
        completable.bindSubscription(onComplete, onErrorStub)

    /**
     * Forwards every callback positionally, so the parameter order here must match the extension
     * form's order.
     */
    @JvmName("bindSubscriptionOfObservable")
    protected fun <T> bindSubscription(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub
    ): Boolean = observable.bindSubscription(onNext, onComplete, onError, onSubscribe)

    @JvmName("bindSubscriptionOfObservableOnly")
    protected fun <T> bindSubscription(observable: Observable<T>, onNext: (T) -> Unit): Boolean =
        observable.bindSubscription(onNext, onCompleteStub)

    /**
     * Exposes no scheduler parameters, so calls through this form always get the extension's io,
     * main and io defaults.
     */
    @JvmName("bindSubscriptionAsyncOfSingle")
    protected fun <T> bindSubscriptionAsync(
        single: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub
    ): Boolean = single.bindSubscriptionAsync(onSuccess, onError, onSubscribe)

    @JvmName("bindSubscriptionAsyncOfSingleOnly")
    protected fun <T> bindSubscriptionAsync(single: Single<T>, onSuccess: (T) -> Unit): Boolean =
        single.bindSubscriptionAsync(onSuccess, onErrorStub)

    /**
     * Likewise exposes no schedulers, so all three stay on main.
     */
    @JvmName("bindSubscriptionMainOfSingle")
    protected fun <T> bindSubscriptionMain(
        single: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub
    ): Boolean = single.bindSubscriptionMain(onSuccess, onError, onSubscribe)

    @JvmName("bindSubscriptionMainOfSingleOnly")
    protected fun <T> bindSubscriptionMain(single: Single<T>, onSuccess: (T) -> Unit): Boolean =
        single.bindSubscriptionMain(onSuccess, onErrorStub)

    @JvmName("bindSubscriptionAsyncOfCompletable")
    protected fun bindSubscriptionAsync(
        completable: Completable,
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub
    ): Boolean = completable.bindSubscriptionAsync(onComplete, onError, onSubscribe)

    @JvmName("bindSubscriptionAsyncOfCompletableOnly")
    protected fun bindSubscriptionAsync(completable: Completable, onComplete: () -> Unit): Boolean =
        completable.bindSubscriptionAsync(onComplete, onErrorStub)

    @JvmName("bindSubscriptionAsyncOfObservable")
    protected fun <T> bindSubscriptionAsync(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub,
        onSubscribe: (Disposable) -> Unit = onSubscribeStub
    ): Boolean = observable.bindSubscriptionAsync(onNext, onComplete, onError, onSubscribe)

    @JvmName("bindSubscriptionAsyncOfObservableOnly")
    protected fun <T> bindSubscriptionAsync(observable: Observable<T>, onNext: (T) -> Unit): Boolean =
        observable.bindSubscriptionAsync(onNext, onCompleteStub)

    /**
     * Forwards to the Maybe Async form; the io, main and io scheduler defaults cannot be
     * overridden from here.
     */
    @JvmName("bindSubscriptionAsyncOfMaybe")
    protected fun <T> bindSubscriptionAsync(
        maybe: Maybe<T>,
        onSuccess: (T) -> Unit,
        onComplete: () -> Unit = onCompleteStub,
        onError: (Throwable) -> Unit = onErrorStub
    ): Boolean = maybe.bindSubscriptionAsync(onSuccess, onComplete, onError)

    @JvmName("bindSubscriptionAsyncOfMaybeOnly")
    protected fun <T> bindSubscriptionAsync(maybe: Maybe<T>, onSuccess: (T) -> Unit): Boolean =
        maybe.bindSubscriptionAsync(onSuccess, onCompleteStub)

    /**
     * Registers the listener under this presenter instance; onDestroy passes the same instance to
     * unregisterResults.
     */
    protected fun registerResult(resultListener: ResultListener) {
        ResultRegistrar.registerResult(this, resultListener)
    }

    /**
     * Looks the code up by the listener alone, without passing this presenter.
     */
    protected fun getResultCodeByListener(resultListener: ResultListener): Int =
        ResultRegistrar.getResultCodeByListener(resultListener)

    /**
     * The only place where subscriptions enter the composite; each bindSubscription form returns
     * this result unchanged.
     */
    private fun bind(disposable: Disposable): Boolean {
        return disposes.add(disposable)
    }

    /**
     * All subscribe helpers route errors here, so every error is reported with the same analytics
     * event before the caller's onError runs, even when onError is the default stub.
     */
    private fun errorSubscription(error: Throwable, onError: (Throwable) -> Unit) {
        AnalyticsInteractor.reportError(
            SubscriptionAnalyticEvent.ANY_ERROR_BIND_SUBSCRIPTION,
            error
        )
        onError(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every bound subscription still running; after this, any later bind call returns
        // false and its subscription is disposed immediately.
        disposes.dispose()
        // Removes the listeners registered through registerResult for this presenter instance.
        ResultRegistrar.unregisterResults(this)
    }
}
