/*
 * Checks JsonUtils on literal envelope strings: isGoodCode gives true only for code 200, and
 * getData returns the data field.
 */
package com.talveno.haoshuimian.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server envelope {code, msg, data} as the NoHttp callers read it. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void envelopeCodeDecidesSuccess() {
        assertTrue(JsonUtils.isGoodCode("{\"code\":200,\"msg\":\"ok\",\"data\":{}}"));
        // A code of "200" sent as a string counts as success too.
        assertTrue(JsonUtils.isGoodCode("{\"code\":\"200\"}"));
        assertFalse(JsonUtils.isGoodCode("{\"code\":410,\"msg\":\"login\"}"));
        // Text that is not JSON gives false rather than an exception.
        assertFalse(JsonUtils.isGoodCode("not json"));
        // The data field comes back as its JSON text.
        assertEquals("{\"a\":1}", JsonUtils.getData("{\"code\":200,\"data\":{\"a\":1}}"));
    }
}
