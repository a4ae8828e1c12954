package com.obtevia.xilnexotm.data.usecase.dashboard;

import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepository;
import com.obtevia.xilnexotm.core.item.ItemPair;

  /**
   * Thin use case over the dashboard repository that saves one item; it adds no logic of its own.
   */
  public class ItemSaver
  {
    private final DashboardInstanceRepository repository;

    public ItemSaver(DashboardInstanceRepository repository)
      {
        this.repository=repository;
      }

    /**
     * Splits the pair into its tag and item and returns the repository's saveItem result
     * unchanged.
     */
    public e.a.b_2 save(ItemPair itemPair)
      {
        return repository.saveItem(itemPair.getTagged(), itemPair.getItem());
      }
  }
