/*
 * Tells Moxy which presenter field ActualCostFragment has and how to fill it. getPresenterFields
 * returns one PresenterField. That field creates its presenter through the fragment's own
 * providePresenter, then writes the result into the fragment's presenter property through bind.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.actualcost;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ActualCostFragment$$PresentersBinder extends PresenterBinder<com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment> {
  public class presenterBinder extends PresenterField<com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment> {
    public presenterBinder() {
      // Registers the field named presenter as LOCAL, with no tag, holding an ActualCostPresenter.
      super("presenter", PresenterType.LOCAL, null, com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostPresenter.class);
    }

    @Override
    public void bind(com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment target,
        MvpPresenter presenter) {
      // Stores the presenter in the fragment's lateinit property; the cast expects an
      // ActualCostPresenter, the type the fragment's providePresenter returns.
      target.presenter = (com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment delegated) {
      return delegated.providePresenter();
    }
  }

  @Override
  public List<PresenterField<com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment>> getPresenterFields(
      ) {
    ArrayList<PresenterField<com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment>> presenters =
        new ArrayList<PresenterField<com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment>>();

    // Exactly one field is listed, matching the single @InjectPresenter property in the fragment.
    presenters.add(new presenterBinder());
    return presenters;
  }
}
