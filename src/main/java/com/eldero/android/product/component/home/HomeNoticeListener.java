/*
 * Reacts to taps in the home page's notice section. The arrow switches a parent HomeCenterFragment
 * to tab 1. A notice tap opens that policy's detail page in a web view, then records the policy as
 * read in the fragment's readPolicyIds, in shared preferences and on the adapter row.
 */
package com.eldero.android.product.component.home;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.component.channel.HomeCenterFragment;
import com.eldero.android.product.component.infolist.adapter.InfoListNoticeAdapter;

class HomeNoticeListener implements InfoListNoticeAdapter.OnNoticeClickListener {

    final HomeFragment fragment;

    HomeNoticeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onArrowClick() {
        if (fragment.getParentFragment() instanceof HomeCenterFragment) {
            ((HomeCenterFragment) fragment.getParentFragment()).selectTab(1);
        }
    }

    @Override
    public void onItemClick(String policyId, String policyPlatform, int position) {
        String url = "http://portal.example/webapp/html5/zcfw/view/newMsgDetail.html?"
                + "policyId=" + policyId + "&policyCode=" + policyPlatform;
        WebviewActivity.start(fragment.getActivity(), url, "", "", "1");
        // Ids are appended without a duplicate check, giving for example ",12,15,12";
        // HomeFragment.showPolicies only tests membership, so repeats do no harm.
        fragment.readPolicyIds = fragment.readPolicyIds + "," + policyId;
        SpHelper.getInstance("isReadIds").put("ids", fragment.readPolicyIds);
        fragment.noticeAdapter.markAsRead(position);
    }
}
