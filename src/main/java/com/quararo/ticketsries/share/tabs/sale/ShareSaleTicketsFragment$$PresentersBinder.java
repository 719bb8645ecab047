/*
 * Maps the sale-tickets fragment's single presenter slot for the MVP library. It registers one
 * local entry, tagged "presenter", for TicketsListPresenter. Its instance comes from the
 * fragment's own providePresenter and is then written into the fragment's presenter field.
 */
package com.quararo.ticketsries.share.tabs.sale;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.quararo.ticketsries.list.TicketsListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShareSaleTicketsFragment$$PresentersBinder extends PresenterBinder<ShareSaleTicketsFragment> {

    @Override
    public List<PresenterField<ShareSaleTicketsFragment>> getPresenterFields() {
        // Capacity 1 matches the one field registered below.
        List<PresenterField<ShareSaleTicketsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<ShareSaleTicketsFragment> {

        public presenterBinder() {
            super(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    TicketsListPresenter.class);
        }

        @Override
        public void bind(ShareSaleTicketsFragment target, MvpPresenter presenter) {
            // The cast holds because the fragment's providePresenter returns a
            // TicketsListPresenter.
            target.presenter = (TicketsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ShareSaleTicketsFragment target) {
            return target.providePresenter();
        }
    }
}
