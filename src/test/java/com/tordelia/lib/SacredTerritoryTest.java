/*
 * Drives the SacredTerritory activity under Robolectric and checks it through what the stub SDKs
 * log and through the messages of the dialogs it shows. JUnit builds a new instance per test, so
 * each test gets a freshly created, started and resumed activity from the field initializers.
 * EgamePay.paid is static and outlives the instance, so it is reset after each test.
 */
package com.tordelia.lib;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Window;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SacredTerritoryTest {
	ActivityController<SacredTerritory> controller = Robolectric.buildActivity(SacredTerritory.class).setup();
	SacredTerritory activity = controller.get();

	@After
	public void unpay() {
		EgamePay.paid = false;
	}

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
	}

	static String click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs whatever the click posted to the main looper, so the dialog read next is the one
		// shown in response rather than the one just clicked.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	String pay(String tool, int button) {
		activity.PayTo(new String[] {"", tool});
		return click(button);
	}

	@Test
	public void startsUntitledAndReportsTheSession() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertSame(activity, SacredTerritory.act);
		controller.pause();
		assertEquals(List.of("setDebugMode true", "init " + activity, "onResume " + activity, "onPause " + activity),
				logs("UMGameAgent"));
		assertEquals(List.of("init " + activity), logs("EgamePay"));
	}

	@Test
	public void payShowsTheResultAndReportsSuccess() {
		assertEquals("道具TOOL1支付取消", pay("TOOL1", BUTTON_NEGATIVE));
		assertEquals("道具TOOL2支付失败 错误代码:-1", pay("TOOL2", BUTTON_POSITIVE));
		EgamePay.paid = true;
		assertEquals("道具TOOL3支付成功", pay("TOOL3", BUTTON_POSITIVE));
		assertEquals("道具TOOL9支付成功", pay("TOOL9", BUTTON_POSITIVE));
		assertEquals(List.of("TOOL3", "TOOL9"), logs("GetPayID"));
		// Setup logged three lines, so index 3 is the first line after them; a size of 4 means the
		// two successes produced only one analytics pay record between them.
		assertEquals("pay 10.0 20.0 1", logs("UMGameAgent").get(3));
		assertEquals(4, logs("UMGameAgent").size());
	}

	@Test
	public void cancelledExitKeepsTheGameRunning() {
		activity.estTo(null);
		click(BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGamesReachesTheBillingSdk() {
		activity.estby(null);
		// Index 0 is the init line logged during setup.
		assertEquals("moreGame " + activity, logs("EgamePay").get(1));
	}

	@Test
	public void focusTurnsTheScreenLandscape() {
		controller.windowFocusChanged(true);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}
}
