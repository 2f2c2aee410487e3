/*
 * Robolectric tests that drive the app from its launcher screen through login, the job list, the
 * signed-up list and the detail screen, plus the agreement links and declining the first-open
 * dialog. HTTP goes through system proxy properties pointing at a MockWebServer rule, and each
 * queued body answers one request in order. Answers arrive on the main looper, so the helpers idle
 * it and poll until an adapter changes before reading rows. Preferences written by the app are
 * read back through a separate SpUtil on the same application.
 */
package com.lanbemex.jz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbemex.jz.util.SpUtil;

import java.security.Permission;
import java.time.Duration;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** Follows the app's navigation; a MockWebServer proxy plays the jobs API. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Lenient JSON with unquoted keys and single quotes, which fastjson accepts. The second job
     * carries only jobId, so its other fields stay empty.
     */
    static final String JOBS = "{code:1,data:[{jobId:'j1',title:'t',payType:'p',salary:'9',payUnit:'/d',company:'c',"
            + "expiryDate:'e',jobTime:'w',address:'a',num:5},{jobId:'j2'}]}";
    /**
     * Start of the request body that the list calls send, left open so each test can append
     * searchParams or just the closing brace. fastjson writes the keys in alphabetical order.
     */
    static final String BODY = "{\"channelId\":6,\"limit\":10000,\"page\":1";
    final SpUtil sp = new SpUtil(RuntimeEnvironment.getApplication());
    /**
     * Resolves the app's launcher activity from the manifest, so the tests start where a user
     * would.
     */
    final Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lanbemex.jz");
    /**
     * The rule starts the server before each test and shuts it down after.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    /**
     * Routes plain HTTP through the mock server by the proxy properties and queues the given
     * bodies. It then builds the activity named in the intent and runs it through its lifecycle
     * with setup.
     */
    Activity start(Intent intent, String... answers) throws Exception {
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", "" + server.getPort());
        // The bodies are served in the order queued, one per request.
        for (String answer : answers) {
            server.enqueue(new MockResponse().setBody(answer));
        }
        // Loads the class named by the intent, such as one returned by next, so the same path
        // serves any screen.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Advances the paused main looper's clock, running posted and delayed tasks that fall due
     * within that time.
     */
    static void later(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(View view) {
        view.performClick();
        // Lets whatever the click posted run before the caller checks.
        later(0);
    }

    static View dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Takes the next intent the activity passed to startActivity, or null when none is pending.
     * Each call consumes one.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Joins the texts of the given views with single spaces, and trim drops the trailing one.
     * Texts "t" and "e" give "t e".
     */
    static String text(View root, int... ids) {
        String shown = "";
        for (int id : ids) {
            shown += ((TextView) root.findViewById(id)).getText() + " ";
        }
        return shown.trim();
    }

    /** The list once an answer sets a new adapter. */
    static RecyclerView list(Activity activity, Object old) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls up to 500 times, 10 ms apart, which is about five seconds. The answer comes from
        // OkHttp's thread and reaches the adapter only after the main looper runs the posted
        // callback.
        for (int i = 0; i < 500 && list.getAdapter() == old; i++) {
            Thread.sleep(10);
            later(0);
        }
        // Lays the list out by hand so that it creates and binds child rows to read.
        list.layout(0, 0, 99, 999);
        return list;
    }

    String body() throws Exception {
        // Blocks until the server has recorded a request, then returns its body.
        return server.takeRequest().getBody().readUtf8();
    }

    @Test
    public void firstOpenLoginMainAndSignedUpJobs() throws Exception {
        Activity welcome = start(launcher);
        // With fresh preferences a dialog appears that cannot be cancelled. Accepting it stores
        // the first-open flag and closes it, and a second later the welcome screen finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        click(dialog(R.id.btn_yes_xiaxian_ss));
        assertTrue(sp.isFirstOpen() && !ShadowDialog.getLatestDialog().isShowing());
        later(1000);
        assertTrue(welcome.isFinishing());

        Activity login = start(next(welcome));
        ((EditText) login.findViewById(R.id.et_user_id)).setText("u1");
        click(login.findViewById(R.id.btn_login));
        assertTrue(sp.isLogin() && login.isFinishing());

        // The main list's request consumes the one queued JOBS answer.
        Activity main = start(next(login), JOBS);
        assertEquals(BODY + "}", body());
        RecyclerView list = list(main, null);
        View row = list.getChildAt(0);
        // Expected row text in view order: title, expiryDate, jobTime, payType, salary, payUnit,
        // then address and num with added labels.
        assertEquals("t e w p 9 /d 地点:a 5人", text(row, R.id.item_title, R.id.item_ms, R.id.item_ms1, R.id.item_ms2,
                R.id.item_price, R.id.item_dw, R.id.item_gs, R.id.item_gzsj));
        String shown = "";
        // Each address is stored for 100 binds, since i / 100 gives 0, 1 and 2. The texts of every
        // bind are collected, so the assertion only needs each expected text in some bind.
        for (int i = 0; i < 300; i++) {
            main.getSharedPreferences("jz", 0).edit().putString("address", "广东省深圳市,北京市,香港".split(",")[i / 100]).commit();
            ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.getChildViewHolder(row), 0);
            shown += text(row, R.id.item_type, R.id.item_ms);
        }
        // The last binds, with the third address, must end with the expiry date in item_ms.
        assertTrue(shown.contains("优选") && shown.contains("深圳市") && shown.contains("地点协商安排")
                && shown.contains("北京市") && shown.endsWith("e"));

        click(main.findViewById(R.id.btn_baoming));
        Activity jobs = start(next(main), JOBS);
        // The signed-up list sends the same query plus the user id saved at login.
        assertEquals(BODY + ",\"searchParams\":{\"userId\":\"u1\"}}", body());
        RecyclerView signedUp = list(jobs, null);
        assertEquals("t p 9/d c", text(signedUp.getChildAt(0), R.id.item_title, R.id.item_ms, R.id.item_price, R.id.item_gs));

        // Kept so the later poll can tell when a fresh adapter replaces it.
        Object first = signedUp.getAdapter();
        SwipeRefreshLayout swipe = jobs.findViewById(R.id.swipeLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Gives posted or delayed refresh work a second of looper time before the toast and
        // spinner are checked.
        later(1000);
        assertEquals("岗位更新完成哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());
        // Clicking the second row opens the detail screen with its id, j2.
        click(signedUp.getChildAt(1));
        assertEquals("j2", text(start(next(jobs)).getWindow().getDecorView(), R.id.tv_id));
        // Answers the next list request, which waits at the server until a body is queued. Its one
        // empty job must give a new adapter with one item.
        server.enqueue(new MockResponse().setBody("{code:1,data:[{}]}"));
        assertEquals(1, list(jobs, first).getAdapter().getItemCount());

        start(launcher);
        // Once the first-open flag is stored, starting again adds no dialog, so the count stays at
        // one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void agreementLinksEnterButtonAndLoggedInAccept() throws Exception {
        // Logged in beforehand, so accepting must lead straight to the main screen.
        sp.setLogin(true);
        Activity welcome = start(launcher);
        // Pairs each link view in the dialog with the string that the opened page must show.
        int[][] links = {{R.id.user_http, R.string.user_agreement}, {R.id.user_hide, R.string.privacy_policy}};
        for (int[] link : links) {
            click(dialog(link[0]));
            Activity shown = start(next(welcome));
            assertEquals(shown.getString(link[1]), text(shown.getWindow().getDecorView(), R.id.tv_content));
        }
        // The enter button starts the main screen and finishes the welcome screen while its dialog
        // is still open.
        click(welcome.findViewById(R.id.activity_btn));
        assertEquals(".activity.MainActivity", next(welcome).getComponent().getShortClassName());
        assertTrue(welcome.isFinishing());
        click(dialog(R.id.btn_yes_xiaxian_ss));
        later(1000);
        // Accepting afterwards, with the login stored, also starts the main screen a second later.
        assertEquals(".activity.MainActivity", next(welcome).getComponent().getShortClassName());
    }

    @Test
    public void declineExitsTheApp() throws Exception {
        Activity welcome = start(launcher);
        // Declining ends the process. This SecurityManager turns System.exit into an exception, so
        // the test survives and can check the state afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
                // Only exit checks are refused, and every other permission passes.
                if (perm.getName().startsWith("exitVM")) {
                    throw new SecurityException();
                }
            }
        });
        try {
            click(dialog(R.id.btn_no_xian_ss));
            fail();
        } catch (SecurityException exited) {
            // Removed again so that later code runs without it.
            System.setSecurityManager(null);
        }
        // Declining leaves the first-open flag unset and stores 1 under isRead.
        assertFalse(sp.isFirstOpen());
        assertEquals(1, welcome.getSharedPreferences("jz", 0).getInt("isRead", 0));
    }
}
