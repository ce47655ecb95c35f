/*
 * Maps a policy-list response into PolicyBean objects and passes them to the view's showPolicies.
 * The array is read from "policyList" inside a "params" object, and each element is read as a
 * string and parsed with Gson.
 */
package com.eldero.android.product.component.home;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.product.appproject.policy.PolicyBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PolicyListCallback extends HttpCallback<String> {

    final HomePresenter presenter;

    PolicyListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Errors are ignored; the notice section keeps its current data.
     */
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onSuccess(String data) {
        try {
            JSONObject object = new JSONObject(data);
            JSONObject params = object.optJSONObject("params");
            // A missing params object, a missing array or an empty array leaves the view
            // untouched, so showPolicies never receives an empty list from here.
            if (params == null) {
                return;
            }
            JSONArray array = params.optJSONArray("policyList");
            if (array != null && array.length() > 0) {
                Gson gson = new Gson();
                List<PolicyBean> policies = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    PolicyBean policyBean = gson.fromJson(array.optString(i), PolicyBean.class);
                    policies.add(policyBean);
                }
                if (presenter.getView() != null) {
                    presenter.getView().showPolicies(policies);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
