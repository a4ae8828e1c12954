package com.obtevia.xilnexotm.data.usecase.dashboard;

import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepository;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;

import e.a.l;

import java.util.List;

  public class ItemListLoader
  {
    private final DashboardInstanceRepository repository;

    public ItemListLoader(DashboardInstanceRepository repository)
      {
        this.repository=repository;
      }

    /**
     * Returns all items stored under the tag, as one list emitted by the repository.
     */
    public l<List<NamedItem>> loadAll(Tagged e)
      {
        return repository.loadItems(e);
      }
  }
