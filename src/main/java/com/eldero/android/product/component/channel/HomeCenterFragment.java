/*
 * Shows the home screen as a bottom TabLayout with one tab per channel and one child fragment per
 * tab. initData starts a local load and a remote load, and both end in showChannels, which
 * rebuilds the tabs. Selecting a tab, handled in TabSelectedListener, hides every created fragment
 * through hideFragments. showFragment then creates that tab's fragment or shows it again.
 * Fragments are created lazily and cached in the fragments array under their tab index. Tab icons
 * load through Glide and are tinted by applyTint when ready.
 */
package com.eldero.android.product.component.channel;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmLoadingView;
import com.eldero.android.product.R;
import com.eldero.android.product.component.ChannelFragmentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道展示
 */
public class HomeCenterFragment extends BaseFragment<ChannelPresenter> implements ChannelView {

    @BindView(R.id.home_progressbar)
    JmLoadingView homePb;
    @BindView(R.id.home_reload_tv)
    TextView reloadTv;
    @BindView(R.id.home_bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.home_tablayout)
    TabLayout mTabLayout;

    /**
     * Keyed by tab index, so an entry is valid only while channelList keeps the same order.
     * showChannels clears it on refresh.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();
    private List<ChannelBean> channelList = new ArrayList<>();

    /**
     * Tints a loaded icon with the theme color when selected or pressed and with a fixed gray
     * otherwise. One drawable backs all three states, and the color list alone sets the shade.
     */
    void applyTint(Drawable resource, ImageView imageView) {
        int selected = ContextCompat.getColor(getActivity(), R.color.app_theme_color);
        int pressed = ContextCompat.getColor(getActivity(), R.color.app_theme_color);
        int normal = Color.parseColor("#A0998E");
        int[] colorArray = new int[]{selected, pressed, normal};
        ColorStateList colorList;

        int[][] states = new int[3][];
        // 选中
        states[0] = new int[]{android.R.attr.state_selected};

        // 按下
        states[1] = new int[]{android.R.attr.state_pressed};

        // Fills the last slot with an empty state set, which matches any state. It must come after
        // the specific states because the color list picks the first match.
        for (int i = 2; i < states.length; i++) {
            states[i] = new int[]{};
        }
        colorList = new ColorStateList(states, colorArray);

        StateListDrawable d = new StateListDrawable();
        for (int i = 0; i < states.length; i++) {
            d.addState(states[i], resource);
        }

        // Copying through the constant state gives a separate drawable, and mutate keeps the tint
        // from spreading to other users of the same image.
        Drawable wrappedDrawable = DrawableCompat.wrap(d.getConstantState() == null ? d : d.getConstantState().newDrawable());
        Drawable mutableDrawable = wrappedDrawable.mutate(); // 修改drawable
        DrawableCompat.setTintList(mutableDrawable, colorList); // 着色

        // 把着色好的drawable设置到图标上
        imageView.setImageDrawable(mutableDrawable);
    }

    /**
     * Only hides the fragments, and commits nothing. The caller's transaction is committed later
     * by showFragment.
     */
    void hideFragments(FragmentTransaction transaction) {
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.valueAt(i));
        }
    }

    /**
     * Commits the transaction, so it must be the last step for the caller. A null fragment means
     * the tab was never opened and is built from channelList at that index.
     */
    void showFragment(FragmentTransaction transaction, Fragment loadFragment, int index) {
        if (loadFragment == null) { // 添加显示的Fragment
            loadFragment = ChannelFragmentFactory.createChannelFragment(channelList.get(index));
            transaction.add(R.id.product_home_fl, loadFragment);
            fragments.put(index, loadFragment);
        } else { // 重新显示上次的Fragment
            transaction.show(loadFragment);
        }
        transaction.commit();
    }

    /**
     * The listener replaces Glide's own image setting with a tinted drawable.
     */
    private void loadTabIcon(ImageView iconIv, String iconUrl) {
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setImageView(iconIv);
        builder.setUrl(iconUrl);
        builder.setListener(new IconLoadListener(this, iconIv));
        builder.load();
    }

    /**
     * Removes old tabs before adding, so repeated calls do not stack duplicates. Each tab stores
     * its index as a tag.
     */
    private void setupTabs() {
        bottomLl.setVisibility(View.VISIBLE);
        mTabLayout.removeAllTabs();
        for (int index = 0; index < channelList.size(); index++) {
            ChannelBean item = channelList.get(index);
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.custom_home_tab, mTabLayout, false);
            ImageView iconIv = root.findViewById(R.id.tab_iv);
            TextView titleTv = root.findViewById(R.id.tab_tv);

            loadTabIcon(iconIv, item.getFirstpic());
            titleTv.setText(item.getName());

            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(root);
            tab.setTag(index);
            mTabLayout.addTab(tab, index == 0); // 默认选中第一个栏目
        }
    }

    @Override
    public void updateReloadVisibility() {
        // Reload appears only when no channels are held, so a failed refresh over a cached list
        // hides the loading view only.
        if (channelList == null || channelList.size() <= 0) {
            homePb.setVisibility(View.GONE);
            reloadTv.setVisibility(View.VISIBLE);
        } else {
            homePb.setVisibility(View.GONE);
            reloadTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * Replaces the held channel list and redraws the tabs. A null or empty list keeps the progress
     * view showing instead.
     */
    @Override
    public void showChannels(List<ChannelBean> channelBeans, boolean refresh) {
        channelList.clear();
        if (refresh) {
            // 删除所有Fragment
            if (fragments != null && fragments.size() > 0) {
                // Removes all cached fragments in one transaction, then clears the cache so
                // showFragment rebuilds them for the new list.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.size(); i++) {
                    transaction.remove(fragments.valueAt(i));
                }
                transaction.commit();
                fragments.clear();
            }
        }
        if (channelBeans == null || channelBeans.size() <= 0) {
            homePb.setVisibility(View.VISIBLE);
            reloadTv.setVisibility(View.GONE);
        } else {
            homePb.setVisibility(View.GONE);
            reloadTv.setVisibility(View.GONE);
            channelList = channelBeans;
            setupTabs();
        }
    }

    @Override
    public void createPresenter() {
        presenter = new ChannelPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_home_center;
    }

    /**
     * Both loads are asynchronous. The local result usually draws first and the remote one
     * replaces it only when its flag changes.
     */
    @Override
    public void initData() {
        SpHelper.getInstance().getBoolean("isPrivacy", true);
        // 加载本地栏目信息
        presenter.loadLocalChannels();
        // 从服务器端加载信息
        presenter.loadRemoteChannels();
    }

    /**
     * An index outside the current tabs gives a null tab and is ignored.
     */
    public void selectTab(int index) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void bindListeners() {
        mTabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // Shows progress before the request so that the error callback's updateReloadVisibility
        // can switch back.
        reloadTv.setOnClickListener(v -> {
            homePb.setVisibility(View.VISIBLE);
            reloadTv.setVisibility(View.GONE);
            presenter.loadRemoteChannels();
        });
    }
}
