/*
 * Checks AppTagStore's two kinds of storage. Values set with true outlive the store and are read
 * back by a new instance, while values set with false stay only in the instance that set them. The
 * tests cover strings, booleans, numbers and a plain object, and removal by setting null.
 */
package cn.com.norronix.library.store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTagStoreTest {

    /**
     * A plain class with public fields, stored as an object and compared field by field after it
     * is read back.
     */
    public static class Account {
        public String name;
        public long balance;
    }

    @Test
    public void preferenceValuesOutliveTheStore() {
        AppTagStore store = new AppTagStore();
        store.set(true, "name", "张三");
        store.set(true, "agreed", true);
        store.set(true, "count", 3);
        Account account = new Account();
        account.name = "A";
        account.balance = 120L;
        // The cast to Object selects the object overload of set; the typed calls above go through
        // their own overloads.
        store.set(true, "account", (Object) account);

        AppTagStore fresh = new AppTagStore();
        assertEquals("张三", fresh.get(String.class, "name"));
        assertTrue(fresh.getBoolean("agreed", false));
        // The int 3 that was set is read back through getLong as 3L.
        assertEquals(3L, fresh.getLong("count", 0L));
        Account read = fresh.getObject(Account.class, "account");
        assertEquals("A", read.name);
        assertEquals(120L, read.balance);
        assertEquals("A", fresh.get(Account.class, "account").name);
    }

    @Test
    public void memoryValuesStayInTheirStore() {
        AppTagStore store = new AppTagStore();
        Account account = new Account();
        store.set(false, "biz_no", (Object) account);

        assertSame(account, store.get(Account.class, "biz_no"));
        // A new store does not see a memory value and gives null.
        assertNull(new AppTagStore().get(Account.class, "biz_no"));
    }

    @Test
    public void removalDropsThePreferenceWhateverItsType() {
        AppTagStore store = new AppTagStore();
        Account account = new Account();
        account.name = "A";
        store.set(true, "account", (Object) account);
        store.set(true, "name", "x");
        store.set(true, "agreed", true);

        // Each removal goes through the overload of its own type, and every one of them must drop
        // the saved value.
        store.set(true, "account", (Object) null);
        store.set(true, "name", (String) null);
        store.set(true, "agreed", (Boolean) null);

        AppTagStore fresh = new AppTagStore();
        assertNull(fresh.get(Account.class, "account"));
        // Unlike get, which gives null, getObject on a removed key still returns a new instance
        // with unset fields.
        Account blank = fresh.getObject(Account.class, "account");
        assertNotNull(blank);
        assertNull(blank.name);
        assertNull(fresh.get(String.class, "name"));
        assertFalse(fresh.getBoolean("agreed", false));
        // The removal also clears the value held by the store that set it, not only the saved
        // copy.
        assertNull(store.get(String.class, "name"));
    }
}
