package com.obtevia.xilnexotm.data.usecase.dashboard;

import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepository;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;

import e.a.l;

  public class ItemLoader
  {
    private final DashboardInstanceRepository repository;

    public ItemLoader(DashboardInstanceRepository repository)
      {
        this.repository=repository;
      }

    /**
     * Loads the single item stored under this tag; the repository result is returned as is.
     */
    public l<NamedItem> load(Tagged tagged)
      {
        return repository.loadItem(tagged);
      }
  }
