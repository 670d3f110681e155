/*
 * Tests the sender against a local DysmsServer. Each send builds a DefaultPushManager whose
 * persist hooks append to the saved and failed lists, starts a new stub server, and pushes a
 * one-message notification. The tests check that a good send stores the returned BizId, that
 * rejected sends throw PushException and store the server's error, that a bare startup throws, and
 * that broadcast notifications are refused.
 */
package com.dornemex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dornemex.push.alidy.DySmsPush;
import com.dornemex.push.mail.DefaultPushManager;

import org.junit.Test;

import stubs.DysmsServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 短信推送测试，对接短信服务替身
 */
public class SmsPushTest {
	/** 保存的成功编号 */
	private final List<String> saved = new ArrayList<>();
	/** 保存的失败信息 */
	private final List<String> failed = new ArrayList<>();

	private PushResult send(boolean broadcast, String... mobiles) throws Exception {
		DefaultPushManager manager = new DefaultPushManager() {
			@Override
			protected void persistent(Notification n, List<String> list, NotificationChannel c) {
				saved.addAll(list);
			}

			@Override
			protected void persistentFailed(Notification n, List<String> list, NotificationChannel c) {
				failed.addAll(list);
			}
		};
		// Port 0 lets the system pick a free port, so each call gets its own server.
		manager.setSmsPush(SmsPushExample.startup("127.0.0.1:" + DysmsServer.start(0).getAddress().getPort()));
		return manager.pushSms(SmsPushExample.notification(broadcast, Arrays.asList(mobiles)));
	}

	@Test
	public void pushSmsSavesBizId() throws Exception {
		assertTrue(send(false, "13800000001", "13800000002").isSuccess());
		// 36 is the length of a UUID string, which the stub returns as BizId.
		assertEquals(36, saved.get(0).length());
	}

	@Test
	public void failedSendSavesError() {
		assertThrows(PushException.class, () -> send(false));
		assertThrows(PushException.class, () -> send(false, "x"));
		// Entries follow the order of the sends: the empty recipient list first, then the number
		// x.
		assertTrue(failed.get(0).contains("MissingPhoneNumbers"));
		assertTrue(failed.get(1).contains("MOBILE_NUMBER_ILLEGAL"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void startupRefusesMissingSetting() {
		new DySmsPush() {}.startup();
	}

	@Test(expected = IllegalStateException.class)
	public void broadcastRefused() throws Exception {
		send(true);
	}
}
