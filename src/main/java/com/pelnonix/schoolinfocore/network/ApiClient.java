/*
 * Holds the server base URL in a mutable public static field that callers may reassign at run
 * time.
 */
package com.pelnonix.schoolinfocore.network;

public class ApiClient {

	public static String CURRENT_BASE_URL = "https://www.southregion.example";
}
