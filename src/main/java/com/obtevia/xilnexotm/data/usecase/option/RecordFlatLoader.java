package com.obtevia.xilnexotm.data.usecase.option;

import com.obtevia.xilnexotm.domain.repository.EntryStore;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

  public class RecordFlatLoader
  {
    private final EntryStore repository;

    public RecordFlatLoader(EntryStore repository)
      {
        this.repository=repository;
      }

    public Single<List<Option>> queryFlat(UserAccount userAccount)
      {
        // Options come only from the server entry store. The function below passes each loaded list
        // on as it is, with no filtering or reordering.
        return repository.listOutletsForSession(userAccount)
        .flatMap(new Function<List<Option>, SingleSource<? extends List<Option>>>() {
          @Override
          public SingleSource<? extends List<Option>> apply(List<Option> serverOptions)
            {
              return Single.just(serverOptions);
            }
        });
      }
  }
