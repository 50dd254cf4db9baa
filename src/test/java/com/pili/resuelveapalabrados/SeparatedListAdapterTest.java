/*
 * Builds a SeparatedListAdapter by hand with two sections and checks how flat positions map to
 * headers and items, which view types each row gets and that only headers are disabled.
 */
package com.pili.resuelveapalabrados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeparatedListAdapterTest {

    private SeparatedListAdapter dosSecciones() {
        Context context = RuntimeEnvironment.getApplication();
        SeparatedListAdapter adapter = new SeparatedListAdapter(context);
        // Positions: header 0, CAUSE 1, CASSE 2, header 3, CAFE 4, CASE 5, SALE 6.
        adapter.addSection("5 letras", new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"CAUSE", "CASSE"}));
        adapter.addSection("4 letras", new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"CAFE", "CASE", "SALE"}));
        return adapter;
    }

    @Test
    public void flatPositionsRunHeaderThenItemsPerSection() {
        SeparatedListAdapter adapter = dosSecciones();
        // Seven rows: two headers plus five words.
        assertEquals(7, adapter.getCount());
        assertEquals("5 letras", adapter.getItem(0));
        assertEquals("CASSE", adapter.getItem(2));
        assertEquals("4 letras", adapter.getItem(3));
        assertEquals("CAFE", adapter.getItem(4));
        assertEquals("4 letras", ((TextView) adapter.getView(3, null, null)).getText().toString());
        assertEquals("SALE", ((TextView) adapter.getView(6, null, null)).getText().toString());
        // Position 7 is past the end and gives null rather than throwing.
        assertNull(adapter.getItem(7));
    }

    @Test
    public void viewTypesKeepHeadersApartAndShiftEachSection() {
        SeparatedListAdapter adapter = dosSecciones();
        // One type for headers plus one per section: 1 + 2 = 3.
        assertEquals(3, adapter.getViewTypeCount());
        assertEquals(SeparatedListAdapter.TYPE_SECTION_HEADER, adapter.getItemViewType(3));
        // Items take their section's index shifted by one: first section 1, second 2.
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(4));
        // Past the end the type is -1.
        assertEquals(-1, adapter.getItemViewType(7));
        assertFalse(adapter.isEnabled(0));
        assertTrue(adapter.isEnabled(4));
    }
}
