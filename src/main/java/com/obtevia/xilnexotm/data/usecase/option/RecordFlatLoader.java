package com.obtevia.xilnexotm.data.usecase.option;

import com.obtevia.xilnexotm.data.repository.EntryStore;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;

import e.a.l;
import e.a.p;

import java.util.List;

  public class RecordFlatLoader
  {
    private final EntryStore repository;

    public RecordFlatLoader(EntryStore repository)
      {
        this.repository=repository;
      }

    public l<List<Option>> queryFlat(UserAccount userAccount)
      {
        // Options come only from the local entry store. The function below passes each loaded list
        // on as it is, with no filtering or reordering.
        return repository.loadLocalOptions(userAccount)
        .f(new e.a.t.d_2<List<Option>, p<? extends List<Option>>>() {
          @Override
          public p<? extends List<Option>> a(List<Option> localOptions)
            {
              return l.g(localOptions);
            }
        });
      }
  }
