/*
 * Reads the stored user through UserLoginApi and pushes it to the attached MineView; a null result
 * is shown as an anonymous user.
 */
package com.eldero.android.product.component.mine;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class MinePresenter extends BasePresenter<MineView, FragmentEvent> implements MineContract {
    private UserLoginApi userModel = new UserLoginApi();

    /**
     * Synchronous: the read and the display happen within this one call.
     */
    public void refreshUserInfo() {
        UserInfoBean userInfo = userModel.getUserInfo();
        getView().showUserInfo(userInfo);
    }

}
