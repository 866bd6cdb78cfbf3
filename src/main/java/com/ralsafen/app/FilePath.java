/*
 * Maps a picked Uri to a file system path, case by case. On KitKat and later, document Uris have
 * their id split on ":" and are handled by provider authority. Other content Uris are asked for
 * their _data column, and file Uris give their own path. getPath chooses the case and
 * getDataColumn runs the query and closes the cursor.
 */
package com.ralsafen.app;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** Turns a picked file's Uri into a file system path; null when the path cannot be known. */
public class FilePath {

	public static String getPath(Context context, Uri uri) {
		// Document Uris exist only from KitKat on; the id has the form "type:rest", e.g.
		// "primary:DCIM/a.jpg" splits into ["primary", "DCIM/a.jpg"] and gives the external
		// storage directory + "/DCIM/a.jpg".
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			String authority = uri.getAuthority();
			if ("com.android.externalstorage.documents".equals(authority)) {
				// Only the primary volume maps to a known directory; any other volume name gives
				// null.
				return "primary".equalsIgnoreCase(split[0])
						? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
			}
			if ("com.android.providers.downloads.documents".equals(authority)) {
				// A "raw:" id carries the path itself after the colon.
				if ("raw".equals(split[0])) {
					return split[1];
				}
				// Other download ids are numeric row ids appended to the public downloads Uri; a
				// non-numeric id gives null instead of throwing.
				try {
					return getDataColumn(context, ContentUris.withAppendedId(
							Uri.parse("content://downloads/public_downloads"), Long.parseLong(split[0])), null, null);
				} catch (NumberFormatException e) {
					return null;
				}
			}
			if ("com.android.providers.media.documents".equals(authority)) {
				// The part before the colon picks the media table, with unknown types falling back
				// to the generic external files table; split[1] is the row id matched by "_id=?".
				Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
						: "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
						: "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
						: MediaStore.Files.getContentUri("external");
				return getDataColumn(context, contentUri, "_id=?", new String[] { split[1] });
			}
			return null;
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(context, uri, null, null);
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/**
	 * Returns the first row's _data, or null when there is no row, no such column or the query
	 * throws; the cursor is closed on every path.
	 */
	private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { "_data" }, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndex("_data");
				return index < 0 ? null : cursor.getString(index);
			}
		} catch (Exception e) {
			// the provider has no file path for this Uri
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
