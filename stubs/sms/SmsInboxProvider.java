/*
 * Stand-in for the phone's SMS inbox (the system's content://sms provider), which a host without a
 * phone lacks. It keeps in memory the messages delivered to it (insert, e.g. the text the SMS
 * gateway stand-in in stubs/server sent: "验证码 NNNNNN"), notifies content://sms/inbox on each,
 * and answers only the query login/SmsCodeObserver makes: the given columns (body, address, person)
 * of the messages newer than the " date > N" selection, newest first. A test registers it under
 * the authority "sms" (Robolectric.setupContentProvider(SmsInboxProvider.class, "sms")).
 */
package sms;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsInboxProvider extends ContentProvider {

	private final List<ContentValues> messages = new ArrayList<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues m = new ContentValues(values);
		if (!m.containsKey("date")) {
			m.put("date", System.currentTimeMillis());
		}
		messages.add(0, m);
		Uri inbox = Uri.parse("content://sms/inbox");
		getContext().getContentResolver().notifyChange(inbox, null);
		return Uri.withAppendedPath(inbox, String.valueOf(messages.size()));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Only "date > N" is honoured; other selections and sortOrder are ignored, unlike the
		// system provider.
		Matcher after = Pattern.compile("date\\s*>\\s*(\\d+)").matcher(selection == null ? "" : selection);
		long since = after.find() ? Long.parseLong(after.group(1)) : Long.MIN_VALUE;
		MatrixCursor cursor = new MatrixCursor(projection);
		for (ContentValues m : messages) {
			if (m.getAsLong("date") > since) {
				Object[] row = new Object[projection.length];
				for (int i = 0; i < row.length; i++) {
					row[i] = m.get(projection[i]);
				}
				cursor.addRow(row);
			}
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Deletes nothing, unlike the system provider.
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
