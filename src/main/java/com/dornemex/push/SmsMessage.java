/*
 * One SMS request: the recipient mobile numbers, a template id, and a template parameter kept as a
 * plain Object so any JSON-serializable value fits. Every value is set once in the constructor.
 */
package com.dornemex.push;

import java.util.List;

/**
 * 短信内容
 */
public class SmsMessage {
	/** 手机号码列表 */
	private List<String> mobileList;
	/** 短信模板编号 */
	private String templateId;
	/** 模板参数，以json发送 */
	private Object templateParam;

	/**
	 * The mobile list is kept as passed in, not copied.
	 */
	public SmsMessage(List<String> mobileList, String templateId, Object templateParam) {
		this.mobileList = mobileList;
		this.templateId = templateId;
		this.templateParam = templateParam;
	}

	public List<String> getMobileList() {
		return mobileList;
	}

	public String getTemplateId() {
		return templateId;
	}

	public Object getTemplateParam() {
		return templateParam;
	}
}
