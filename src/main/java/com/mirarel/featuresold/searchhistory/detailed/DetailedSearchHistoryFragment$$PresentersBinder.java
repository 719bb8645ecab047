/*
 * Registers the fragment's one presenter with the MVP library. getPresenterFields returns a list
 * with a single PresenterField that describes the "presenter" property as a LOCAL presenter of
 * type DetailedSearchHistoryPresenter, with no tag. The library calls providePresenter to get an
 * instance, which the fragment builds itself, and then calls bind to store it in the fragment's
 * public field.
 */
package com.mirarel.featuresold.searchhistory.detailed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"checkstyle:all", "unchecked"})
public class DetailedSearchHistoryFragment$$PresentersBinder extends PresenterBinder<DetailedSearchHistoryFragment> {

    @Override
    public List<PresenterField<DetailedSearchHistoryFragment>> getPresenterFields() {
        List<PresenterField<DetailedSearchHistoryFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<DetailedSearchHistoryFragment> {

        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, DetailedSearchHistoryPresenter.class);
        }

        @Override
        public void bind(DetailedSearchHistoryFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns a DetailedSearchHistoryPresenter
            // from the fragment's scope.
            target.presenter = (DetailedSearchHistoryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DetailedSearchHistoryFragment target) {
            return target.providePresenter();
        }

    }


}
