/*
 * Declares the calls that presenter callbacks make on the home screen: show demands, rebuild
 * columns from resources, end the refresh and show the latest policies; HomeFragment implements
 * it.
 */
package com.eldero.android.product.component.home;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.appproject.demand.DemandBean;
import com.eldero.android.product.appproject.policy.PolicyBean;
import com.eldero.android.product.component.resource.ResourceItem;

import java.util.List;

public interface HomeView extends BaseView {

    void showDemands(List<DemandBean> data);

    void showColumns(List<ResourceItem> resourceList);

    void hideRefresh();

    void showPolicies(List<PolicyBean> data);
}
