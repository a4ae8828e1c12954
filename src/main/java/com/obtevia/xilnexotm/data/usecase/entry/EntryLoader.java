package com.obtevia.xilnexotm.data.usecase.entry;

import com.obtevia.xilnexotm.data.repository.EntryStore;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.UserOption;

import e.a.l;

  public class EntryLoader
  {
    private final EntryStore repository;

    public EntryLoader(EntryStore repository)
      {
        this.repository=repository;
      }

    /**
     * Looks up one labelled entry for this user and option pair in the local entry store.
     */
    public l<LabeledOption> load(UserOption userOption)
      {
        return repository.loadEntry(userOption.getUser(), userOption.getOption());
      }
  }
