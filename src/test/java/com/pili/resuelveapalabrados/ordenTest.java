/*
 * Checks getValor's word values and that orden sorts highest value first.
 */
package com.pili.resuelveapalabrados;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class ordenTest {

    @Test
    public void getValorAddsLetterPointsAndSubtractsAfterADash() {
        assertEquals(6, orden.getValor("CASA"));
        // A dash lowers the value: CASA scores 6, CA-SA only 2.
        assertEquals(2, orden.getValor("CA-SA"));
        assertEquals(20, orden.getValor("ZOO*J"));
        assertEquals(2, orden.getValor("NE"));
    }

    @Test
    public void sortsHighestValueFirst() {
        List<String> palabras = Arrays.asList("SE", "ZOO", "CASA");
        palabras.sort(new orden());
        // ZOO outranks the longer CASA, so order follows value, not length.
        assertEquals(Arrays.asList("ZOO", "CASA", "SE"), palabras);
    }
}
