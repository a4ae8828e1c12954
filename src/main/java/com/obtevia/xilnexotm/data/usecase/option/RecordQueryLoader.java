package com.obtevia.xilnexotm.data.usecase.option;

import com.obtevia.xilnexotm.domain.repository.OutletRepository;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Single;

import java.util.List;

  public class RecordQueryLoader
  {
    private final OutletRepository repository;

    public RecordQueryLoader(OutletRepository repository)
      {
        this.repository=repository;
      }

    /**
     * Reads the options for this account from the outlet repository rather than the server entry
     * store.
     */
    public Single<List<Option>> query(UserAccount userAccount)
      {
        return repository.listOutlets(userAccount);
      }
  }
