/*
 * Checked exception for a failed push, carrying a message, a cause and the id of the notification
 * involved.
 */
package com.dornemex.push;

/**
 * 推送异常
 */
public class PushException extends Exception {
	/** 通知编号 */
	private final String notificationId;

	public PushException(String notificationId, String message, Throwable cause) {
		super(message, cause);
		this.notificationId = notificationId;
	}
}
