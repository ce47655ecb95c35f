/*
 * Opens DemandDetailActivity with a DemandBean passed as the bean extra and checks that each of
 * seven fields lands as text in its own TextView.
 */
package com.eldero.android.product.appproject.demand;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.eldero.android.product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemandDetailActivityTest {

    @Test
    public void showsTheBeansFields() {
        DemandBean bean = new DemandBean();
        bean.setTitle("办理营业执照需要哪些材料？");
        bean.setTransactno("2026-001");
        bean.setState("已答复");
        bean.setSubmitdate("2026-12-01");
        bean.setOpinion("请携带身份证。");
        bean.setGroupname("政务服务中心");
        bean.setUpdatetime("2026-12-02");
        // The bean travels inside the intent under the key bean, so DemandBean must be storable as
        // an intent extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class).putExtra("bean", bean);
        DemandDetailActivity activity = Robolectric.buildActivity(DemandDetailActivity.class, intent).setup().get();

        // ids and texts are parallel arrays: ids[i] must show texts[i], e.g. ids[1],
        // transactno_tv, must show the transactno set above. Keep both the same length and order
        // when adding a field.
        int[] ids = {R.id.ask_content_tv, R.id.transactno_tv, R.id.state_tv, R.id.submitdate_tv,
                R.id.answer_content_tv, R.id.groupname_tv, R.id.updatetime_tv};
        String[] texts = {"办理营业执照需要哪些材料？", "2026-001", "已答复", "2026-12-01", "请携带身份证。", "政务服务中心", "2026-12-02"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
    }
}
