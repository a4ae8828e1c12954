package com.obtevia.xilnexotm.data.usecase.entry;

import com.obtevia.xilnexotm.domain.repository.EntryStore;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.UserOption;

import io.reactivex.Single;

  public class EntryLoader
  {
    private final EntryStore repository;

    public EntryLoader(EntryStore repository)
      {
        this.repository=repository;
      }

    /**
     * Looks up one labelled entry for this user and option pair in the server entry store.
     */
    public Single<LabeledOption> load(UserOption userOption)
      {
        return repository.loadRemotePermission(userOption.getUser(), userOption.getOption());
      }
  }
