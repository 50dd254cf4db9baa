/*
 * Runs the whole search through Arranque.buscar, which starts MainActivity2 under Robolectric,
 * types the rack, presses search and returns the list's adapter once finBusca set it; the tests
 * check words, wildcard marking, value order, headers and the empty case.
 */
package com.pili.resuelveapalabrados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Adapter;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    private static List<Object> filas(ListAdapter adapter) {
        List<Object> filas = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            filas.add(adapter.getItem(i));
        return filas;
    }

    @Test
    public void listsTheWordsTheRackSpellsMarkingWildcards() throws Exception {
        // The click handler uppercases the input; CAUSE needs a U the rack lacks, so it appears
        // only marked, as CA*USE.
        List<Object> filas = filas(Arranque.buscar("case*"));
        assertTrue(filas.contains("CASE"));
        assertTrue(filas.contains("CA*USE"));
        assertFalse(filas.contains("CHAT"));
        assertFalse(filas.contains("CAUSE"));
    }

    @Test
    public void ordersEachSectionByValue() throws Exception {
        // sections gives each section's own adapter, so order is checked within sections only.
        SeparatedListAdapter adapter = (SeparatedListAdapter) Arranque.buscar("CASE*");
        for (Adapter seccion : adapter.sections.values())
            for (int i = 1; i < seccion.getCount(); i++)
                assertTrue(orden.getValor((String) seccion.getItem(i - 1))
                        >= orden.getValor((String) seccion.getItem(i)));
    }

    @Test
    public void showsSectionsLongestFirstWithHeadersNotClickable() throws Exception {
        ListAdapter adapter = Arranque.buscar("CASE*");
        List<Object> filas = filas(adapter);
        List<Object> cabeceras = new ArrayList<>();
        for (int i = 0; i < filas.size(); i++) {
            // Headers, recognised by ending in letras, must be disabled; word rows stay clickable.
            if (filas.get(i).toString().endsWith("letras")) {
                cabeceras.add(filas.get(i));
                assertFalse(adapter.isEnabled(i));
            } else {
                assertTrue(adapter.isEnabled(i));
            }
        }
        // Five tiles give at most five letters, and finBusca's reverse TreeMap puts longest first.
        assertEquals(Arrays.asList("5 letras", "4 letras", "3 letras", "2 letras"), cabeceras);
        assertEquals(4, filas.get(filas.indexOf("4 letras") + 1).toString().replace("*", "").length());
    }

    @Test
    public void emptyFieldGivesAnEmptyList() throws Exception {
        // An empty rack must still yield an adapter, with no rows.
        assertEquals(0, Arranque.buscar("").getCount());
    }
}
