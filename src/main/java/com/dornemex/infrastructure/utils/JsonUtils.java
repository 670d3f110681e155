/*
 * Serializes any object to a JSON string through one shared Jackson ObjectMapper, so every call
 * uses the same mapper settings; a serialization failure reaches the caller as
 * JsonProcessingException.
 */
package com.dornemex.infrastructure.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * json工具类
 */
public class JsonUtils {
	/** json转换器 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static String objectToJsonString(Object obj) throws JsonProcessingException {
		return MAPPER.writeValueAsString(obj);
	}
}
