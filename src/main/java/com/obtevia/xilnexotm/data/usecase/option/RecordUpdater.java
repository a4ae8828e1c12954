package com.obtevia.xilnexotm.data.usecase.option;

import com.obtevia.xilnexotm.data.repository.OutletRepository;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.report.UserSetting;

import e.a.l;

  public class RecordUpdater
  {
    private final OutletRepository repository;

    public RecordUpdater(OutletRepository repository)
      {
        this.repository=repository;
      }

    /**
     * Only the username and the option key reach the repository; no other user or option fields
     * are sent.
     */
    public l<Option> update(UserSetting userSetting)
      {
        return repository.updateOption(userSetting.getUser().getUsername(),
        userSetting.getOption().getKey());
      }
  }
