package com.obtevia.xilnexotm.data.usecase.option;

import com.obtevia.xilnexotm.domain.repository.OutletRepository;
import com.obtevia.xilnexotm.model.report.UserOptions;

  public class RecordDeleter
  {
    private final OutletRepository repository;

    public RecordDeleter(OutletRepository repository)
      {
        this.repository=repository;
      }

    /**
     * Removes all the given options for this user in one repository call rather than one call per
     * option.
     */
    public io.reactivex.Completable delete(UserOptions userOptions)
      {
        return repository.saveOutlets(userOptions.getUser(), userOptions.getOptions());
      }
  }
