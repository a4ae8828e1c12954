/*
 * Fetches one named dashboard instance for a tag by passing the tag straight to the repository and
 * returning its Single unchanged, with no caching or transformation here.
 */
package com.obtevia.xilnexotm.data.usecase.dashboard;

import com.obtevia.xilnexotm.domain.repository.DashboardInstanceRepository;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;

import io.reactivex.Single;

  public class ItemLoader
  {
    private final DashboardInstanceRepository repository;

    public ItemLoader(DashboardInstanceRepository repository)
      {
        this.repository=repository;
      }

    public Single<NamedItem> load(Tagged tagged)
      {
        return repository.getInstance(tagged);
      }
  }
