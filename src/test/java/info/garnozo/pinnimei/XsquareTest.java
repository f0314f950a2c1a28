/*
 * Provides launch and log helpers, and tests Xsquare's startup and its static entry points. start
 * gives Robolectric's telephony shadow a subscriber ID and then launches the activity. logs reads
 * messages by tag from ShadowLog, which keeps them until cleared. after100ms lets main-looper work
 * posted by the entry points run. The tests cover the carrier chosen at launch, native calls, the
 * content view, analytics lifecycle logs, key routing, the more-games intent and the thread that
 * loads a URL.
 */
package info.garnozo.pinnimei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XsquareTest {
	/**
	 * Subscriber IDs whose prefixes select the three carrier paths; the other test classes pass
	 * them to start.
	 */
	static final String CHINA_MOBILE = "460001234567890";
	static final String UNICOM = "460011234567890";
	static final String TELECOM = "460031234567890";

	static ActivityController<Xsquare> start(String imsi) {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The ID must be set before setup because the carrier is chosen during launch; null leaves
		// no ID, which launch reports as a missing SIM.
		shadowOf(telephony).setSubscriberId(imsi);
		return Robolectric.buildActivity(Xsquare.class).setup();
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/** Runs what the main looper has due within the next 100 ms, as payForProduct and moreGame post. */
	static void after100ms() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void launchPicksTheCarrierBySimPrefix() {
		// Each row pairs an ID with the message expected under the 运营商 tag. The first three rows
		// map to one carrier, and the last row matches none, so null means no message is expected.
		String[][] sims = { { "460001234567890", "移动" }, { "460021234567890", "移动" }, { "460071234567890", "移动" },
				{ UNICOM, "联通" }, { TELECOM, "电信" }, { "123450000000000", null } };
		for (String[] sim : sims) {
			ShadowLog.clear();
			ActivityController<Xsquare> controller = start(sim[0]);
			assertEquals(sim[0], sim[1] == null ? List.of() : List.of(sim[1]), logs("运营商"));
			List<String> natives = List.of("setPackageName info.garnozo.pinnimei");
			// Only the TELECOM SIM adds a second native call at launch.
			if (sim[0].equals(TELECOM)) {
				natives = List.of("setPackageName info.garnozo.pinnimei", "telecom");
			}
			assertEquals(sim[0], natives, logs("libxsquare"));
			ViewGroup content = controller.get().findViewById(android.R.id.content);
			assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
			controller.pause();
			// The log was cleared at the top of the row, so only the resume from setup and this
			// pause appear.
			assertEquals(List.of("onResume Xsquare", "onPause Xsquare"), logs("TalkingDataGA"));
		}
	}

	@Test
	public void launchWithoutSimReportsItAndPicksNoCarrier() {
		start(null);
		assertEquals(List.of("请确认插入了SIM卡"), logs("初始化错误"));
		assertEquals(List.of(), logs("运营商"));
	}

	@Test
	public void keyReachesTheRendererThenTheActivity() {
		Xsquare activity = start(CHINA_MOBILE).get();
		// The back key is consumed, and the renderer logs that it received the key.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(List.of("handleKeyDown " + KeyEvent.KEYCODE_BACK), logs("Cocos2dxRenderer"));
	}

	@Test
	public void moreGamesOpensTheWebPageWhenEgameIsMissing() {
		Xsquare activity = start(CHINA_MOBILE).get();
		Xsquare.moreGame();
		after100ms();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://play.cn/"), started.getData());
	}

	@Test
	public void moreGamesStartsEgameWhenInstalled() {
		Xsquare activity = start(CHINA_MOBILE).get();
		ComponentName egame = new ComponentName(Xsquare.egameAppPackageName, "com.egame.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// The activity and its main-launcher filter are both registered so the package manager can
		// resolve a launch intent for that package.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(egame);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(egame, launcher);
		Xsquare.moreGame();
		after100ms();
		assertEquals(egame, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void loadurlLoadsTheUrlOnTheMainThread() {
		Xsquare activity = start(CHINA_MOBILE).get();
		// A one-element array lets the anonymous WebView record the thread from inside loadUrl.
		Thread[] loadedOn = new Thread[1];
		WebView view = new WebView(activity) {
			@Override
			public void loadUrl(String url) {
				loadedOn[0] = Thread.currentThread();
				super.loadUrl(url);
			}
		};
		activity.loadurl(view, "http://play.cn/");
		// No looper idle comes before this check, so the load has already run when loadurl
		// returns.
		assertEquals(Looper.getMainLooper().getThread(), loadedOn[0]);
		assertEquals("http://play.cn/", shadowOf(view).getLastLoadedUrl());
	}
}
