package com.dornemex.push;

/**
 * 通知渠道
 */
public enum NotificationChannel {
	/** 短信 */
	SMS
}
