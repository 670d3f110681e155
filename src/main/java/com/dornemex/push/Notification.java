/*
 * Carries one notification: an id, a broadcast flag and the SMS messages it holds. Fields are set
 * only in the constructor and have no setters.
 */
package com.dornemex.push;

import java.util.List;

/**
 * 推送通知
 */
public class Notification {
	/** 通知编号 */
	private String id;
	/** 是否广播 */
	private boolean broadcast;
	/** 通知携带的短信 */
	private List<SmsMessage> smsMessageList;

	/**
	 * The message list is stored as given, so later changes the caller makes to it show through
	 * getSmsMessageList.
	 */
	public Notification(String id, boolean broadcast, List<SmsMessage> smsMessageList) {
		this.id = id;
		this.broadcast = broadcast;
		this.smsMessageList = smsMessageList;
	}

	public String getId() {
		return id;
	}

	public boolean getBroadcast() {
		return broadcast;
	}

	public List<SmsMessage> getSmsMessageList() {
		return smsMessageList;
	}
}
