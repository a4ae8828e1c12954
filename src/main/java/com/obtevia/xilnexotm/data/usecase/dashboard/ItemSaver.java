package com.obtevia.xilnexotm.data.usecase.dashboard;

import com.obtevia.xilnexotm.domain.repository.DashboardInstanceRepository;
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
     * Splits the pair into its tag and item and returns the repository's saveInstance result
     * unchanged.
     */
    public io.reactivex.Completable save(ItemPair itemPair)
      {
        return repository.saveInstance(itemPair.getTagged(), itemPair.getItem());
      }
  }
