/*
 * Covers the store picker that an account with more than one store (boss2) reaches after logging
 * in. loginBoss2 goes through Launch's first-launch and login helpers and stops on
 * SelectStoreActivity. Each test then taps a store by its name and checks the toast and where the
 * picker leads. After login the picker has no cancel link and leads on to Main. Opened from Main's
 * tab 4, it is titled for switching, finishes itself, and Main shows the new store once it
 * resumes.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.Screens;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.SelectStoreActivity;

/** Choosing the store after login, and switching it later from the 我的 tab. */
public class SelectStoreTest extends AppTestBase {

    private SelectStoreActivity loginBoss2() {
        return Launch.login(Launch.firstLaunch(), "boss2", "boss2pass", SelectStoreActivity.class);
    }

    @Test
    public void chosenStoreIsTheOneMainWorksIn() {
        SelectStoreActivity select = loginBoss2();
        assertEquals("选择门店", ((TextView) select.findViewById(R.id.title)).getText().toString());
        // Right after login the cancel link is hidden, so a store must be chosen before going on.
        assertEquals(View.GONE, select.findViewById(R.id.tv_cancel).getVisibility());
        Launch.tapStore(select, "悦来餐厅（福田店）");
        assertEquals("选择完成", toast());
        MainActivity main = follow(select, MainActivity.class);
        // Main's texts depend on the replies to its calls, so they are read only after
        // Launch.settle has been given those calls.
        Launch.settle(backend.calls);
        // 福田店 has takeout switched off, 南山店 on: the workbench shows the chosen store's state.
        assertTrue(Screens.texts(main), Screens.texts(main).contains("休息中"));
    }

    @Test
    public void switchFromMineChangesTheStore() {
        SelectStoreActivity select = loginBoss2();
        Launch.tapStore(select, "悦来餐厅（南山店）");
        MainActivity main = follow(select, MainActivity.class);
        // Tab index 4 is the one holding the store name and the switch arrow used below.
        Launch.tab(main, 4);
        final TextView storeName = main.findViewById(R.id.tv_store_name);
        // The name is filled in by a reply, so the test polls for it instead of reading it at
        // once.
        waitFor("the store name", () -> "悦来餐厅（南山店）".equals(storeName.getText().toString()));
        main.findViewById(R.id.tv_cutover_arrow).performClick();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pausing Main by hand matches it going to the background as the picker opens; the later
        // callActivityOnResume is what brings the new name onto it.
        system.callActivityOnPause(main);
        SelectStoreActivity change = follow(main, SelectStoreActivity.class);
        assertEquals("切换门店", ((TextView) change.findViewById(R.id.title)).getText().toString());
        assertEquals("添加门店", ((TextView) change.findViewById(R.id.tv_cancel)).getText().toString());
        ShadowToast.reset();
        Launch.tapStore(change, "悦来餐厅（福田店）");
        assertEquals("切换成功", toast());
        // A successful switch closes the picker instead of starting Main again.
        assertTrue(change.isFinishing());
        system.callActivityOnResume(main);
        waitFor("the new store name", () -> "悦来餐厅（福田店）".equals(storeName.getText().toString()));
    }

    @Test
    public void storeGoneMeanwhileCannotBeChosen() {
        SelectStoreActivity select = loginBoss2();
        // Deletes the store from the shops table after the list is drawn, so the choice reaches
        // the server for a store it no longer has.
        backend.db.table("shops").remove(1);
        Launch.tapStore(select, "悦来餐厅（福田店）");
        assertEquals("门店信息记录失败，请重试", toast());
        // On failure the picker stays open, so another store can still be chosen.
        assertFalse(select.isFinishing());
    }
}
