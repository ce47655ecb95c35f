/*
 * Builds a channel's home page as one RecyclerView made of stacked section adapters. initData
 * reads the channel id and the locally saved read-policy ids, asks the presenter for the page, the
 * info, the policies and the demands, and keeps the login label current. bindListeners sets up the
 * layout manager, a shared view pool and the long-lived notice and demand adapters. The
 * presenter's callbacks then call the HomeView methods: showColumns discards every section and
 * rebuilds them from the resource list, while showDemands and showPolicies only refill their
 * adapters.
 */
package com.eldero.android.product.component.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.utils.DateUtils;
import com.eldero.android.complat.utils.DensityUtils;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.demand.DemandAdapter;
import com.eldero.android.product.appproject.demand.DemandBean;
import com.eldero.android.product.appproject.policy.PolicyBean;
import com.eldero.android.product.common.ActivityRouter;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.ContentRouter;
import com.eldero.android.product.component.column.adapter.ColumnTitleAdapter;
import com.eldero.android.product.component.home.adapter.BottomSpecAdapter;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.infolist.adapter.InfoBannerAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListDelegateAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListNoticeAdapter;
import com.eldero.android.product.component.lightapp.LightAppAdapter;
import com.eldero.android.product.component.lightapp.LightAppInfo;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.user.activity.UserLoginActivity;
import com.eldero.android.product.component.user.model.UserInfoBean;
import com.eldero.android.product.component.user.model.UserLoginApi;
import com.eldero.android.product.widget.AreaSwitchDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {



    @BindView(R.id.status_bar_view)
    View statusBar;

    @BindView(R.id.home_toolbar)
    JmTopBar mHomeToolBar;

    @BindView(R.id.login_tv)
    TextView loginTv;

    @BindView(R.id.general_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.general_recycler_view)
    RecyclerView homeRv;
    /**
     * Parent adapter of the list; it holds the section adapters kept in adapters, which
     * showColumns swaps out as a whole.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Section adapters currently installed, in display order; null until showColumns first runs.
     */
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * Created once in bindListeners and reused across rebuilds, so demand data set before a
     * showColumns call survives it.
     */
    private DemandAdapter demandAdapter;
    /**
     * Package-private so HomeNoticeListener can mark rows read; it is also reused across rebuilds.
     */
    InfoListNoticeAdapter noticeAdapter;

    /**
     * Comma-joined ids of the policies the user opened, persisted under "ids" in the "isReadIds"
     * preferences; HomeNoticeListener appends to it.
     */
    String readPolicyIds;
    /**
     * Null while logged out; the login label opens the login screen only in that state.
     */
    private UserInfoBean currentUser = null;
    /**
     * Stays null when the fragment has no arguments; newInstance always supplies them.
     */
    private String channelId;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("channelid", "");
        }

        // Read before loadPolicies is issued, because showPolicies splits this string to flag
        // notices that were already read.
        readPolicyIds = SpHelper.getInstance("isReadIds").getString("ids", "");

        presenter.loadData(channelId);
        presenter.loadInfo(channelId);
        presenter.loadPolicies();
        presenter.loadDemands("1","5");

        // Sets the label once now, then again on every login or logout event while the view lasts.
        refreshLoginState();
        EventBus.getInstance().toObservable("login").compose(bindToLifecycle()).subscribe(object -> refreshLoginState());
        EventBus.getInstance().toObservable("logout").compose(bindToLifecycle()).subscribe(object -> refreshLoginState());

    }



    @Override
    protected void bindListeners() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // Sizes the placeholder view to the system status bar height so the toolbar sits below the
        // bar.
        statusBar.getLayoutParams().height = statusBarHeight;
        // The toolbar's left button opens a fixed search page in WebviewActivity.
        mHomeToolBar.setOnLeftClickListener(() -> WebviewActivity.start(getActivity(),
                "http://portal.example/webapp/html5/jsearch/index.html", "搜索", "", "1"));
        // Only pull-to-refresh is used; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        //页面结构
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        homeRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Caps recycled views per view type: types 0 to 15 keep 10 each, 17 and 18 keep 8, 19
        // keeps 2, and 16, 20 and 21 keep 1; any other type keeps the pool's default cap.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recycledViewPool.setMaxRecycledViews(1, 10);
        recycledViewPool.setMaxRecycledViews(2, 10);
        recycledViewPool.setMaxRecycledViews(3, 10);
        recycledViewPool.setMaxRecycledViews(4, 10);
        recycledViewPool.setMaxRecycledViews(5, 10);
        recycledViewPool.setMaxRecycledViews(6, 10);
        recycledViewPool.setMaxRecycledViews(7, 10);
        recycledViewPool.setMaxRecycledViews(8, 10);
        recycledViewPool.setMaxRecycledViews(9, 10);
        recycledViewPool.setMaxRecycledViews(10, 10);
        recycledViewPool.setMaxRecycledViews(11, 10);
        recycledViewPool.setMaxRecycledViews(12, 10);
        recycledViewPool.setMaxRecycledViews(13, 10);
        recycledViewPool.setMaxRecycledViews(14, 10);
        recycledViewPool.setMaxRecycledViews(15, 10);
        recycledViewPool.setMaxRecycledViews(16, 1);
        recycledViewPool.setMaxRecycledViews(17, 8);
        recycledViewPool.setMaxRecycledViews(18, 8);
        recycledViewPool.setMaxRecycledViews(19, 2);
        recycledViewPool.setMaxRecycledViews(20, 1);
        recycledViewPool.setMaxRecycledViews(21, 1);
        homeRv.setRecycledViewPool(recycledViewPool);
        // With true as the second argument, the sub-adapters' view types are used as they are, so
        // sections that return the same type share the pool above.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        homeRv.setAdapter(delegateAdapter);
        //组件适配器
        noticeAdapter = new InfoListNoticeAdapter();
        // Built here once because showDemands, showPolicies and showColumns use these adapters
        // directly.
        demandAdapter = new DemandAdapter();
        // Pull-to-refresh reloads only the info page and the demands, not the cached sections or
        // the policies.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.loadInfo(channelId);
            presenter.loadDemands("1","5");
        });
        loginTv.setOnClickListener(v -> {
            if (currentUser == null) {
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
            }
        });
    }

    @Override
    public void createPresenter() {
        presenter = new HomePresenter();
    }

    @Override
    public void showDemands(List<DemandBean> demands) {
        // Only refills the shared adapter; the list is on screen only while showColumns has placed
        // it after a notice section.
        demandAdapter.setItems(demands);
    }

    @Override
    public void showColumns(List<ResourceItem> resourceList) {
        // Tears down the previous sections first: the old adapters are detached, the views removed
        // and the adapter attached to the RecyclerView again.
        refreshLayout.finishRefresh();
        delegateAdapter.removeAdapters(adapters);
        adapters = new LinkedList<>();
        homeRv.removeAllViews();
        homeRv.setAdapter(delegateAdapter);
        // Maps each resource to sections in list order. Type "2" with common type "1" gives a
        // title plus a news list, "7" or "8" gives a banner styled by that value, and "9" gives
        // the notice section followed by the demand list. Type "3" gives an app grid. Any other
        // type or common type adds nothing.
        for (ResourceItem item : resourceList) {
            if ("2".equals(item.getResourceType())) {//资讯
                String commonType = item.getCommonType();
                if ("1".equals(commonType)) {//普通资讯
                    addNewsColumn(item, item.getChildren());
                } else if ("7".equals(commonType) || "8".equals(commonType)) { //资讯轮播
                    addBannerColumn(item.getChildren(), commonType);
                } else if ("9".equals(commonType)) {//通知
                    addNoticeSection();
                    adapters.add(demandAdapter);
                }
            } else if ("3".equals(item.getResourceType())) {//应用
                //加载应用列表
                addAppColumn(item, item.getLightApps(), item.getExtraInfo());
            }
        }
        // A bottom adapter always closes the page, and all sections are added in one batch at the
        // end.
        BottomSpecAdapter specAdapter = new BottomSpecAdapter();
        adapters.add(specAdapter);
        delegateAdapter.addAdapters(adapters);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Has the same effect as finishRefresh: the refresh indicator is ended.
     */
    @Override
    public void hideRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showPolicies(List<PolicyBean> realPolicies) {
        //最新通知只显示3条
        List<PolicyBean> policies = new ArrayList<>(realPolicies);
        if (policies.size() > 3) {
            policies = realPolicies.subList(0, 3);
        }
        // readPolicyIds starts empty and grows as ",12,15", so the split yields "", "12" and "15",
        // and a policy with id 15 is then marked read. Beans are changed in place, so the same
        // objects in realPolicies carry the flag too.
        String[] ids = readPolicyIds.split(",");

        for (int i = 0; i < policies.size(); i++) {
            for (String id : ids) {
                if (policies.get(i).getPolicyId().equals(id)) {
                    policies.get(i).setRead(true);
                    break;
                }
            }
        }

        noticeAdapter.setData(policies);

        boolean isShownDialog = SpHelper.getInstance().getBoolean("openedPolicy", false);
        String showDay = SpHelper.getInstance().getString("showDay", "");
        String curDay = DateUtils.formatDate(System.currentTimeMillis());
        // The badge check runs when the opened flag is false or when the stored day differs from
        // today.
        if (!isShownDialog || !curDay.equals(showDay)) {
            int todayCount = 0;//判断今天是否有数据
            // Counts policies published at or after today's midnight, which is built by appending
            // " 00:00:00" to today's formatted date; a publish time that fails to parse is
            // skipped. With five policies, two of them from today, the count is 2.
            for (PolicyBean bean : realPolicies) {
                String publishTime = bean.getPublishTime();
                try {
                    long time = DateUtils.parse(publishTime);
                    if (time >= DateUtils.parse(curDay + " 00:00:00")) {
                        todayCount++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only when something was published today are the day stored, the opened flag reset to
            // false and the badge set to the count.
            if (todayCount > 0) {
                SpHelper.getInstance().put("openedPolicy", false);
                SpHelper.getInstance().put("showDay", curDay);
                ActivityRouter.getInstance().updateBadge(todayCount);
                ActivityRouter.getInstance().updateBadge(todayCount);

            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Adds a title row, then a white list with a 10 dp bottom margin; tapping an entry opens it
     * through ContentRouter.
     */
    private void addNewsColumn(ResourceItem resource, List<InfoEntry> infoList) {
        ColumnTitleAdapter titleAdapter;
        //添加标题
        SingleLayoutHelper titleHelper = new SingleLayoutHelper();
        titleAdapter = new ColumnTitleAdapter(titleHelper, resource.getResourceName());
        adapters.add(titleAdapter);

        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setBgColor(Color.WHITE);
        helper.setMarginBottom(DensityUtils.dp2px(10.0F));
        InfoListDelegateAdapter newsAdapter = new InfoListDelegateAdapter(helper, getActivity());
        adapters.add(newsAdapter);
        newsAdapter.setItems(infoList);
        newsAdapter.setItemClickListener((infoEntry, position) ->
                ContentRouter.openContent(getActivity(), infoEntry, ""));
    }

    private void addAppColumn(ResourceItem resourceItem, List<LightAppInfo> apps, String extra) {
        // A title row is added only when the resource's extra data is exactly "showtitle".
        if ("showtitle".equals(resourceItem.getExtraData())) {
            //添加标题
            SingleLayoutHelper helper = new SingleLayoutHelper();
            ColumnTitleAdapter titleAdapter = new ColumnTitleAdapter(helper, resourceItem.getResourceName());
            adapters.add(titleAdapter);
        }
        GridLayoutHelper gridLayoutHelper;

        // An extra value of "1" gives two columns; any other value, null included, gives four
        // columns with 6 dp of padding on each side.
        if ("1".equals(extra)) {
            gridLayoutHelper = new GridLayoutHelper(2);
        } else {
            gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setPaddingRight(DensityUtils.dp2px(6.0F));
            gridLayoutHelper.setPaddingLeft(DensityUtils.dp2px(6.0F));
        }
        // Items in an incomplete last row keep their column width instead of stretching to fill
        // the row.
        gridLayoutHelper.setAutoExpand(false);

        LightAppAdapter appAdapter = new LightAppAdapter(gridLayoutHelper, extra);
        adapters.add(appAdapter);
        appAdapter.setItems(apps);
        // Taps are handled in order: one fixed subtitle opens the area switch dialog, an app with
        // an empty type shows a not-yet-available toast, and any other app opens its type value
        // through WebviewActivity.startWithZoom with its subtitle and remark.
        appAdapter.setOnItemClickListener((entity, position) -> {
            if ("县(市、区)平台".equals(entity.getSubtitle())) {
                showServiceDialog();
                return;
            }
            if (StringUtils.isEmpty(entity.getType())) {
                ToastUtils.show("暂未接入，尽请期待");
                return;
            }
            WebviewActivity.startWithZoom(getActivity(), entity.getType(), entity.getSubtitle(), "", entity.getRemark(), true);
        });
    }

    private void addBannerColumn(List<InfoEntry> entityList, String extra) {
        SingleLayoutHelper bannerHelper = new SingleLayoutHelper();
        InfoBannerAdapter bannerAdapter = new InfoBannerAdapter(bannerHelper, extra);
        adapters.add(bannerAdapter);
        List<String> urls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The banner section has already been added, so a null list leaves it in place without
        // data.
        if (entityList == null) {
            return;
        }
        for (InfoEntry entity : entityList) {
            String imageUrl = entity.getImageUrl();
            // Only the first of several comma-separated image URLs is used, so "a.jpg,b.jpg"
            // becomes "a.jpg"; each title is collected at the same index as its image.
            if (imageUrl.contains(",")) {
                imageUrl = imageUrl.split(",")[0];
            }
            urls.add(imageUrl);
            titles.add(entity.getTitleText());
        }
        bannerAdapter.setData(urls, titles);
    }

    private void addNoticeSection() {
        adapters.add(noticeAdapter);
        // A new listener bound to this fragment is set on every rebuild.
        noticeAdapter.setOnNoticeClickListener(new HomeNoticeListener(this));
    }

    private void showServiceDialog() {
        new AreaSwitchDialog(getActivity()).show();
    }

    /**
     * Reads the stored user afresh on each call; the label shows the login prompt when nobody is
     * logged in.
     */
    private void refreshLoginState() {
        currentUser = new UserLoginApi().getUserInfo();
        if (currentUser == null) {
            loginTv.setText("登录");
        } else {
            String realName = currentUser.getRealname();
            String userName;
            if (StringUtils.isEmpty(realName)) {
                userName = currentUser.getLoginname();
            } else {
                // The first character of the real name is replaced by an asterisk, so "abc" shows
                // as "*bc"; without a real name the login name is shown in full.
                userName = "*" + realName.substring(1);
            }
            loginTv.setText(userName);
        }
    }

    /**
     * The "channelid" key must match the one initData reads.
     */
    public static HomeFragment newInstance(String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("channelid", channelId);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
