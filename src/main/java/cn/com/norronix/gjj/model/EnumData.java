/*
 * A list of JSON objects. getData pulls one named array out of the first object and converts each
 * of its entries into a BaseValue.
 */
package cn.com.norronix.gjj.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class EnumData extends  ArrayList<JsonObject> {

    public List<BaseValue> getData(String key) {
        // Returns null rather than an empty list, both when this list is empty and when the key is
        // absent.
        if (isEmpty()) {
            return null;
        }
        // Only get(0) is consulted; any later objects are ignored.
        JsonObject jsonObject = get(0);
        if (jsonObject.has(key)) {
            JsonArray elements = jsonObject.getAsJsonArray(key);
            int length = elements.size();
            List<BaseValue> values = new ArrayList<>();
            for (int i = 0 ; i < length ; i++) {
                JsonObject object = elements.get(i).getAsJsonObject();
                // Each of the four keys is optional and becomes null when missing. A present key
                // whose value is an object, array or JSON null makes getAsString throw.
                String code = object.has("code")?object.get("code").getAsString():null;
                String name = object.has("name")?object.get("name").getAsString():null;
                String ext1 = object.has("ext1")?object.get("ext1").getAsString():null;
                String enumid = object.has("enumid")?object.get("enumid").getAsString():null;
                values.add(new BaseValue(code,name,ext1,enumid));
            }
            return values;
        } else {
            return null;
        }
    }
}
