/*
 * Serializes a LoanApply with a plain Gson that has nothing registered, so the zero conversion
 * must come with LoanApply itself. It checks which fields turn empty text into "0".
 */
package cn.com.norronix.gjj.api.adapter;

import cn.com.norronix.gjj.model.LoanApply;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StringToZeroTypeAdapterTest {

    @Test
    public void emptyAmountsOfALoanApplyAreWrittenAsZero() {
        LoanApply apply = new LoanApply();
        apply.jkrysr = "";
        apply.jkrjcjs = "3500";
        apply.jkrxm = "";
        JsonObject json = new Gson().toJsonTree(apply).getAsJsonObject();
        // The empty jkrysr is written as "0".
        assertEquals("0", json.get("jkrysr").getAsString());
        // A non-empty amount such as "3500" passes through unchanged.
        assertEquals("3500", json.get("jkrjcjs").getAsString());
        // A field without the adapter keeps its empty text.
        assertEquals("", json.get("jkrxm").getAsString());
    }
}
