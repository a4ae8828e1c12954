package com.obtevia.xilnexotm.data.usecase.option;

import com.obtevia.xilnexotm.domain.repository.OutletRepository;
import com.obtevia.xilnexotm.model.report.UserOptions;

  public class OutletListSaver
  {
    private final OutletRepository repository;

    public OutletListSaver(OutletRepository repository)
      {
        this.repository=repository;
      }

    /**
     * Stores all the given options for this user, in place of those stored before, in one
     * repository call rather than one call per option.
     */
    public io.reactivex.Completable saveAll(UserOptions userOptions)
      {
        return repository.saveOutlets(userOptions.getUser(), userOptions.getOptions());
      }
  }
