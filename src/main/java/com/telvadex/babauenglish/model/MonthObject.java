package com.telvadex.babauenglish.model;

/**
 * One cell of the diary's month grid. month is 0-based, as in java.util.Calendar.
 */
public class MonthObject {
    public int day;
    public int month;
    public int year;

    public MonthObject(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }
}
