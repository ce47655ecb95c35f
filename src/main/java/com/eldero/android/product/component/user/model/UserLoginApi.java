/*
 * Builds two login-related requests and reads, saves and clears the locally stored UserInfoBean.
 * Both request builders encrypt the password with CryptoUtils under a fixed key before adding it
 * as a parameter; the stored user is reached through AppManager's user-info DAO.
 */
package com.eldero.android.product.component.user.model;

import android.annotation.SuppressLint;

import sdk.common.base.config.UserSession;

import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.request.JsonRequest;
import com.eldero.android.product.common.AppManager;
import com.eldero.android.product.utils.CryptoUtils;

public class UserLoginApi {




    @SuppressLint("HardwareIds")
    public JsonRequest buildLoginRequest(String loginName,String password) {
        String ciphertext = "";
        String key = "CHANGE_ME_16BYTE";
        // If encryption throws, the stack trace is printed and ciphertext stays "", so the request
        // is still returned carrying an empty password parameter.
        try {
            ciphertext = CryptoUtils.encrypt(password,key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonRequest request = HttpUtils.createRequest("http://gov-portal.example/jmportal/interfaces/jisloginsecuritys.do");
        request.addParam("loginname", loginName);
        request.addParam("password", ciphertext);
        request.addParam("usertype", "1");
        return request;
    }

    public JsonRequest buildCorporateUserRequest(String loginName,String password) {
        String ciphertext = "";
        String key = "CHANGE_ME_16BYTE";
        try {
            ciphertext = CryptoUtils.encrypt(password,key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonRequest request = HttpUtils.createRequest("http://gov-portal.example/jmportal/interface/getCorporateUser.do");
        request.addParam("longname", loginName);
        request.addParam("password", ciphertext);
        return request;
    }




    public UserInfoBean getUserInfo() {
        return AppManager.getInstance().getUserInfoDao().query().unique();
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        AppManager.getInstance().getUserInfoDao().save(userInfo);
    }

    public void clearUserInfo() {
        // The in-memory session is cleared first, then every stored UserInfoBean row is deleted,
        // so nothing saved earlier remains in the DAO.
        UserSession.clear();
        AppManager.getInstance().getUserInfoDao().deleteAll();
    }


}
