/*
 * Gson adapter that lets a Boolean field accept a JSON boolean, number or string, and writes it
 * back as a plain JSON boolean or null.
 */
package cn.com.norronix.gjj.api.adapter;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        // Peeks without consuming, so the branch can pick the matching reader call for the token.
        JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean();
            case STRING:
                // Strings follow the toBoolean rules below, so "0" gives false and "yes" gives
                // true.
                return toBoolean(in.nextString());
            case NUMBER:
                // Any non-zero integer is true, for example 2 gives true; nextInt throws for a
                // value such as 1.5 that is not an integer.
                return in.nextInt() != 0;
            case NULL:
                // The null token has to be consumed so the reader moves past it.
                in.nextNull();
                return null;
            default:
                throw new JsonParseException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }




    /**
     * Null or empty -> false. "true" in any letter case -> true. Exactly "0", or "false" in any
     * letter case -> false. Any other non-empty string -> true, including " 0" with a space.
     */
    public static boolean toBoolean(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.equalsIgnoreCase("true")) {
            return true;
        } else if (value.equals("0") || value.equalsIgnoreCase("false")) {
            return false;
        } else {
            return true;
        }
    }
}
