/*
 * Parses the server's collect query response into LightAppInfo objects and passes them to the
 * presenter's CollectResultView, or sends HTTP and JSON failures to its showError.
 */
package com.eldero.android.product.component.collect.presenter;

import com.eldero.android.complat.http.callback.HttpCallback;
import com.eldero.android.product.component.lightapp.LightAppInfo;
import com.eldero.android.product.component.lightapp.LightAppParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HttpCallback for the collect query, returns List&lt;LightAppInfo&gt;.
 */
class CollectQueryCallback extends HttpCallback<String> {
    final CollectQueryPresenter presenter;

    CollectQueryCallback(CollectQueryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int statusCode, String errorMessage) {
        if (presenter.getView() != null) {
            presenter.getView().showError(errorMessage);
        }
    }

    @Override
    public void onSuccess(String result) {
        // Malformed JSON is told to the view as an error.
        try {
            List<LightAppInfo> resources = new ArrayList<>();
            JSONObject obj = new JSONObject(result);
            JSONArray array = obj.optJSONArray("resources");
            // A missing "resources" array ends the loop at once, so the view still gets
            // onResourcesLoaded with an empty list.
            for (int i = 0; array != null && i < array.length(); i++) {
                LightAppInfo info = LightAppParser.parseLightApp(array.optJSONObject(i));
                // Every parsed item gets the app key "f", the same value CollectRepository uses as
                // the collect category.
                info.setAppKey("f");
                resources.add(info);
            }
            obj.optString("result", "false");
            if (presenter.getView() != null) {
                presenter.getView().onResourcesLoaded(resources);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reuses the HTTP error path with status -1, so the view sees the JSON exception
            // message through showError.
            onError(-1, e.getMessage());
        }
    }
}
