/*
 * Base class for SMS senders: push hands the notification's message list to the subclass's
 * doPushContent, which does the actual sending and builds the PushResult. Every sender reports the
 * SMS channel. The listener field links a sender back to the AsyncPushManager that owns it, and
 * only AsyncPushManager.setSmsPush sets it in the shown code, so a subclass can report each send's
 * outcome through onSuccess or onException.
 */
package com.dornemex.push.support;

import com.dornemex.push.Notification;
import com.dornemex.push.NotificationChannel;
import com.dornemex.push.PushException;
import com.dornemex.push.PushResult;
import com.dornemex.push.SmsMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;

/**
 * 短信推送者基类
 */
public abstract class AbstractSmsPush {
	/** 日志 */
	protected final Logger logger = LoggerFactory.getLogger(getClass());

	/** 推送者编号 */
	private String id;
	/** 推送者名称 */
	private String name;
	/** 是否支持异步 */
	private boolean supportAsync;
	/** 推送状态监听者 */
	private AsyncPushManager pushStatusListener;

	/**
	 * No null or empty check happens here; a notification without messages goes straight to
	 * doPushContent.
	 */
	public PushResult push(Notification notification) throws PushException {
		return doPushContent(notification, notification.getSmsMessageList());
	}

	protected abstract PushResult doPushContent(Notification notification, List<SmsMessage> data)
			throws PushException;

	public NotificationChannel getNotificationChannel() {
		return NotificationChannel.SMS;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSupportAsync(boolean supportAsync) {
		this.supportAsync = supportAsync;
	}

	public AsyncPushManager getPushStatusListener() {
		return pushStatusListener;
	}

	public void setPushStatusListener(AsyncPushManager pushStatusListener) {
		this.pushStatusListener = pushStatusListener;
	}
}
