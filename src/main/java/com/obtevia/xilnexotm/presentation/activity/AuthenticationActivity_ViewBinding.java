/*
 * Binds the six views of AuthenticationActivity by looking each one up in source by id and
 * assigning it to the matching field of target. Each lookup names the field in its message, which
 * is reported when a view is missing or of the wrong type. The back-button field reads the
 * vBackToHomeButton id.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    target.vLoginContainer = Utils.findRequiredViewAsType(source, R.id.vLoginContainer, "field 'vLoginContainer'", LinearLayout.class);
    target.vAccountUsername = Utils.findRequiredViewAsType(source, R.id.vAccountUsername, "field 'vAccountUsername'", EditText.class);
    target.vAccountPassword = Utils.findRequiredViewAsType(source, R.id.vAccountPassword, "field 'vAccountPassword'", EditText.class);
    target.vLoginButton = Utils.findRequiredViewAsType(source, R.id.vLoginButton, "field 'vLoginButton'", Button.class);
    target.vLoadingIcon = Utils.findRequiredViewAsType(source, R.id.vLoadingIcon, "field 'vLoadingIcon'", ContentLoadingProgressBar.class);
    target.vBackToHome = Utils.findRequiredViewAsType(source, R.id.vBackToHomeButton, "field 'vBackToHome'", Button.class);
  }

  /**
   * Does nothing, so the target's view fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}
