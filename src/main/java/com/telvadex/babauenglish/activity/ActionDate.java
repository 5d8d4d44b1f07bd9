/*
 * Converts between Calendars and day/month/year strings split on "/", adds days, and counts days
 * between dates. Parsing reads the first field as the day, the second as a 1-based month and the
 * third as the year, and only those date fields are set on Calendar.getInstance(), so each parsed
 * Calendar keeps the time of day at which it was created. Formatting always writes dd/MM/yyyy.
 */
package com.telvadex.babauenglish.activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ActionDate {
	/**
	 * Whole days from ngaybe to ngaylon, rounded to the nearest day, so the milliseconds between
	 * two reads of the clock do not count: 23 hours gives 1 and -23 hours gives -1. A result
	 * outside int range throws NumberFormatException.
	 */
	public static int khoangcach2ngay(Calendar ngaylon, Calendar ngaybe) {
		long milis1 = ngaylon.getTimeInMillis();
		long milis2 = ngaybe.getTimeInMillis();
		long kqphaitim = milis1 - milis2;
		long songay = Math.round(kqphaitim / (24 * 60 * 60 * 1000.0));
		String textsongay = String.valueOf(songay);
		int sngay = Integer.parseInt(textsongay);
		return sngay;
	}

	/**
	 * Parses both strings the same way as convertStringToDate, then divides the millisecond gap by
	 * one day and truncates toward zero, unlike khoangcach2ngay, which rounds. The int conversion
	 * goes through parseInt, so a count outside int range throws NumberFormatException.
	 */
	public static int khoangcach2ngay2(String ngay1, String ngay2) {
		String[] mang1 = ngay1.split("/");
		int ngayt1 = Integer.parseInt(mang1[0]);
		int thangt1 = Integer.parseInt(mang1[1]);
		int namt1 = Integer.parseInt(mang1[2]);

		Calendar cal1 = Calendar.getInstance();
		cal1.set(Calendar.DAY_OF_MONTH, ngayt1);
		cal1.set(Calendar.MONTH, thangt1 - 1);
		cal1.set(Calendar.YEAR, namt1);

		String[] mang2 = ngay2.split("/");
		int ngayt2 = Integer.parseInt(mang2[0]);
		int thangt2 = Integer.parseInt(mang2[1]);
		int namt2 = Integer.parseInt(mang2[2]);

		Calendar cal2 = Calendar.getInstance();
		cal2.set(Calendar.DAY_OF_MONTH, ngayt2);
		cal2.set(Calendar.MONTH, thangt2 - 1);
		cal2.set(Calendar.YEAR, namt2);


		long milis1 = cal1.getTimeInMillis();
		long milis2 = cal2.getTimeInMillis();
		long kqphaitim = milis1 - milis2;
		long songay = kqphaitim / (24 * 60 * 60 * 1000);
		String textsongay = String.valueOf(songay);
		int sngay = Integer.parseInt(textsongay);
		return sngay;
	}

	/**
	 * Calendar.add shifts the argument itself, rolling over months and years; a negative count
	 * moves backward. The result is then rebuilt from its dd/MM/yyyy text, so the returned
	 * Calendar has today's time of day while the caller's object keeps the shifted value.
	 */
	public static Calendar congngay(Calendar ngayduoccong, int songaycong) {

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

		ngayduoccong.add(Calendar.DATE, songaycong);
		String[] mangtam = dateFormat.format(ngayduoccong.getTime()).split("/");
		int ngay = Integer.parseInt(mangtam[0]);
		// MM is 1-based and Calendar.MONTH is 0-based, so 3 becomes 2.
		int thang = Integer.parseInt(mangtam[1]) - 1;
		int nam = Integer.parseInt(mangtam[2]);
		Calendar trave = Calendar.getInstance();
		trave.set(Calendar.DAY_OF_MONTH, ngay);
		trave.set(Calendar.MONTH, thang);
		trave.set(Calendar.YEAR, nam);
		return trave;
	}

	public static Calendar convertStringToDate(String ngayxet) {
		String[] mangtam = ngayxet.split("/");
		int ngay = Integer.parseInt(mangtam[0]);
		int thang = Integer.parseInt(mangtam[1]) - 1;
		int nam = Integer.parseInt(mangtam[2]);
		Calendar trave = Calendar.getInstance();
		trave.set(Calendar.DAY_OF_MONTH, ngay);
		trave.set(Calendar.MONTH, thang);
		trave.set(Calendar.YEAR, nam);
		return trave;
	}

	/**
	 * Returns 1 when ngay2 lies between ngay1 and ngay3 inclusive, in whole days as rounded by
	 * khoangcach2ngay, otherwise 2. With ngay1 two days before ngay2 and ngay3 equal to it, -2 <=
	 * 0 and 0 >= 0 give 1.
	 */
	public static int ngaygiua2ngay2(Calendar ngay1, Calendar ngay2,
			Calendar ngay3) {
		int kq;
		if (khoangcach2ngay(ngay1, ngay2) <= 0
				&& khoangcach2ngay(ngay3, ngay2) >= 0) {
			kq = 1;
		} else {
			kq = 2;
		}
		return kq;
	}

	public static String convertDateToString(Calendar date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		return dateFormat.format(date.getTime());
	}

	/**
	 * Removes the leading zero of the month only, so "07" becomes "7" while the day and year are
	 * kept unchanged; expects a two-digit month.
	 */
	public static String BoSo0DauChuoi(String chuoi) {
		String arrtemp[] = chuoi.split("/");
		String day = arrtemp[0];
		String month = arrtemp[1];
		String year = arrtemp[2];
		if (Integer.parseInt(month) < 10) {
			month = month.substring(1, month.length());
		}
		return day + "/" + month + "/" + year;
	}
}
