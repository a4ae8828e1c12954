package com.obtevia.xilnexotm.auth.view;

import com.obtevia.xilnexotm.auth.model.UserAccount;

/**
 * Callbacks for one UserAccount, for finishing and for failure.
 */
public interface DataObserver {

  void onData(UserAccount userAccount);

  void onFinished();

  void onFailure(Throwable throwable);
}
