/*
 * Sends SMS notifications through the Alibaba Cloud SMS API using the SDK's asynchronous client.
 * Credentials, signature, region, endpoint and protocol are set through the setters, and startup()
 * then builds the client from them, so it must run before any push. Each push sends the first
 * message to all of its mobiles and waits for the reply. It reports the outcome to the push status
 * listener, then returns a success result or throws PushException.
 */
package com.dornemex.push.alidy;

import com.aliyun.auth.credentials.Credential;
import com.aliyun.auth.credentials.provider.StaticCredentialProvider;
import com.aliyun.sdk.service.dysmsapi20170525.AsyncClient;
import com.aliyun.sdk.service.dysmsapi20170525.models.SendSmsRequest;
import com.aliyun.sdk.service.dysmsapi20170525.models.SendSmsResponse;
import com.dornemex.infrastructure.utils.JsonUtils;
import com.dornemex.infrastructure.utils.StringUtils;
import com.dornemex.push.Notification;
import com.dornemex.push.PushException;
import com.dornemex.push.PushResult;
import com.dornemex.push.SmsMessage;
import com.dornemex.push.support.AbstractSmsPush;
import com.dornemex.push.util.PushUtils;

import darabonba.core.client.ClientOverrideConfiguration;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * 阿里短信推送者，支持短信通知模板，发送使用异步方式。
 */
public abstract class DySmsPush extends AbstractSmsPush {
	/** 阿里云客户端，使用异步方式 */
	private AsyncClient client = null;

	/** 访问key */
	private String accessKeyId;
	/** 访问密码 */
	private String accessKeySecret;
	/** 短信签名 */
	private String signName;
	/** 访问服务区域 */
	private String region;
	/** 访问服务地址 */
	private String endpoint = "dysmsapi.aliyuncs.com";
	/** 访问协议 */
	private String protocol = "HTTPS";

	/**
	 * Marks this pusher as supporting asynchronous sending, with a fixed id and display name.
	 */
	public DySmsPush() {
		super.setId("alidy_sms_push");
		super.setName("大鱼短信推送");
		super.setSupportAsync(true);
	}

	/** 初始化阿里云客户端 */
	public void startup() {
		// Endpoint and protocol have defaults, so only these four values are required; an empty
		// value in any of them stops startup before a client exists.
		if (StringUtils.isEmpty(accessKeyId) || StringUtils.isEmpty(accessKeySecret) || StringUtils.isEmpty(signName)
				|| StringUtils.isEmpty(region)) {
			throw new IllegalArgumentException("请先设置短信配置：" + getName());
		}

		// Configure Credentials authentication information, including ak, secret
		StaticCredentialProvider provider = StaticCredentialProvider
				.create(Credential.builder().accessKeyId(accessKeyId).accessKeySecret(accessKeySecret)
						.build());

		// Configure the Client
		this.client = AsyncClient.builder().region(region) // Region ID
				.credentialsProvider(provider).overrideConfiguration(
						ClientOverrideConfiguration.create().setEndpointOverride(endpoint).setProtocol(protocol))
				.build();
		logger.info("初始化：大鱼短信推送者");

	}

	@Override
	protected PushResult doPushContent(Notification notification, List<SmsMessage> data) throws PushException {
		// 不支持广播
		if (notification.getBroadcast()) {
			throw new IllegalStateException("短信推送，无法设置为广播!");
		}

		PushResult pushResult = PushUtils.acquireSuccessPushResult();
		// Only the first message is used and any later ones are ignored; an empty list throws
		// IndexOutOfBoundsException here. A mobile list of [a, b] becomes "a,b".
		SmsMessage smsMessage = data.get(0);
		// 手机号码，逗号分隔（只取第一条短信内容）
		String phoneNumbers = StringUtils.collectionToDelimitedString(smsMessage.getMobileList(), ",");
		// 模板参数（必须是json字符串）
		String templateParam = null;
		try {
			// The template parameters must be sent as a JSON string, and a conversion failure is
			// rethrown with the notification id.
			templateParam = JsonUtils.objectToJsonString(smsMessage.getTemplateParam());
		} catch (Exception e) {
			throw new PushException(notification.getId(), "短信json转换错误:" + e.getMessage(), e);
		}
		SendSmsRequest sendSmsRequest = SendSmsRequest.builder()
				.phoneNumbers(phoneNumbers)

				.signName(signName).templateCode(smsMessage.getTemplateId()).templateParam(templateParam)

				.build();

		// Asynchronously get the return value of the API request
		CompletableFuture<SendSmsResponse> response = client.sendSms(sendSmsRequest)
				// 返回码非OK即失败
				.thenApply(res -> {
					// Any code other than "OK" makes the future fail, so the callback below
					// reports an exception and get() throws.
					if (!"OK".equals(res.getBody().getCode())) {
						throw new IllegalStateException(res.getBody().getCode());
					}
					return res;
				})
				// 增加异步回调
				.whenComplete((res, ex) -> {
					// An exception thrown in thenApply reaches this callback wrapped in a
					// CompletionException, whose message is the cause's toString, such as
					// "java.lang.IllegalStateException: <code>".
					if (ex != null) {
						getPushStatusListener().onException(notification, ex.getMessage(),
								getNotificationChannel());
					} else {
						// 使用短信编号作为推送成功编号
						getPushStatusListener().onSuccess(notification, res.getBody().getBizId(),
								getNotificationChannel());
					}
				});

		// Wait for the asynchronous method to complete
		try {
			// Blocking here makes each push synchronous for the caller. The whenComplete callback
			// runs before this future completes, so on failure the listener has already been told
			// by the time the PushException is thrown.
			response.get();
		} catch (Exception e) {
			throw new PushException(notification.getId(), e.getMessage(), e);
		}

		// This is reached only when the send succeeded.
		return pushResult;
	}

	public String getAccessKeyId() {
		return accessKeyId;
	}

	public void setAccessKeyId(String accessKeyId) {
		this.accessKeyId = accessKeyId;
	}

	public String getAccessKeySecret() {
		return accessKeySecret;
	}

	public void setAccessKeySecret(String accessKeySecret) {
		this.accessKeySecret = accessKeySecret;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Takes effect only if set before startup(), which reads it once to build the client.
	 */
	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

}
