package com.obtevia.xilnexotm.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obtevia.xilnexotm.report.filter.FilterSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored component id leads back to its type, and the filter screen offers a period and a
 * sales status for every type, plus the record limit for the item reports.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTypeTest {

    @Test
    public void everyTypeIsFoundByItsIdAndCarriesItsFilters() {
        for (ReportType type : ReportType.values()) {
            assertSame(type, ReportType.get(type.getId()));
            List<String> groups = new ArrayList<>();
            for (FilterSelection filter : type.getFilters()) {
                groups.add(filter.getFilterGroupId());
            }
            List<String> expected = new ArrayList<>();
            expected.add("PERIOD");
            expected.add("SALE_STATUS");
            if (type.getComponentGroup() == ReportGroup.TOTAL_SALES_ITEM) {
                expected.add("QUERY_LIMIT");
            }
            assertEquals(type.name(), expected, groups);
        }
        assertEquals(3, ReportGroup.TOTAL_SALES_ITEM.getComponents().size());
    }
}
