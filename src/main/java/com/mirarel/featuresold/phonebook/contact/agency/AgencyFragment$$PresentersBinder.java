/*
 * Tells the MVP library how to fill AgencyFragment's presenter field. getPresenterFields returns a
 * single descriptor: its providePresenter asks the fragment for an instance, and its bind writes
 * that instance back into the fragment.
 */
package com.mirarel.featuresold.phonebook.contact.agency;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class AgencyFragment$$PresentersBinder extends PresenterBinder<AgencyFragment> {
  @Override
  public List<PresenterField<AgencyFragment>> getPresenterFields() {
    List<PresenterField<AgencyFragment>> result = new ArrayList<PresenterField<AgencyFragment>>();
    result.add(new presenterBinder());
    return result;
  }

  public class presenterBinder extends PresenterField<AgencyFragment> {
    public presenterBinder() {
      super("presenter", PresenterType.LOCAL, null, AgencyPresenter.class);
    }

    @Override
    public void bind(AgencyFragment target, MvpPresenter presenter) {
      // The cast holds because providePresenter below returns the fragment's own providePresenter
      // result, which is typed AgencyPresenter.
      target.presenter = (AgencyPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AgencyFragment delegated) {
      return delegated.providePresenter();
    }
  }
}
