/*
 * Gson adapter for numeric strings that treats writing and reading differently. Writing keeps null
 * as JSON null and turns an empty string into "0". Reading gives null or the token as a string.
 */
package cn.com.norronix.gjj.api.adapter;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 金额等数值字符串：空字符串写为"0"，读取时按原样取字符串
 */
public class StringToZeroTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // Example: "" is written as "0", while "12.5" is written unchanged.
            out.value(TextUtils.isEmpty(value) ? "0" : value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also accepts JSON numbers, so a number 12.5 reads as the string "12.5". An
        // empty string reads back as empty, not "0".
        return in.nextString();
    }
}
