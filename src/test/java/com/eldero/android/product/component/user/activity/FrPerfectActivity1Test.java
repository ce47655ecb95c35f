/*
 * Walks through the three-step form that completes a legal person's enterprise record. The first
 * step gets the uuid extra, and each later step is built from the intent the step before it
 * started. Each step's next or submit button checks its fields and shows a toast for the first
 * problem it finds, so the test clears or spoils one field at a time to see those toasts in order.
 * After the submit, the saved enterprise is read back from the portal data and a new first step
 * must show the saved values; the second test passes a response with null params straight to
 * onPerfectSuccess.
 */
package com.eldero.android.product.component.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.eldero.android.product.R;
import com.eldero.android.product.TestServers;
import com.eldero.android.product.component.user.model.FrPerfectBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrPerfectActivity1Test {

    @Before
    public void setUp() {
        TestServers.start();
    }

    /**
     * Reads an EditText's text; the cast fails for any other kind of view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void threeStepsCheckTheirFieldsAndSaveClosesThemAll() {
        // seed: legal person c2001 has an enterprise record without area, industry, type, headcount
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrPerfectActivity1.class).putExtra("uuid", "c2001");
        FrPerfectActivity1 step1 = Robolectric.buildActivity(FrPerfectActivity1.class, intent).setup().get();
        // Waits until the company name is shown, so the loaded record is in the form before any
        // field is changed.
        TestServers.await(() -> "示例科技有限公司".equals(text(step1, R.id.corname_et)));

        ((EditText) step1.findViewById(R.id.qyaddress_et)).setText("");
        // With the address cleared it is the first field to fail; once it is filled, the still
        // unset area spinner gives the next toast.
        step1.findViewById(R.id.next_btn).performClick();
        assertEquals("请输入企业联系地址", ShadowToast.getTextOfLatestToast());
        ((EditText) step1.findViewById(R.id.qyaddress_et)).setText("示例路2号");
        step1.findViewById(R.id.next_btn).performClick();
        assertEquals("请选择所属管辖区域", ShadowToast.getTextOfLatestToast());
        // Position 1 is picked in each of the four spinners, since leaving them unset makes the
        // area check fail; idling the main looper lets the selection callbacks run before next is
        // tapped.
        for (int id : new int[]{R.id.area_spinner, R.id.hytype_spinner, R.id.qytype_spinner, R.id.peoplecount_spinner}) {
            ((Spinner) step1.findViewById(id)).setSelection(1, false);
        }
        shadowOf(Looper.getMainLooper()).idle();
        step1.findViewById(R.id.next_btn).performClick();

        // Step two is built from the intent step one started, so whatever step one put into it
        // reaches step two.
        FrPerfectActivity2 step2 = Robolectric.buildActivity(FrPerfectActivity2.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        // The email comes filled in from the loaded record.
        assertEquals("li@example.com", text(step2, R.id.email_et));
        ((EditText) step2.findViewById(R.id.email_et)).setText("li@");
        // li@ has no domain, so the email format check rejects it.
        step2.findViewById(R.id.next_btn).performClick();
        assertEquals("输入的电子邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.email_et)).setText("li2@example.com");
        step2.findViewById(R.id.next_btn).performClick();

        FrPerfectActivity3 step3 = Robolectric.buildActivity(FrPerfectActivity3.class,
                shadowOf(step2).getNextStartedActivity()).setup().get();
        // Step three is submitted unchanged; the finishing checks on steps one and two show that
        // the save closes every step.
        step3.findViewById(R.id.submit_btn).performClick();
        TestServers.await(step3::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(step1.isFinishing() && step2.isFinishing());
        // The saved record is read from the portal data under enterprises, keyed by the same uuid
        // that was passed to step one.
        JsonObject saved = TestServers.start().portal.data().getAsJsonObject("enterprises").getAsJsonObject("c2001");
        assertEquals("示例路2号", saved.get("qyaddress").getAsString());
        assertEquals("丰县", saved.get("area").getAsString());
        assertEquals("li2@example.com", saved.get("email").getAsString());

        // reopened, the form shows the saved values
        FrPerfectActivity1 again = Robolectric.buildActivity(FrPerfectActivity1.class, intent).setup().get();
        TestServers.await(() -> "示例路2号".equals(text(again, R.id.qyaddress_et)));
        // 丰县 is the area saved from position 1, and the reopened form selects it again.
        assertEquals("丰县", ((Spinner) again.findViewById(R.id.area_spinner)).getSelectedItem());
        // The headcount is checked by position, not by its text.
        assertEquals(1, ((Spinner) again.findViewById(R.id.peoplecount_spinner)).getSelectedItemPosition());
    }

    @Test
    public void anAnswerWithoutParamsKeepsTheFormsChecks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrPerfectActivity1.class).putExtra("uuid", "c2001");
        FrPerfectActivity1 step1 = Robolectric.buildActivity(FrPerfectActivity1.class, intent).setup().get();
        TestServers.await(() -> "示例科技有限公司".equals(text(step1, R.id.corname_et)));

        // A response with params null must leave the spinners unset, so once the address is filled
        // the area toast still appears.
        step1.onPerfectSuccess(new Gson().fromJson("{\"success\":true,\"params\":null}", FrPerfectBean.class));
        ((EditText) step1.findViewById(R.id.qyaddress_et)).setText("示例路2号");
        step1.findViewById(R.id.next_btn).performClick();
        assertEquals("请选择所属管辖区域", ShadowToast.getTextOfLatestToast());
    }
}
