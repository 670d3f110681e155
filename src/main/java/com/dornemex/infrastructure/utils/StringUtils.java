/*
 * String helpers: a null-or-empty check, and joining a string collection with the delimiter placed
 * only between elements.
 */
package com.dornemex.infrastructure.utils;

import java.util.Collection;

/**
 * 字符串工具类
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static String collectionToDelimitedString(Collection<String> coll, String delim) {
		return String.join(delim, coll);
	}
}
