package com.telvadex.babauenglish.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvadex.babauenglish.model.PhatTrien;

/**
 * Reads the week-by-week table of the shipped database, which the parent class copies from the
 * assets.
 */
public class PhatTrienDataBaseHelper extends TrieuTrungDataBaseHelper {

	public PhatTrienDataBaseHelper(Context context) {
		super(context);
	}

	/**
	 * week is "1" to "40". An unknown week gives an empty PhatTrien rather than null.
	 */
	public PhatTrien getAllContentWeek(Context context, String week) {
		PhatTrien item = new PhatTrien();
		String selectQuery = "SELECT week, contentbaby, contentmama FROM PhatTrienTable where week=?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, new String[]{week});

		if (cursor.moveToFirst()) {
			item.setContentbaby(cursor.getString(1));
			item.setContentmama(cursor.getString(2));
		}
		cursor.close();
		return item;
	}
}
