/*
 * Stores diary entries keyed by a date string in a local SQLite table, and reads each entry's
 * title and content back. A nested SQLiteOpenHelper creates the table. createDB must run before
 * open, because open reads the static helper that createDB assigns. Actionnk is the save path: it
 * checks whether the date already has a row, then inserts or updates. Update, delete and both
 * getters use the handle set by the latest open, so an open, direct or through GetCountnk, has to
 * happen first.
 */
package com.telvadex.babauenglish.database;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telvadex.babauenglish.utils.SmartLogUtility;

public class DataAdapter {

	private static final String TAG = "DataAdapter";


	private static final String DATABASE_NAME = "NhatKy";
	private static final String DiaryTable = "Diary";


	/**
	 * Raising this number makes onUpgrade drop the Diary table and recreate it empty, so every
	 * saved entry is lost.
	 */
	private static final int DATABASE_VERSION = 12;
	/**
	 * The column order id, title, content, date fixes the cursor indexes used later: getTitle
	 * reads 1 and getContent reads 2.
	 */
	private static final String DATABASE_Nk =
			"CREATE TABLE Diary(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,content TEXT,date TEXT)";

	/**
	 * Static, so every DataAdapter shares the helper built by the most recent createDB call.
	 */
	public static DatabaseHelper DBHelper;
	static final String colid = "id";
	static final String coltitle = "title";
	static final String colcontent = "content";
	static final String coldate= "date";


	public Activity activity;
	DatabaseHelper data = new DatabaseHelper(activity);
	private final Context context;
	private SQLiteDatabase db;
	String title;
	public DataAdapter(Context ctx) {
		this.context = ctx;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				Log.e("Create Thable", "");
				db.execSQL(DATABASE_Nk);
					SmartLogUtility.logD("onCreate");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, oldVersion + " to " + newVersion
					+ ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + DiaryTable);
			onCreate(db);
		}
	}

	public void createDB() {
		DBHelper = new DatabaseHelper(context);
	}

	/**
	 * Returns this so calls can chain. Throws NullPointerException if createDB has not run,
	 * because DBHelper is still null.
	 */
	public DataAdapter open()  throws SQLException{
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	/**
	 * Always inserts a new row without checking the date, so two calls for one date leave two
	 * rows. A null argument is stored as the text "null" because of String.valueOf.
	 */
	public void Insertnk(String title, String content, String date) {

			open();
			String tv="Insert into Diary(title,content,date) values(?,?,?)";
			db.execSQL(tv, new Object[]{String.valueOf(title), String.valueOf(content), String.valueOf(date)});


		
	}

	/**
	 * Matches on date, so it changes every row with that date, and only title and content change.
	 * Returns 1 when execSQL completes and -1 when it throws; it never reports how many rows
	 * matched.
	 */
	public int Updatenk(String title, String content, String date) {
		int i=-1;
		try {
			String sql="update Diary set title=?,content=? where date=?";
			db.execSQL(sql, new Object[]{String.valueOf(title), String.valueOf(content), String.valueOf(date)});
			i=1;
		}catch(Exception ex){
		}
		return i;
	}

	/**
	 * Returns 1 even when no row had that date; it returns -1 only when the count or the delete
	 * throws.
	 */
	public int Deletenk(String date) {
		int i=-1;
		try
		{
			if(GetCountnk(date)>0){
				String sql="delete from Diary where date=?";
				db.execSQL(sql, new Object[]{String.valueOf(date)});
				
			}
			i=1;
		}
		catch(Exception ex){
		}
		return i;
	}

	/**
	 * Returns 1 when at least one row has the date and -1 when none does, never the actual count.
	 * It opens the database first, which also readies db for Deletenk.
	 */
	public int GetCountnk(String date){
		open();
		int kiemtra=-1;
		 Cursor c = db.rawQuery("select * from Diary where date=?", new String[]{String.valueOf(date)});
		 if(c.getCount()>0){
			 kiemtra=1;
		 }
		 c.close();
		
		return kiemtra;
	}

	/**
	 * Example: no row for a date gives -1, so the entry is inserted; an existing row gives 1, so
	 * it is updated. The second branch queries again instead of reusing the first result.
	 */
	public void Actionnk(String title,String content,String date){
		open();
		if(GetCountnk(date) < 0){
			Insertnk(title, content, date);
		}else if(GetCountnk(date) > 0){
			Updatenk(title,content,date);
		}
	}
	
	/**
	 * When several rows share the date, each pass overwrites labels, so the last row's title is
	 * returned; null when nothing matches.
	 */
	public String getTitle(String date){
		  String labels = null;
	 
		    String selectQuery = "SELECT  * FROM " + DiaryTable+" where date=?";
	 
		    Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});
	 
		        if (cursor.moveToFirst()) {
		            do {
		                labels = cursor.getString(1);
	 
		            } while (cursor.moveToNext());
		        }
		        cursor.close();
		    return labels;
	}

	/**
	 * Same lookup as getTitle, but reads column 2, the content.
	 */
	public String getContent(String date){
		String labels = null;

		String selectQuery = "SELECT  * FROM " + DiaryTable+" where date=?";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});

		if (cursor.moveToFirst()) {
			do {
				labels = cursor.getString(2);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return labels;
	}
}
