/*
 * Checks how BooleanTypeAdapter, registered for the boxed Boolean type, reads JSON booleans,
 * strings and numbers, and that it writes plain booleans.
 */
package cn.com.norronix.gjj.api.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BooleanTypeAdapterTest {
    /**
     * The adapter is registered for Boolean.class only, which is why read() asks for the boxed
     * type.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter()).create();

    private Boolean read(String json) {
        return gson.fromJson(json, Boolean.class);
    }

    @Test
    public void readsBooleansStringsAndNumbers() {
        assertEquals(true, read("true"));
        assertEquals(false, read("false"));
        // Strings are read by content: an empty string, "0" and "false" give false.
        assertEquals(false, read("\"\""));
        assertEquals(false, read("\"0\""));
        assertEquals(false, read("\"false\""));
        // Matching is case-insensitive, so "TRUE" gives true, as does "1".
        assertEquals(true, read("\"TRUE\""));
        assertEquals(true, read("\"1\""));
        // Numbers give true when non-zero, so 2 is true and 0 is false.
        assertEquals(true, read("2"));
        assertEquals(false, read("0"));
        // A JSON null stays null rather than becoming false.
        assertNull(read("null"));
    }

    @Test
    public void rejectsObjectsAndWritesPlainBooleans() {
        try {
            read("{}");
            // fail() is reached only if no exception was thrown, so an object must raise
            // JsonParseException.
            fail();
        } catch (JsonParseException expected) {
        }
        assertEquals("true", gson.toJson(true, Boolean.class));
    }
}
