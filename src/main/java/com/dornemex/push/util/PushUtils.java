/*
 * Factory for a successful PushResult, a new instance on every call.
 */
package com.dornemex.push.util;

import com.dornemex.push.PushResult;

/**
 * 推送工具类
 */
public class PushUtils {

	public static PushResult acquireSuccessPushResult() {
		return new PushResult(true);
	}
}
