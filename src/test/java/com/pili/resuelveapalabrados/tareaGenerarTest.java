/*
 * Calls tareaGenerar's doInBackground directly and reads its validWords, checking wildcard
 * marking, the rack-length cut and that NY and LL count as single tiles.
 */
package com.pili.resuelveapalabrados;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class tareaGenerarTest {

    @Before
    public void arrancar() {
        // MainActivity2.currentInstance must be set first, since tareaGenerar takes its resources
        // from it.
        Robolectric.buildActivity(MainActivity2.class).setup();
    }

    private static HashSet<String> buscar(String letras) {
        tareaGenerar tarea = new tareaGenerar();
        // Runs synchronously on the test thread instead of through execute.
        tarea.doInBackground(letras);
        return tarea.validWords;
    }

    @Test
    public void twoWildcardsMarkEveryWordTheyCoverAndKeepTheLengthCut() {
        HashSet<String> palabras = buscar("CAS**");
        assertTrue(palabras.contains("CHA*T"));
        // B only comes from a wildcard, even after BU took the other one for its U.
        assertTrue(palabras.contains("*BAC"));
        assertFalse(palabras.contains("BAC"));
        for (String palabra : palabras)
            assertTrue(palabra, palabra.replace("*", "").length() <= 5);
    }

    @Test
    public void nyAndLlAreSingleTiles() {
        HashSet<String> conNy = buscar("NYE*");
        // NY is one tile, so N alone needs the wildcard: NE is absent, *NE present.
        assertFalse(conNy.contains("NE"));
        assertTrue(conNy.contains("*NE"));
        assertFalse(buscar("L.LE*").contains("LE"));
    }
}
