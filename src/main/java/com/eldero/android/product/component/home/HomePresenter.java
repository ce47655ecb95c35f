/*
 * Loads the home screen's data and turns its JSON into model objects. Four load methods each start
 * a request: local resources, a paged list, a channel page and a policy list. Each request is
 * bound to the fragment's lifecycle and ends at DESTROY, and each passes this presenter to a
 * callback object. Two parse methods map a single JSONObject onto an InfoEntry or a ResourceItem.
 * Both use opt* lookups, so missing keys become defaults instead of throwing.
 */
package com.eldero.android.product.component.home;

import android.annotation.SuppressLint;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.product.appproject.demand.DemandRequestBuilder;
import com.eldero.android.product.appproject.policy.PolicyRepository;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.resource.ResourceItem;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeView, FragmentEvent> implements HomeTag {

    /**
     * Each presenter builds its own three repositories when it is constructed, so presenters share
     * none of them.
     */
    private HomeRepository model = new HomeRepository();
    private DemandRequestBuilder demandRepository = new DemandRequestBuilder();
    private PolicyRepository policyRepository = new PolicyRepository();

    //加载资源数据
    @SuppressLint("CheckResult")
    public void loadData(String channelId) {
        // bindUntilEvent disposes the subscription when the fragment reaches DESTROY, so a late
        // result never reaches a destroyed view.
        model.loadLocalResources(channelId)
            .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(new HomeResourceCallback(this));
    }

    //加载办件列表数据
    public void loadDemands(String pageNum, String pageSize) {
        // pageNum and pageSize are passed on as strings, unchanged, and this presenter does no
        // paging arithmetic.
        demandRepository.buildTransactListRequest(pageNum, pageSize)
            .execute(getLifecycleProvider(), FragmentEvent.DESTROY, new DemandListCallback(this));
    }

    //加载资讯模块数据
    public void loadInfo(String channelId) {
        // channelId goes to the callback too, so it knows which page request produced the response.
        model.buildPageRequest(channelId)
            .execute(getLifecycleProvider(), FragmentEvent.DESTROY, new ComponentPageCallback(this, channelId));
    }

    //加载政策列表数据
    public void loadPolicies() {
        // Takes no arguments, so the request is the same on every call; only its lifecycle binding
        // is set here.
        policyRepository.buildRequest()
            .execute(getLifecycleProvider(), FragmentEvent.DESTROY, new PolicyListCallback(this));
    }

    //解析infolistcell 的json数据
    final InfoEntry parseInfoItem(JSONObject object, String channelId) {
        // Package-private and final, so it can be called from this package but not overridden.
        // Every value comes from opt lookups, so a missing key gives "" or 0. iscomment is the
        // exception and defaults to 1. For example, {"titleid":"5"} yields titleId "5", titleText
        // "", orderId 0 and isComment 1.
        InfoEntry infoEntry = new InfoEntry();
        // The category is always "c", and the resource id is the channelId passed in, whatever the
        // JSON holds.
        infoEntry.setCategory("c");
        infoEntry.setResourceId(channelId);
        infoEntry.setTitleId(object.optString("titleid", ""));
        infoEntry.setTitleText(object.optString("titletext", ""));
        infoEntry.setSubTitle(object.optString("titlesubtext", ""));
        infoEntry.setTime(object.optString("time", ""));
        infoEntry.setSource(object.optString("source", ""));
        // optInt also accepts numeric strings, so "orderid":"3" becomes 3, while a non-numeric
        // value falls back to 0.
        infoEntry.setOrderId(object.optInt("orderid", 0));
        infoEntry.setImageUrl(object.optString("imageurl", ""));
        infoEntry.setUrl(object.optString("url", ""));
        infoEntry.setTopId(object.optInt("topid", 0));
        infoEntry.setPoiLocation(object.optString("poilocation", ""));
        infoEntry.setPoiType(object.optString("poitype", ""));
        infoEntry.setAddress(object.optString("address", ""));
        infoEntry.setInfoType(object.optString("infotype", ""));
        infoEntry.setListType(object.optString("listtype", ""));
        infoEntry.setZTid(object.optString("ztid", ""));
        infoEntry.setZName(object.optString("zname", ""));
        infoEntry.setCommentCount(object.optInt("commentcount", 0));
        infoEntry.setIsComment(object.optInt("iscomment", 1));
        infoEntry.setAudioTime(object.optString("audiotime", ""));
        infoEntry.setAudioUrl(object.optString("audiourl", ""));
        infoEntry.setTagName(object.optString("tagname", ""));
        infoEntry.setTagColor(object.optString("tagcolor", ""));
        return infoEntry;
    }

    //解析首页资源数据
    final ResourceItem parseResourceItem(JSONObject object, String channelId) {
        // Missing string keys become "", while orderid and issearch default to 0 and iscomment
        // defaults to 1.
        ResourceItem resource = new ResourceItem();
        resource.setChannelId(channelId);
        resource.setResourceId(object.optString("resourceid", ""));
        resource.setParId(object.optString("parid", ""));
        resource.setResourceName(object.optString("resourcename", ""));
        resource.setInventType(object.optString("inventtype", ""));
        resource.setCommonType(object.optString("commontype", ""));
        resource.setHudongType(object.optString("hudongtype", ""));
        resource.setHudongUrl(object.optString("hudongurl", ""));
        resource.setLightAppType(object.optString("lightapptype", ""));
        resource.setLightAppUrl(object.optString("lightappurl", ""));
        resource.setResourceType(object.optString("resourcetype", ""));
        resource.setCateImgUrl(object.optString("cateimgurl", ""));
        resource.setIsLogin(object.optString("islogin", ""));
        resource.setBannerId(object.optString("bannerid", ""));
        resource.setOrderId(object.optInt("orderid", 0));
        resource.setIsComment(object.optInt("iscomment", 1));
        resource.setIsSearch(object.optInt("issearch", 0));
        resource.setTime(object.optString("time", ""));
        // The JSON keys differ from the setter names here: applayout fills extraInfo and spec
        // fills extraData.
        resource.setExtraInfo(object.optString("applayout", ""));
        resource.setExtraData(object.optString("spec", ""));
        return resource;
    }

}
