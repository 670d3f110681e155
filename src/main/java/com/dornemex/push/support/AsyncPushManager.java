/*
 * Connects one SMS sender to storage of push outcomes: subclasses implement pushSms to send and
 * the two persist hooks to store results. onSuccess and onException wrap one success id or error
 * message in an immutable one-element list and pass it, with the channel, to persistent or
 * persistentFailed. setSmsPush has to run before the sender reports back, because it is what
 * registers this manager as the sender's listener.
 */
package com.dornemex.push.support;

import com.dornemex.push.Notification;
import com.dornemex.push.NotificationChannel;
import com.dornemex.push.PushException;
import com.dornemex.push.PushResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collections;
import java.util.List;

/**
 * 推送管理者，监听推送状态并持久化
 */
public abstract class AsyncPushManager {
	/** 日志 */
	protected final Logger logger = LoggerFactory.getLogger(getClass());
	/** 短信推送者 */
	private AbstractSmsPush smsPush;

	public abstract PushResult pushSms(Notification notification) throws PushException;

	protected abstract void persistent(Notification notification, List<String> successReceiverList,
			NotificationChannel channel);

	protected abstract void persistentFailed(Notification notification, List<String> failedList,
			NotificationChannel channel);

	public void onSuccess(Notification notification, String successId, NotificationChannel channel) {
		persistent(notification, Collections.singletonList(successId), channel);
	}

	public void onException(Notification notification, String message, NotificationChannel channel) {
		persistentFailed(notification, Collections.singletonList(message), channel);
	}

	public AbstractSmsPush getSmsPush() {
		return smsPush;
	}

	public void setSmsPush(AbstractSmsPush smsPush) {
		this.smsPush = smsPush;
		// The back-link is set after the field, so a null sender gets stored and then throws
		// NullPointerException here.
		smsPush.setPushStatusListener(this);
	}
}
