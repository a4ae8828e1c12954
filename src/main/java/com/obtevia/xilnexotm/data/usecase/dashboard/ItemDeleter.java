/*
 * Deletes one dashboard instance by passing its tag to the repository and returning the
 * repository's Completable unchanged, with no further work here.
 */
package com.obtevia.xilnexotm.data.usecase.dashboard;

import com.obtevia.xilnexotm.domain.repository.DashboardInstanceRepository;
import com.obtevia.xilnexotm.core.item.Tagged;

  public class ItemDeleter
  {
    private final DashboardInstanceRepository repository;

    public ItemDeleter(DashboardInstanceRepository repository)
      {
        this.repository=repository;
      }

    public io.reactivex.Completable delete(Tagged tagged)
      {
        return repository.deleteInstance(tagged);
      }
  }
