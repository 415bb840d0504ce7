/*
 * SQLiteOpenHelper for the local database qmgx_data.db at version 1. It creates four tables (user,
 * mag, video and a one-column dynamic table) when the database file is first created.
 */
package com.cydevia.agent.ui.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseSQL extends SQLiteOpenHelper {

	private static final int version = 1;
	private static final String dbName = "qmgx_data.db";

	private static final String create_userTable = "create table table_user"
			+ "(_id Integer primary key autoincrement,account text,"
			+ "nickname text," + "token text," + "avatar text)";

	private static final String create_magTable = "create table table_mag"
			+ "(_id Integer primary key autoincrement,magId text,resourceId text,"
			+ "img text," + "magName text," + "magDate text,"
			+ "createTime text," + "state int default 0)";

	private static final String create_video = "create table table_video"
			+ "(_id Integer primary key autoincrement,resourceId text,"
			+ "updateTime text," + "url text," + "state int default 0)";

	/**
	 * Holds only a topicName column and, unlike the other three tables, has no _id key.
	 */
	private static final String create_dynamic = "create table table_dynamic"
			+ "(topicName text)";

	public BaseSQL(Context context) {
		super(context, dbName, null, version);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(create_userTable);
		db.execSQL(create_magTable);
		db.execSQL(create_video);
		db.execSQL(create_dynamic);
	}

	/**
	 * The body is empty, so raising version changes no table. Edits to the CREATE strings only
	 * reach devices that create the database from scratch.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
