/*
 * Maps channel and column records to the fragment that shows them. createColumnFragment and the
 * type "1" branch of createChannelFragment both pass their fields to createFragment.
 * createFragment picks a fragment by colType, then by inventType or commonType. Column records use
 * isChannel false and channel records use isChannel true. Every path starts from a plain empty
 * Fragment, so an unknown type code yields that blank fragment rather than null.
 */
package com.eldero.android.product.component;

import android.support.v4.app.Fragment;

import com.eldero.android.jssdklib.intent.WebviewFragment;
import com.eldero.android.product.component.channel.ChannelBean;
import com.eldero.android.product.component.column.fragment.ColumnMultiFragment;
import com.eldero.android.product.component.column.fragment.ColumnScrollFragment;
import com.eldero.android.product.component.columnwithinfo.ColumnInfoListFragment;
import com.eldero.android.product.component.home.HomeFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListBannerFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListFragment;
import com.eldero.android.product.component.mine.MineNewFragment;
import com.eldero.android.product.component.resource.ResourceItem;

public class ChannelFragmentFactory {

    /**
     * Column records already carry isSearch as an int, so no parsing is needed here.
     */
    public static Fragment createColumnFragment(ResourceItem column) {
        return createFragment(
                column.getResourceId(),
                column.getResourceName(),
                column.getResourceType(),
                column.getCommonType(),
                column.getIsSearch(),
                column.getBannerId(),
                column.getInventType(),
                column.getLightAppUrl(),
                false
        );
    }

    public static Fragment createChannelFragment(ChannelBean channel) {
        Fragment fragment = new Fragment();
        String type = channel.getType();
        // A null or empty issearch counts as 0. Any other text goes through Integer.parseInt, so
        // "1" gives 1 and non-numeric text throws NumberFormatException.
        int isSearch = (null == channel.getIssearch() || "".equals(channel.getIssearch())) ? 0 : Integer.parseInt(channel.getIssearch());
        // type must not be null, because switching on a null String throws. For "0", a
        // ColumnScrollFragment is made only when channeltype is "1"; otherwise the blank fragment
        // is returned.
        switch (type) {
            case "0":
                if ("1".equals(channel.getChanneltype())) {//专题列表
                    fragment = ColumnScrollFragment.newInstance(channel.getId(), channel.getName(), false, true);
                }
                break;
            case "1":
                fragment = createFragment(
                        channel.getId(),
                        channel.getName(),
                        channel.getColtype(),
                        channel.getCommontype(),
                        isSearch,
                        channel.getBannerid(),
                        channel.getInventtype(),
                        channel.getLightappurl(),
                        true
                );
                break;
            case "2":
                fragment = new MineNewFragment();
                break;
            case "3":
                fragment = HomeFragment.newInstance(channel.getId());
                break;
        }
        return fragment;
    }

    /**
     * Example: colType "2" with commonType "2" gives InfoListBannerFragment with bannerId. colType
     * "2" with commonType "5" gives InfoListFragment with "5" passed through. colType "1" with
     * inventType "2" gives ColumnInfoListFragment.
     */
    public static Fragment createFragment(String id, String name, String colType, String commonType, int isSearch,
                                           String bannerId, String inventType, String lightAppUrl, boolean isChannel) {
        Fragment fragment = new Fragment();
        // colType must be non-null, and so must inventType or commonType on the branch that reads
        // it, since switch and equals on null throw.
        switch (colType) {
            case "1"://栏目
                switch (inventType) {
                    case "1":
                        fragment = ColumnMultiFragment.newInstance(id);
                        break;
                    case "2":
                        fragment = ColumnInfoListFragment.newInstance(id, isChannel);
                        break;
                    case "201"://政策服务
                        // Codes 201 to 203 each open a fixed web page in WebviewFragment instead
                        // of a native column.
                        fragment = WebviewFragment.newInstance("http://www.portal.example/open/webapp/html5/cloud/zcfw/index.html", "", "", "1");
                        break;
                    case "202"://服务诉求
                        fragment =  WebviewFragment.newInstance("http://www.portal.example/open/webapp/html5/cloud/suqiu/index.html", "", "", "1");
                        break;
                    case "203"://服务需求
                        fragment =  WebviewFragment.newInstance("http://www.portal.example/open/webapp/html5/cloud/xuqiu/index.html", "", "", "1");
                        break;
                }
                break;
            case "2"://列表
                if (commonType.equals("2")) {
                    fragment = InfoListBannerFragment.newInstance(id, bannerId, isSearch, isChannel);
                } else {
                    fragment = InfoListFragment.newInstance(id, commonType, isSearch, isChannel);
                }
                break;
            case "3"://轻应用
                // Light apps load the record's own lightAppUrl with the same extra arguments as
                // the fixed pages.
                fragment =  WebviewFragment.newInstance(lightAppUrl, "", "", "1");
                break;
        }
        return fragment;
    }
}
