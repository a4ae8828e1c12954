/*
 * Looks up one outlet option by reducing a user setting to the user's username and the option's
 * key, then returning the repository's Single unchanged.
 */
package com.obtevia.xilnexotm.data.usecase.option;

import com.obtevia.xilnexotm.domain.repository.OutletRepository;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.report.UserSetting;

import io.reactivex.Single;

  public class OutletFinder
  {
    private final OutletRepository repository;

    public OutletFinder(OutletRepository repository)
      {
        this.repository=repository;
      }

    public Single<Option> findOutlet(UserSetting userSetting)
      {
        // A null user or option throws here, before any Single is built.
        return repository.getOutlet(userSetting.getUser().getUsername(),
        userSetting.getOption().getKey());
      }
  }
