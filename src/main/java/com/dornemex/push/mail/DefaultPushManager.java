/*
 * Extends AsyncPushManager so that recording a push outcome only writes a debug log of the
 * channel, notification and receiver list, and nothing is stored. SMS pushes return whatever
 * getSmsPush() produces.
 */
package com.dornemex.push.mail;

import com.dornemex.push.Notification;
import com.dornemex.push.NotificationChannel;
import com.dornemex.push.PushException;
import com.dornemex.push.PushResult;
import com.dornemex.push.support.AsyncPushManager;

import java.util.List;

/**
 * 默认实现, 持久化方法只输出调试日志.
 */
public class DefaultPushManager extends AsyncPushManager {

	/**
	 * Nothing is stored, so the successful receiver list exists only in the debug log.
	 */
	@Override
	protected void persistent(Notification notification,
			List<String> successReceiverList, NotificationChannel channel) {
		logger.debug("保存'success'通知, channel={}, notification={}, list={}", channel, notification, successReceiverList);
	}

	/**
	 * Failed receivers are likewise only logged, so they cannot be queried later.
	 */
	@Override
	protected void persistentFailed(Notification notification,
			List<String> failedList, NotificationChannel channel) {
		logger.debug("保存'failed'通知, channel={}, notification={}, list={}", channel, notification, failedList);
	}

	/**
	 * Returns the SMS pusher's result unchanged and lets its PushException propagate to the
	 * caller.
	 */
	@Override
	public PushResult pushSms(Notification notification) throws PushException {
		return getSmsPush().push(notification);
	}
}
