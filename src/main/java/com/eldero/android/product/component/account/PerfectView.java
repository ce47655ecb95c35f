/*
 * Receives the loaded FrPerfectBean and the save-finished signal, with errors arriving through
 * BaseView's showError.
 */
package com.eldero.android.product.component.account;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.user.model.FrPerfectBean;

public interface PerfectView extends BaseView {

  void onPerfectSuccess(FrPerfectBean infos);

  void onPerfectFinish();
}
