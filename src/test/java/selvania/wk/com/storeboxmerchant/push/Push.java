/*
 * Shared steps for the push tests. Logging in yields a Main built by Robolectric, and pushes
 * arrive as broadcasts whose JPush extra is a JSON object. Started screens and services are read
 * from the application shadow's queues, which these methods drain as they read, so each read sees
 * only what came since the last one. onTop() stands in for the task list the receiver asks about.
 * Sounds, rows, tabs, printer choice and WiFi printing are read or set through the same shadows
 * and shared preferences that the app uses.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;

import merchantbackend.PrinterStandIn;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.MessageListActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrinterSelectEntity;
import selvania.wk.com.storeboxmerchant.service.WifiPrintService;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** Steps shared by the push tests: a logged-in Main, and a push sent the way JPush delivers it; the printer steps serve other areas too. */
public final class Push {
    /**
     * Only static steps; never instantiated.
     */
    private Push() {
    }

    /** boss1 (store 21) logs in and Main opens; Main's own start prompts are set aside. */
    static ActivityController<MainActivity> loginController() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, logIn(login)).setup();
        // Main is reported on top, so pushes sent afterwards see the app running with Main in
        // front.
        onTop(MainActivity.class);
        // Empties Main's own started-screen queue; the loop body is empty on purpose.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // Main's own start (permission prompts) is not the push's
        }
        return main;
    }

    static MainActivity login() {
        return loginController().get();
    }

    /** Logs in as boss1 on the login screen; the intent that opens Main. */
    static Intent logIn(LoginActivity login) {
        // The phone-state permission is granted before the click, so login is not held up by a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((EditText) login.findViewById(R.id.et_username)).setText("boss1");
        ((EditText) login.findViewById(R.id.et_password)).setText("boss1pass");
        login.findViewById(R.id.btn_login).performClick();
        // peek does not consume the intent, so the next line can still take it.
        AppTestBase.waitFor("Main", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /**
     * Tells the activity manager which screen is on top of the app's task (Robolectric keeps no
     * task list), as the system would report it to MyReceiver; null: the app is not running.
     */
    static void onTop(Class<? extends Activity> top) {
        // An empty list, used when top is null, reports no running task at all.
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (top != null) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), top);
            task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
            tasks.add(task);
        }
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /** The device plays every sound file (Robolectric's player knows none by itself), each half a second long. */
    static void sounds() {
        // Any data source is accepted as playable and reported as 500 ms long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // A raw resource's descriptor is keyed by its offset in the apk, so two sounds from the
        // same file differ by offset; playing() builds its keys the same way.
        DataSource.setFileDescriptorTransform((fd, offset) -> "resources.apk@" + offset);
    }

    /** The raw sound the app's shared player (StoreApplication) is playing, or null. */
    static String playing() {
        MediaPlayer player = StoreApplication.getInstance().getPlayer();
        // A player that is not in the STARTED state counts as silent, returning null.
        if (shadowOf(player).getState() != ShadowMediaPlayer.State.STARTED) {
            return null;
        }
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (String name : new String[]{"neworder", "new_msg", "undeliveredorder"}) {
            // left open, as the app leaves its own (closing one fails under Robolectric on this JVM)
            AssetFileDescriptor fd = res.openRawResourceFd(res.getIdentifier(name, "raw", RuntimeEnvironment.getApplication().getPackageName()));
            // The candidate's data source is built the same way the app's one was, so equal keys
            // mean the same raw file.
            if (DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()).equals(shadowOf(player).getDataSource())) {
                return name;
            }
        }
        return "another source: " + shadowOf(player).getDataSource();
    }

    /** Broadcasts a JPush intent with the given action and EXTRA_EXTRA fields (key, value, ...), then runs the looper. */
    static void send(String action, String... extra) throws Exception {
        JSONObject json = new JSONObject();
        // Extras come in key-value pairs; an odd count throws on the last key. For example
        // ("type", "4", "order_num", "WM1") gives {"type":"4","order_num":"WM1"}.
        for (int i = 0; i < extra.length; i += 2) {
            json.put(extra[i], extra[i + 1]);
        }
        Intent intent = new Intent(action);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, json.toString());
        // Each send gets its own message id from System.nanoTime.
        intent.putExtra(JPushInterface.EXTRA_MSG_ID, "m" + System.nanoTime());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Running the looper lets the receiver finish before send() returns, so callers can assert
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tapped message notification opens the message list over Main; the list is started and shown. */
    static ActivityController<MessageListActivity> openMessages() throws Exception {
        send(JPushInterface.ACTION_NOTIFICATION_OPENED, "type", "3");
        Intent open = nextStarted();
        assertEquals(MessageListActivity.class.getName(), open.getComponent().getClassName());
        // The list is started over a newly started Main.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName()); // started under it
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class, open).setup();
        AppTestBase.waitFor("the messages", () -> !rows(controller.get(), R.id.tv_info).isEmpty());
        // With the list reported on top, later pushes find it open.
        onTop(MessageListActivity.class);
        return controller;
    }

    /** Clicks a bottom tab of Main: the tab's view holds the custom item (icon + text) that shows its title. */
    static void tab(MainActivity main, String title) {
        ((View) tabText(main, title).getParent().getParent()).performClick();
        // The looper runs so that the tab's fragment is shown before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the 经营 tab's function list that shows this title, or null. */
    static View item(MainActivity main, String title) {
        ArrayList<View> texts = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(texts, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : texts) {
            // Only a shown function-name view counts; the loop then climbs to the row that is a
            // direct child of the RecyclerView.
            if (v.getId() == R.id.server_name && v.isShown()) {
                while (!(v.getParent() instanceof RecyclerView)) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        return null;
    }

    /** Main's bottom tabs (the order stream inside the workbench has its own TabLayout with the same id). */
    static TabLayout bottomTabs(MainActivity main) {
        // The 工作台 tab text is found first and its ancestors are climbed, so the TabLayout found is
        // the bottom one and not the workbench's inner one.
        View v = tabText(main, "工作台");
        while (!(v instanceof TabLayout)) {
            v = (View) v.getParent();
        }
        return (TabLayout) v;
    }

    private static View tabText(MainActivity main, String title) {
        ArrayList<View> texts = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(texts, title, View.FIND_VIEWS_WITH_TEXT);
        for (View text : texts) {
            if (text.getId() == R.id.tab_text) {
                return text;
            }
        }
        // A missing tab fails the test here rather than with a null later.
        throw new AssertionError("no tab " + title);
    }

    /** Forgets the screens started so far (the app's own start). */
    static void drain() {
        // Empties the application's started-screen queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** The screen the app started last and not yet taken (from any of its contexts), waited for. */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent it took.
        AppTestBase.waitFor("a screen to be started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the given view in each shown row of the screen's list (R.id.xrecyclerview). */
    static List<String> rows(Activity screen, int textId) {
        List<String> out = new ArrayList<>();
        for (View row : rowViews(screen, textId)) {
            out.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return out;
    }

    static View row(Activity screen, int textId, int index) {
        return rowViews(screen, textId).get(index);
    }

    private static List<View> rowViews(Activity screen, int textId) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.xrecyclerview);
        // The list is measured and laid out at 480 × 4000 px, so its rows exist without a window;
        // rows below 4000 px are not counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children that contain the text view count, which leaves out headers and
            // footers.
            if (list.getChildAt(i).findViewById(textId) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The time the given seconds ago, as the server writes pay_time and push_time. */
    static String ago(int seconds) {
        // seconds × 1000L is computed as a long; ago(601) gives the local time 601 s back, in the
        // server's yyyy-MM-dd HH:mm:ss form.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - seconds * 1000L));
    }

    /**
     * The type is the string resource id; choosePrinter stores its resolved text.
     */
    public static final int WIFI = R.string.printer_wifi;
    static final int BLUETOOTH = R.string.printer_bluetooth;

    /** The printer chosen in 打印机设置, kept as PrinterSelectActivity keeps it once it connects. */
    public static void choosePrinter(int type, String ipOrName, String port) {
        PrinterSelectEntity printer = new PrinterSelectEntity();
        // The printer belongs to store 21, boss1's store.
        printer.shop_id = "21";
        printer.name = "counter";
        printer.type_name = RuntimeEnvironment.getApplication().getString(type);
        printer.ip = ipOrName;
        printer.port = port;
        // Stored as JSON under the key the app reads for the connected printer.
        SharePreferenceUtil.putString(RuntimeEnvironment.getApplication(), "printer_connected_success", new Gson().toJson(printer));
    }

    /** A voice switch as the message-settings page (a web page, through the app's JS bridge) saves it: "0" off. */
    static void voice(String key, String value) {
        SharePreferenceUtil.putString(RuntimeEnvironment.getApplication(), key, value);
    }

    static String pref(String key) {
        return SharePreferenceUtil.getString(RuntimeEnvironment.getApplication(), key);
    }

    /** Main has stored the copies of each ticket that the store's print settings give. */
    static boolean printCountsLoaded() {
        // Only the presence of the customer-copy count key is checked, not its value.
        return RuntimeEnvironment.getApplication().getSharedPreferences("storebox_merchant", Context.MODE_PRIVATE).contains("shopOrderCustomerPrintCount");
    }

    /**
     * Runs the WiFi print jobs the app started, as the system runs its IntentService, until the
     * printer has printed this many tickets; those tickets, oldest first.
     */
    public static List<String> printed(PrinterStandIn printer, int count) {
        // Each poll runs every queued WifiPrintService intent at once; started services of other
        // classes are taken from the queue and dropped.
        AppTestBase.waitFor(count + " printed tickets", () -> {
            for (Intent job; (job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (WifiPrintService.class.getName().equals(job.getComponent().getClassName())) {
                    Robolectric.buildIntentService(WifiPrintService.class, job).create().handleIntent();
                }
            }
            return printer.tickets().size() >= count;
        });
        // More tickets than expected fail the test as well, not only fewer.
        assertEquals(count, printer.tickets().size());
        return printer.tickets();
    }

    /** The alias the JPush stand-in keeps for this device. */
    static String alias() {
        // Null when no alias has been set.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null);
    }

    /** The services the app asked the system to start, by class name. */
    static List<String> started() {
        List<String> names = new ArrayList<>();
        // Empties the started-service queue, so the next call sees only later starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }
}
