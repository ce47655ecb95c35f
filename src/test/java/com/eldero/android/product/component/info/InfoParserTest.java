/*
 * Tests how InfoParser turns portal JSON into ResourceGroup and InfoEntry objects, and how the
 * list callbacks report to InfoPresenter's view. The first two tests feed JSON straight to
 * parseResourceGroups: one with a "resource" list and one with only a "modecode" status. The third
 * attaches a recording proxy as the ResourceListView and passes the status-only body to both
 * callbacks.
 */
package com.eldero.android.product.component.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoParserTest {
    @Test
    public void parsesInfoListGroupsWithTheirItems() {
        // One group with one title entry; "titlesubtext" holds a space and "infotype" is "5", so
        // the assertions below can check how both are transformed.
        String json = "{\"flag\":\"1\",\"resource\":[{\"resourceid\":\"12\",\"resname\":\"News\",\"infonum\":\"2\","
                + "\"resourcetitle\":[{\"titleid\":\"7\",\"titletext\":\"Title\",\"titlesubtext\":\"a b\",\"infotype\":\"5\"}]}]}";
        List<ResourceGroup> groups = new InfoParser().parseResourceGroups(json);
        assertEquals(1, groups.size());
        assertEquals("1", groups.get(0).getFlag());
        InfoEntry item = groups.get(0).getItems().get(0);
        assertEquals("12", item.getResourceId());
        assertEquals("News", item.getResName());
        // The subtitle comes back with its space removed ("a b" becomes "ab"), and infotype "5" is
        // expected to give isComment 1 and category "c".
        assertEquals("ab", item.getSubTitle());
        assertEquals(1, item.getIsComment());
        assertEquals("c", item.getCategory());
    }

    @Test
    public void modecodeGivesOneGroupWithNoItems() {
        // A body with "modecode" and no "resource" still gives one group. Its items stay null
        // rather than an empty list, so callers must check for null.
        List<ResourceGroup> groups = new InfoParser().parseResourceGroups("{\"modecode\":\"1\",\"message\":\"no data\"}");
        assertEquals(1, groups.size());
        assertNull(groups.get(0).getItems());
    }

    @Test
    public void aStatusMessageInsteadOfAListEndsAsAFailure() {
        List<String> calls = new ArrayList<>();
        InfoPresenter presenter = new InfoPresenter();
        // A JDK dynamic proxy stands in for the view: each view method called is appended to calls
        // by name and returns null, so only the order of calls is checked.
        presenter.attachView((ResourceListView) Proxy.newProxyInstance(ResourceListView.class.getClassLoader(),
                new Class<?>[]{ResourceListView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        String modecode = "{\"modecode\":\"1\",\"message\":\"no data\"}";
        // The same status-only body goes to both callbacks. Between them they must call exactly
        // showError then hideLoading, with no list-filling call.
        new ResourceListCallback(presenter, "12", false).onSuccess(modecode);
        new InfoListCallback(presenter, "12").onSuccess(modecode);
        assertEquals(Arrays.asList("showError", "hideLoading"), calls);
    }
}
