package com.eldero.android.product.component.info;

import android.annotation.SuppressLint;

import com.eldero.android.complat.base.BasePresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息列表 Presenter
 */
public class InfoPresenter extends BasePresenter<ResourceListView, FragmentEvent> implements ResourceMarker {
    private InfoRepository service = new InfoRepository();

    /**
     * 加载信息列表
     * @param resourceId 栏目id
     * @param size 读取信息数
     * @param withIds 是否同时提取图片和标题
     */
    @SuppressLint("CheckResult")
    public void loadInfos(final String resourceId, int size, final boolean withIds) {
        // A null or empty result returns early and leaves the view untouched; a failed read shows
        // the error.
        service.loadEntriesLimit(resourceId, size)
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY)) // 关联生命周期，在销毁的时候取消rxjava的订阅关系
                .subscribe(list -> {
                    if (list == null || list.size() <= 0)
                        return;

                    if (getView() != null) {
                        // With withIds, imgs and titles stay index-aligned with list, one entry
                        // per item.
                        if (withIds) {
                            List<String> imgs = new ArrayList<>();
                            List<String> titles = new ArrayList<>();
                            for (InfoEntry item : list) {
                                String img = item.getImageUrl();
                                // Only the text before the first comma is kept, so "a.jpg,b.jpg"
                                // becomes "a.jpg".
                                if (img.contains(",")) {
                                    img = img.split(",")[0];
                                }
                                imgs.add(img);
                                titles.add(item.getTitleText());
                            }

                            getView().appendListWithIds(list, imgs, titles);
                        } else {
                            getView().showRefreshedList(list);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showError();
                    }
                });
    }

    /**
     * 查询信息列表
     * @param resourceId 栏目id
     * @param topId 最后一条信息的 topid
     * @param orderId 最后一条信息的 orderid
     * @param time 最后一条信息的时间
     * @param pageCode 未使用
     * @param pageSize 单页读取信息数
     */
    public void loadMoreInfos(final String resourceId, String topId, String orderId, String time, int pageCode, int pageSize) {
        // pageCode is not passed on; this request sends a fixed "2" where loadInfoPage sends "1".
        // The response goes through InfoListCallback.
        service.buildInfoListRequest(resourceId, topId, orderId, time, "2", pageSize + "")
                .requestWithLifecycle(getLifecycleProvider(), FragmentEvent.DESTROY, new InfoListCallback(this, resourceId));
    }

    /**
     * 读取信息列表
     * @param resourceId 栏目id
     * @param pageSize 单页读取信息数
     * @param withIds 是否同时提取图片和标题
     */
    public void loadInfoPage(String resourceId, int pageSize, boolean withIds) {
        // Top id, order id and time are empty strings. The withIds flag only reaches
        // ResourceListCallback.
        service.buildInfoListRequest(resourceId, "", "", "", "1", pageSize + "")
                .requestWithLifecycle(getLifecycleProvider(), FragmentEvent.DESTROY, new ResourceListCallback(this, resourceId, withIds));
    }
}
