/*
 * Gson factory that wraps the adapter for every type, so it can inspect and rewrite JSON objects
 * before normal deserialization. Each value is read fully into a JsonElement tree. A "status" that
 * EPResponse.isInvalid accepts aborts parsing with a session ResultException. Otherwise a "result"
 * member is flattened into the "hasValue" and "msg" members, and the adjusted tree is handed to
 * the default adapter. Writing goes straight to the delegate, unchanged.
 */
package cn.com.norronix.gjj.api.factory;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.exception.ResultException;
import cn.com.norronix.gjj.model.EPResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ResponseTypeAdapterFactory implements TypeAdapterFactory {

    private static final String TAG = "ResponseTypeAdapterFactory";


    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would have
        // used otherwise and reading does not recurse back into this wrapper.
        final TypeAdapter<T> delegateAdapter = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);

        TypeAdapter<T> result = new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegateAdapter.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The tree is read first so it can be changed; because the factory wraps every
                // type, nested objects are checked the same way when their own fields are read.
                JsonElement jsonElement = jsonElementAdapter.read(in);
                if (jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    if (jsonObject.has("status") && EPResponse.isInvalid(jsonObject.get("status").getAsString())) {
                        throw new ResultException(ResultException.CODE_SESSION_INVALID, "会话过期");
                    } else if (jsonObject.has("result") && !jsonObject.get("result").isJsonObject() && !jsonObject.get("result").isJsonArray()) {
                        if (!jsonObject.get("result").isJsonNull()) {
                            jsonObject.addProperty("hasValue", true);
                            try {
                                // getAsString also converts numbers, so a result of 5 becomes "5";
                                // the catch keeps a conversion failure from aborting parsing.
                                String mesage = jsonObject.get("result").getAsString();
                                if (!TextUtils.isEmpty(mesage)) {
                                    jsonObject.addProperty("msg", mesage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        jsonObject.remove("result");
                    } else if (jsonObject.has("result") && jsonObject.get("result").isJsonObject() && jsonObject.get("result").getAsJsonObject().has("message")) {
                        try {
                            String mesage = jsonObject.get("result").getAsJsonObject().get("message").getAsString();
                            if (!TextUtils.isEmpty(mesage)) {
                                jsonObject.addProperty("msg", mesage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The delegate reads the possibly modified tree, not the original stream.
                return delegateAdapter.fromJsonTree(jsonElement);
            }
        };
        // nullSafe returns null for a JSON null without calling read.
        return result.nullSafe();
    }


}
