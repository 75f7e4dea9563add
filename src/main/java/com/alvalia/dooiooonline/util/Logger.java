/*
 * Static logger with one method per level, each taking a tag; the debug and file logging flags
 * both start false, next to a log file path and a date pattern.
 */
package com.alvalia.dooiooonline.util;

public final class Logger {

	private static boolean debugEnabled = false;
	private static boolean fileLogEnabled = false;
	private static String logFilePath = "mnt/sdcard/HouseAppLog.txt";
	private static String dateFormat = "yyyy-MM-dd HH:mm:ss:sss";

	public static void logVerbose(String tag) {
	}

	public static void logDebug(String tag) {
	}

	public static void logInfo(String tag) {
	}

	public static void logWarning(String tag) {
	}

	public static void logError(String tag) {
	}
}
