/*
 * Turns a demand-list response into DemandBean objects and hands them to the view. Each element of
 * the "transactlist" array is read as a string and mapped with Gson; any exception, whether from
 * JSON or Gson, is printed and nothing is shown.
 */
package com.eldero.android.product.component.home;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.product.appproject.demand.DemandBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DemandListCallback extends HttpCallback<String> {

    final HomePresenter presenter;

    DemandListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Failures are ignored; the demand list keeps whatever it showed last.
     */
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onSuccess(String data) {
        try {
            JSONObject object = new JSONObject(data);

            JSONArray array = object.optJSONArray("transactlist");
            // A missing array shows nothing, but an empty array still reaches the view as an empty
            // list.
            if (array != null) {
                Gson gson = new Gson();
                List<DemandBean> demandList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    DemandBean bean = gson.fromJson(array.optString(i), DemandBean.class);
                    demandList.add(bean);
                }
                if (presenter.getView() != null) {
                    presenter.getView().showDemands(demandList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
