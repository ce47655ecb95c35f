/*
 * Drives a PerfectView through EnterpriseRequests. loadPerfectInfo queries by uuid and
 * submitPerfect saves an FrPerfectBean, each bound to the lifecycle until DESTROY and answered by
 * its own callback.
 */
package com.eldero.android.product.component.account;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.product.component.user.model.EnterpriseRequests;
import com.eldero.android.product.component.user.model.FrPerfectBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PerfectPresenterImpl extends BasePresenter<PerfectView, ActivityEvent>
        implements PerfectPresenter {

    private EnterpriseRequests perfectModel = new EnterpriseRequests();

    public void submitPerfect(FrPerfectBean info) {
        // PerfectFinishCallback shows the server message and then calls onPerfectFinish on
        // success.
        perfectModel.buildSaveRequest(info)
                .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new PerfectFinishCallback(this));

    }

    /**
     * Queries by uuid. The result reaches onPerfectSuccess through PerfectCallback.
     */
    public void loadPerfectInfo(String uuid) {
        perfectModel.buildQueryRequest(uuid)
                .execute(getLifecycleProvider(), ActivityEvent.DESTROY, new PerfectCallback(this));
    }
}
