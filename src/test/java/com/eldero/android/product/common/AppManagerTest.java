/*
 * Saves five InfoEntry rows through AppManager's info DAO and runs the resource-list query: rows
 * with resourceId 12 and category c, pinned ones (higher topId) first, then by ascending orderId.
 */
package com.eldero.android.product.common;

import static org.junit.Assert.assertEquals;

import com.eldero.android.product.InfoBeanDao;
import com.eldero.android.product.component.info.InfoEntry;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * Builds a row with just the fields the query filters and sorts on.
     */
    private static InfoEntry entry(String titleId, String resourceId, String category, int topId, int orderId) {
        InfoEntry e = new InfoEntry();
        e.setTitleId(titleId);
        e.setResourceId(resourceId);
        e.setCategory(category);
        e.setTopId(topId);
        e.setOrderId(orderId);
        return e;
    }

    @Test
    public void cachedEntriesComeBackByResourceIdAndCategoryPinnedFirst() {
        AppManager.getInstance().init(RuntimeEnvironment.getApplication());
        DaoHelper<InfoEntry> dao = AppManager.getInstance().getInfoDao();
        // Two rows are decoys: c differs in category and d in resourceId, so three remain.
        dao.saveAll(Arrays.asList(entry("a", "12", "c", 0, 2), entry("b", "12", "c", 1, 5),
                entry("c", "12", "f", 0, 1), entry("d", "34", "c", 0, 0), entry("e", "12", "c", 0, 1)));

        // The query HomeRepository and InfoRepository run for one resource's cached list.
        List<InfoEntry> list = dao.queryBuilder()
                .where(InfoBeanDao.Properties.ResourceId.eq("12"), InfoBeanDao.Properties.Category.eq("c"))
                .orderDesc(InfoBeanDao.Properties.TopId)
                .orderAsc(InfoBeanDao.Properties.OrderId)
                .build().list();

        // Trace: b has topId 1 so it leads; a and e tie at 0, and orderId 1 before 2 puts e before
        // a.
        assertEquals(3, list.size());
        assertEquals("b", list.get(0).getTitleId());
        assertEquals("e", list.get(1).getTitleId());
        assertEquals("a", list.get(2).getTitleId());
        assertEquals("12", list.get(2).getResourceId());
    }
}
