/*
 * Shows a bottom sheet with a QR code of the profile link, or an empty card when there is no link,
 * and reports which of the two actions the user took. initData builds the card element on the io
 * scheduler and swaps it into the sheet's adapter on the main thread. The positive button and the
 * link click both send an analytics event and broadcast a result. onDestroy cancels a build still
 * pending. The haveLink flag, read once from the arguments, picks the button label, the card
 * content, the event and the broadcast value.
 */
package com.veltario.coreandroid.sheets.businesscard

import android.os.Bundle
import androidmads.library.qrgenearator.QRGEncoder
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.coreandroid.R
import com.veltario.coreandroid.profile.ProfileAnalyticsEvent
import com.veltario.coreandroid.recycler.screensconstructor.delegate.BusinessCardSheetDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.BusinessCardSheetElement
import com.veltario.coreandroid.sheets.base.BaseBottomSheetFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BottomSheetBusinessCardDialogFragment : BaseBottomSheetFragment(),
    BusinessCardSheetDelegate.Listener {

    /**
     * Read from the fragment arguments under the key newInstance writes, so the fragment must be
     * created through newInstance.
     */
    private val params: SheetBusinessCardParams by arg("BOTTOM_SHEET_BUSINESS_CARD_PARAMS")
    /**
     * Hands this fragment to the base sheet as the card element's listener, which is how
     * onClickLink below gets called.
     */
    override val businessCardListener: BusinessCardSheetDelegate.Listener = this
    /**
     * True only for a link that is neither null nor empty; lazy, so it is read once the arguments
     * exist, and every branch below uses the same value.
     */
    private val haveLink: Boolean by lazy { params.item.link.isNotNullOrEmpty() }
    private var disposable: Disposable? = null

    override fun initData() {
        params.item.let {
            setTitle(R.string.shared_business_card)
            setPositiveButtonVisibility(true)
            setPositiveButtonText(if (haveLink) R.string.shared_share else R.string.shared_create)
            // With no link, a card with a null bitmap is shown instead of a QR code; the
            // subscription is kept so onDestroy can cancel it.
            disposable = Single
                .fromCallable { if (haveLink) getBitmapItem(it.link) else BusinessCardSheetElement(null) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item -> baseBottomSheetAdapter.replaceItems(listOf(item)) }
        }
    }

    override fun onPositiveButtonClick() {
        params.item.let {
            val event =
                if (haveLink)
                    ProfileAnalyticsEvent.PROFILE_LINK_CARD_SHARE
                else
                    ProfileAnalyticsEvent.PROFILE_LINK_CARD_CREATE
            AnalyticsInteractor.sendEvent(event)
            // Broadcasts true when there was no link (create) and false when there was one
            // (share), so listeners tell the two actions apart by the value.
            ResultBroadcasters.sendResult(19102023, !haveLink)
        }
        super.onPositiveButtonClick()
    }

    override fun onClickLink() {
        AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_LINK_CARD_ETAGIPRO)
        // Reuses the positive button path, so a link tap sends its own event plus the share or
        // create event and the same broadcast.
        onPositiveButtonClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a QR build still running from delivering its item to the adapter of a
        // destroyed fragment.
        disposable?.dispose()
    }

    private fun getBitmapItem(link: String?): BusinessCardSheetElement {
        // The QR bitmap is sized by the illustration_small_size dimension.
        val bitmap = QRGEncoder(
            link,
            null,
            "TEXT_TYPE",
            getDimen(R.dimen.illustration_small_size)
        ).getBitmap(0)
        return BusinessCardSheetElement(bitmap)
    }

    companion object {
        /**
         * Stores params under the same key the params delegate reads.
         */
        fun newInstance(params: SheetBusinessCardParams) = BottomSheetBusinessCardDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("BOTTOM_SHEET_BUSINESS_CARD_PARAMS", params)
            }
        }
    }
}
