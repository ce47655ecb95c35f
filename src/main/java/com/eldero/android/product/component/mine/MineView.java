/*
 * View side of the mine page: it receives the current user, or null for an anonymous user.
 */
package com.eldero.android.product.component.mine;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.user.model.UserInfoBean;

public interface MineView extends BaseView {
    void showUserInfo(UserInfoBean userinfoBen);
}
