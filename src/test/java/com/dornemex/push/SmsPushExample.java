/*
 * Command-line example that sends one SMS through a DySmsPush wired into DefaultPushManager,
 * printing whether it succeeded: the first argument is the service endpoint, the rest are the
 * mobile numbers.
 */
package com.dornemex.push;

import com.dornemex.push.alidy.DySmsPush;
import com.dornemex.push.mail.DefaultPushManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 短信推送示例：参数为短信服务地址和手机号码
 */
public class SmsPushExample {

	public static void main(String[] args) throws PushException {
		DefaultPushManager manager = new DefaultPushManager();
		manager.setSmsPush(startup(args[0]));
		// The arguments after the endpoint become the recipients; with only an endpoint the list
		// is empty.
		System.out.println("success: " + manager.pushSms(notification(false, Arrays.asList(args).subList(1, args.length))).isSuccess());
		System.exit(0);
	}

	/**
	 * Applies every setting before startup, since startup without them throws
	 * IllegalArgumentException, as SmsPushTest checks.
	 */
	static DySmsPush startup(String endpoint) {
		DySmsPush push = new DySmsPush() {};
		push.setAccessKeyId("key");
		push.setAccessKeySecret("secret");
		push.setSignName("签名");
		push.setRegion("cn-hangzhou");
		push.setEndpoint(endpoint);
		push.setProtocol("HTTP");
		push.startup();
		return push;
	}

	/**
	 * Builds notification n1 holding one message with template SMS_0001 and parameter map
	 * code=1234.
	 */
	static Notification notification(boolean broadcast, List<String> mobiles) {
		SmsMessage message = new SmsMessage(mobiles, "SMS_0001", Collections.singletonMap("code", "1234"));
		return new Notification("n1", broadcast, Collections.singletonList(message));
	}
}
