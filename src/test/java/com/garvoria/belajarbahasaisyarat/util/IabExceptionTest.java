/*
 * Checks that an IabException made from a response code and a text keeps the text as its message
 * and the code in its result.
 */
package com.garvoria.belajarbahasaisyarat.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IabExceptionTest {

    @Test
    public void messageAndCodeComeFromTheResult() {
        IabException e = new IabException(6, "Pembelian gagal");
        assertEquals("Pembelian gagal", e.getMessage());
        assertEquals(6, e.getResult().getResponse());
    }
}
