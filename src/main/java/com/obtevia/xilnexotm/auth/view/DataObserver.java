package com.obtevia.xilnexotm.auth.view;

import com.obtevia.xilnexotm.auth.model.UserAccount;

/**
 * Callbacks for one UserAccount, for the start of a sign-in and for failure.
 */
public interface DataObserver {

  void onData(UserAccount userAccount);

  void onSignInStarted();

  void onFailure(Throwable throwable);
}
