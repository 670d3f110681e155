/*
 * Outcome of one push, reduced to a success flag fixed at construction.
 */
package com.dornemex.push;

/**
 * 推送结果
 */
public class PushResult {
	/** 是否成功 */
	private boolean success;

	public PushResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
