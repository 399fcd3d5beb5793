/*
 * Pins the rules of ValidateUtils and ObjectUtils: length bounds on strings, web and menu URL
 * checks, what counts as empty, and how getEncryptStr masks a middle range of a string with
 * asterisks.
 */
package cn.com.norronix.library.tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToolsRulesTest {

    @Test
    public void validateStringKeepsBothBoundsAndRefusesBlank() {
        // Both bounds are inclusive: 18 characters pass with bounds of 18 and 18, while 17 and 19
        // fail.
        assertTrue(ValidateUtils.isValidateString("110101199001011234", 18, 18));
        assertFalse(ValidateUtils.isValidateString("11010119900101123", 18, 18));
        assertFalse(ValidateUtils.isValidateString("1101011990010112345", 18, 18));
        assertTrue(ValidateUtils.isValidateString("1234", 4, 6));
        // Blank input fails even with a minimum of 0, whether it is empty, spaces only or null.
        assertFalse(ValidateUtils.isValidateString("", 0, 30));
        assertFalse(ValidateUtils.isValidateString("   ", 0, 30));
        assertFalse(ValidateUtils.isValidateString(null, 0, 30));
    }

    @Test
    public void webAndMenuUrls() {
        assertTrue(ValidateUtils.isWebUrl("http://127.0.0.1/a"));
        // The http or https scheme matches in any letter case, while the app's own scheme is not a
        // web URL.
        assertTrue(ValidateUtils.isWebUrl("HTTPS://host/page?x=1"));
        assertFalse(ValidateUtils.isWebUrl("ep-gjj://public/new"));
        assertFalse(ValidateUtils.isWebUrl(null));

        // A menu URL passes with the app's own scheme (given as the first argument) or as a web
        // URL, while a bare path fails.
        assertTrue(ValidateUtils.isValidMenuUrl("ep-gjj", "ep-gjj://public/service/message"));
        assertTrue(ValidateUtils.isValidMenuUrl("ep-gjj", "https://host/page"));
        assertFalse(ValidateUtils.isValidMenuUrl("ep-gjj", "/service/message"));
        assertFalse(ValidateUtils.isValidMenuUrl("ep-gjj", ""));
        assertFalse(ValidateUtils.isValidMenuUrl("ep-gjj", null));
    }

    @Test
    public void emptinessOfValuesThatTheStoreCaches() {
        assertTrue(ObjectUtils.isEmpty(null));
        assertTrue(ObjectUtils.isEmpty(""));
        assertTrue(ObjectUtils.isEmpty(new ArrayList<>()));
        assertTrue(ObjectUtils.isEmpty(new HashMap<>()));
        assertTrue(ObjectUtils.isEmpty(new String[0]));
        // A string of one space is not empty here, unlike the blank check above; false and 0L are
        // values, not empties.
        assertFalse(ObjectUtils.isEmpty(" "));
        assertFalse(ObjectUtils.isEmpty(false));
        assertFalse(ObjectUtils.isEmpty(0L));
    }

    @Test
    public void maskingHidesTheMiddleOnly() {
        // Characters from the start index up to the end index, exclusive, become asterisks:
        // indices 3 to 6 of 11 digits give 138, four stars, then 5678.
        assertEquals("138****5678", ObjectUtils.getEncryptStr("13812345678", 3, 7));
        assertEquals("1101**********1234", ObjectUtils.getEncryptStr("110101199001011234", 4, 14));
        // An end past the length is cut to it: for "1234", indices 2 and 3 are masked, giving
        // "12**".
        assertEquals("12**", ObjectUtils.getEncryptStr("1234", 2, 14));
        assertEquals("", ObjectUtils.getEncryptStr("", 3, 7));
        // An empty string stays empty and null stays null.
        assertNull(ObjectUtils.getEncryptStr(null, 3, 7));
    }
}
