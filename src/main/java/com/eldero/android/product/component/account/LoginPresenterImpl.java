/*
 * Starts two login flows for a LoginView. login sends a corporate-user request answered by
 * LoginDetailCallback, and quickLogin sends a plain login request answered by LoginCallback, each
 * bound to the lifecycle until DESTROY.
 */
package com.eldero.android.product.component.account;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.product.component.user.model.UserLoginApi;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LoginPresenterImpl extends BasePresenter<LoginView, ActivityEvent>
        implements LoginPresenter {

  /**
   * Package-private so both callbacks can call saveUserInfo after success.
   */
  UserLoginApi loginModel = new UserLoginApi();

  public void login(String name, String pwd,String loginType) {
    loginModel.buildCorporateUserRequest(name, pwd)
        .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new LoginDetailCallback(this,loginType));
  }

  public void quickLogin(String name,String pwd,String loginType) {
    loginModel.buildLoginRequest(name,pwd)
            .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new LoginCallback(this,loginType));
  }
}
