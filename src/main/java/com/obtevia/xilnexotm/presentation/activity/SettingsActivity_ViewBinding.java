/*
 * Binds each annotated SettingsActivity field to its view in the given root by resource id.
 * Utils.findRequiredViewAsType throws when the id is missing or the view has another type, and its
 * message names the field. A layout without one of these views therefore fails at bind time rather
 * than later.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    target.currencyContainer = Utils.findRequiredViewAsType(source, R.id.vCurrencyContainer, "field 'currencyContainer'", LinearLayout.class);
    target.currencyNote = Utils.findRequiredViewAsType(source, R.id.vCurrencyExample, "field 'currencyNote'", TextView.class);
    target.vNumberFormatter = Utils.findRequiredViewAsType(source, R.id.vNumberFormatterContainer, "field 'vNumberFormatter'", LinearLayout.class);
    target.vBusinessDateFormat = Utils.findRequiredViewAsType(source, R.id.vBusinessDateContainer, "field 'vBusinessDateFormat'", LinearLayout.class);
    target.vWeekDayFormat = Utils.findRequiredViewAsType(source, R.id.vWeekDayFormatterContainer, "field 'vWeekDayFormat'", LinearLayout.class);
    target.vNumberFormatCheckbox = Utils.findRequiredViewAsType(source, R.id.vNumberFormatterCheckBox, "field 'vNumberFormatCheckbox'", CheckBox.class);
    // The checkbox field takes the id vBusinessDateFormat, while the field of that name holds the
    // vBusinessDateContainer row.
    target.vBusinessDateCheckbox = Utils.findRequiredViewAsType(source, R.id.vBusinessDateFormat, "field 'vBusinessDateCheckbox'", CheckBox.class);
    target.vApplicationVersion = Utils.findRequiredViewAsType(source, R.id.vApplicationVersion, "field 'vApplicationVersion'", TextView.class);
    target.vWeekDay = Utils.findRequiredViewAsType(source, R.id.vWeekDay, "field 'vWeekDay'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
