/*
 * Checks KKException. A message gets the version suffix in brackets, and wrapping an already
 * tagged message does not add it twice. The code starts at 0 and then follows the constructor or
 * setCode. A cause is kept in both forms, and the cause-only constructor uses cause.toString() as
 * the message with no suffix.
 */
package com.calravio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class KKExceptionTest {

    @Test
    public void messageIsTaggedWithVersionOnce() {
        KKException e = new KKException("Store missing");
        assertEquals("Store missing [9.4.0.2]", e.getMessage());
        assertEquals(e.getMessage(), new KKException(e.getMessage()).getMessage());
        assertEquals(0, e.getCode());
    }

    @Test
    public void keepsCodeFromConstructorOrSetCode() {
        KKException e = new KKException("Expired", KKException.KK_PASSWORD_EXPIRED);
        assertEquals(KKException.KK_PASSWORD_EXPIRED, e.getCode());
        e.setCode(KKException.KK_SESSION_EXPIRED);
        assertEquals(KKException.KK_SESSION_EXPIRED, e.getCode());
    }

    @Test
    public void nestsCause() {
        IllegalStateException cause = new IllegalStateException("disk full");
        KKException withMsg = new KKException("Save failed", cause);
        assertSame(cause, withMsg.getCause());
        assertEquals("Save failed [9.4.0.2]", withMsg.getMessage());
        KKException wrapped = new KKException(cause);
        assertSame(cause, wrapped.getCause());
        assertEquals(cause.toString(), wrapped.getMessage());
    }
}
