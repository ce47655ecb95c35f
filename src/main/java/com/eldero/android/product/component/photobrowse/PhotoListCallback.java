/*
 * Turns the album response into what showPhotos needs. Gson parses the JSON into a PhotoEntity,
 * and the URL list is built from its pics in the same order, which lets the activity index pics by
 * pager position. On failure it disables the action buttons and shows the message.
 */
package com.eldero.android.product.component.photobrowse;

import com.google.gson.Gson;
import com.eldero.android.complat.http.callback.HttpCallback;

import java.util.ArrayList;

class PhotoListCallback extends HttpCallback<String> {

    final PhotoBrowsePresenter presenter;

    PhotoListCallback(PhotoBrowsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(int code, String message) {
        if (presenter.getView() != null) {
            presenter.getView().showEmptyView();
            presenter.getView().toastMessage(message);
        }
    }

    @Override
    public void onSuccess(String model) {
        Gson gson = new Gson();
        PhotoEntity entity = gson.fromJson(model,PhotoEntity.class);
        ArrayList<String> urls = new ArrayList<>();
        for(PhotoEntity.PhotoItem item : entity.getPics()){
            urls.add(item.getUrl());
        }
        if (presenter.getView() != null) {
            presenter.getView().showPhotos(entity,urls);
        }
    }
}
