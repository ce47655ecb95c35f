/*
 * Drives the resource component. It starts server refreshes for a channel or a module, whose
 * callbacks rewrite the local table, and it runs local queries whose results reach the view
 * through subscribers. Each request and query is bound to the fragment lifecycle until DESTROY.
 * Version flags are kept in SpHelper under "chancates_" and "cates_" keys; they are read here
 * before each request and written by the callbacks.
 */
package com.eldero.android.product.component.resource;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.request.FormRequest;
import com.eldero.android.complat.utils.SpHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

/**
 * 资源组件 Presenter
 *
 */
public class ResourcePresenter extends BasePresenter<ResourceView, FragmentEvent> implements ResourceMarker {
    private ResourceRepository repository = new ResourceRepository();

    /**
     * 加载资源分类数据
     * @param cateId 分类ID
     * @param parId 父级ID
     */
    public void loadResources(final String cateId, String parId) {
        // Reads rows matching both cateId and parId; the refresh callback passes the category id
        // for both.
        repository.queryResources(cateId, parId)
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResourceSubscriber(this));
    }

    /**
     * 保存一组资源
     * @param resourceItems 资源类型
     * @param channelId 频道 ID
     */
    public void saveResources(List<ResourceItem> resourceItems, String channelId) {
        repository.saveResources(resourceItems, channelId);
    }

    /**
     * 加载频道下的分类
     * @param channelId 频道ID
     * @param flag 标记
     */
    public void loadCategories(String channelId, String flag) {
        // Without a stored flag, "-1" is both sent to the server and given to the callback as the
        // value to compare against.
        String cachedFlag = SpHelper.getInstance().get("chancates_" + channelId, "-1");
        FormRequest request = repository.buildChannelRequest();
        request.addParam("channelid", channelId);
        request.addParam("flag", cachedFlag);
        // The flag argument is only handed on to the callback for the later local query; the
        // request carries the stored flag.
        request.requestWithLifecycle(getLifecycleProvider(), FragmentEvent.DESTROY, new ChannelCatesCallback(this, channelId, cachedFlag, flag));
    }

    /**
     * 从本地加载频道下的分类列表
     * @param channelId 频道ID
     * @param flag 标记
     */
    public void loadCategoryList(final String channelId, final String flag) {

        // flag filters on isTop; null or empty returns every row of the channel.
        repository.queryCategories(channelId, flag)
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResourceFlagSubscriber(this, flag));
    }

    /**
     * 保存一条分类
     * @param resourceItem 分类项
     * @param channelId 频道ID
     */
    public void saveResource(ResourceItem resourceItem, String channelId) {
        repository.saveResource(resourceItem, channelId);
    }

    /**
     * 更新模块下栏目
     * @param cateId 模块ID
     */
    public void loadCates(final String cateId) {
        // Same flag scheme as loadCategories, under a "cates_" key.
        String catesFlag = SpHelper.getInstance().get("cates_" + cateId, "-1");
        FormRequest request = repository.buildCatesRequest(cateId, catesFlag);
        request.requestWithLifecycle(getLifecycleProvider(), FragmentEvent.DESTROY, new CatesCallback(this, cateId, catesFlag));
    }
}
