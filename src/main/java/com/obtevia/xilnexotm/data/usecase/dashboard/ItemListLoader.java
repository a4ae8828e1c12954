/*
 * Lists the named dashboard instances for one tag by passing the tag straight to the repository
 * and returning its Single unchanged, so any error it carries reaches the caller as is.
 */
package com.obtevia.xilnexotm.data.usecase.dashboard;

import com.obtevia.xilnexotm.domain.repository.DashboardInstanceRepository;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;

import io.reactivex.Single;

import java.util.List;

  public class ItemListLoader
  {
    private final DashboardInstanceRepository repository;

    public ItemListLoader(DashboardInstanceRepository repository)
      {
        this.repository=repository;
      }

    public Single<List<NamedItem>> loadAll(Tagged tagged)
      {
        return repository.listInstances(tagged);
      }
  }
