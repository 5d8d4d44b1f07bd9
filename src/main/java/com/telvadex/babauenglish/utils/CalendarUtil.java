package com.telvadex.babauenglish.utils;

/**
 * Converts Gregorian dates to the Vietnamese lunar calendar by the astronomical method: a lunar
 * month starts on the local day of a new moon, month 11 is the month that holds the winter
 * solstice, and in a year of 13 months the first month in which the sun enters no new 30-degree
 * sector of its longitude is the leap month.
 */
public class CalendarUtil {

    /**
     * Mean length of a lunation, in days.
     */
    private static final double SYNODIC_MONTH = 29.530588861;

    private static final double DR = Math.PI / 180;

    /**
     * Returns {lunar day, lunar month, lunar year, 1 if the month is a leap month else 0} for the
     * Gregorian date dd/mm/yy (mm 1-based) at timeZone hours east of Greenwich.
     */
    public int[] convertSolar2Lunar(int dd, int mm, int yy, double timeZone) {
        int dayNumber = jdFromDate(dd, mm, yy);
        int k = newMoonIndex(dayNumber, timeZone);
        // a11 and b11 are the new moons that start month 11 before and after this date.
        int a11 = month11(yy, timeZone);
        int b11 = a11;
        int lunarYear;
        if (a11 >= k) {
            lunarYear = yy;
            a11 = month11(yy - 1, timeZone);
        } else {
            lunarYear = yy + 1;
            b11 = month11(yy + 1, timeZone);
        }
        int lunarDay = dayNumber - newMoonDay(k, timeZone) + 1;
        int diff = k - a11;
        int lunarMonth = diff + 11;
        int lunarLeap = 0;
        if (b11 - a11 > 12) {
            int leapOffset = leapMonthOffset(a11, timeZone);
            if (diff >= leapOffset) {
                lunarMonth = diff + 10;
                if (diff == leapOffset) {
                    lunarLeap = 1;
                }
            }
        }
        if (lunarMonth > 12) {
            lunarMonth -= 12;
        }
        // Months 11 and 12 that start before the lunar new year belong to the year before.
        if (lunarMonth >= 11 && diff < 4) {
            lunarYear -= 1;
        }
        return new int[]{lunarDay, lunarMonth, lunarYear, lunarLeap};
    }

    /**
     * Julian day number of a Gregorian date.
     */
    private static int jdFromDate(int dd, int mm, int yy) {
        int a = (14 - mm) / 12;
        int y = yy + 4800 - a;
        int m = mm + 12 * a - 3;
        return dd + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    /**
     * Julian ephemeris day of new moon number k, counted from the new moon of 6 January 2000,
     * with the main periodic terms of Meeus, Astronomical Algorithms, chapter 49.
     */
    private static double newMoon(int k) {
        double t = k / 1236.85;
        double t2 = t * t;
        double t3 = t2 * t;
        double jde = 2451550.09766 + SYNODIC_MONTH * k + 0.00015437 * t2 - 0.000000150 * t3
                + 0.00000000073 * t2 * t2;
        double e = 1 - 0.002516 * t - 0.0000074 * t2;
        double m = (2.5534 + 29.10535670 * k - 0.0000014 * t2 - 0.00000011 * t3) * DR;
        double mp = (201.5643 + 385.81693528 * k + 0.0107582 * t2 + 0.00001238 * t3
                - 0.000000058 * t2 * t2) * DR;
        double f = (160.7108 + 390.67050284 * k - 0.0016118 * t2 - 0.00000227 * t3
                + 0.000000011 * t2 * t2) * DR;
        double om = (124.7746 - 1.56375588 * k + 0.0020672 * t2 + 0.00000215 * t3) * DR;
        return jde - 0.40720 * Math.sin(mp) + 0.17241 * e * Math.sin(m) + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f) + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m) + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f) - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m) - 0.00042 * Math.sin(3 * mp)
                + 0.00042 * e * Math.sin(m + 2 * f) + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m) - 0.00017 * Math.sin(om);
    }

    /**
     * Julian day number of the local day on which new moon k falls.
     */
    private static int newMoonDay(int k, double timeZone) {
        return (int) Math.floor(newMoon(k) + 0.5 + timeZone / 24);
    }

    /**
     * Number of the last new moon that falls on or before day jdn.
     */
    private static int newMoonIndex(int jdn, double timeZone) {
        int k = (int) Math.floor((jdn - 2451550.1) / SYNODIC_MONTH);
        while (newMoonDay(k + 1, timeZone) <= jdn) {
            k++;
        }
        while (newMoonDay(k, timeZone) > jdn) {
            k--;
        }
        return k;
    }

    /**
     * Which 30-degree sector, 0 to 11, the sun's apparent longitude is in at local midnight at the
     * start of day jdn. Sector 9 begins at the winter solstice.
     */
    private static int sunSector(int jdn, double timeZone) {
        double t = (jdn - 0.5 - timeZone / 24 - 2451545.0) / 36525;
        double m = (357.52911 + 35999.05029 * t - 0.0001537 * t * t) * DR;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double om = (125.04 - 1934.136 * t) * DR;
        double longitude = l0 + c - 0.00569 - 0.00478 * Math.sin(om);
        longitude -= 360 * Math.floor(longitude / 360);
        return (int) (longitude / 30);
    }

    /**
     * Number of the new moon that starts month 11 around the end of year yy, the month that holds
     * the winter solstice.
     */
    private static int month11(int yy, double timeZone) {
        int k = newMoonIndex(jdFromDate(31, 12, yy), timeZone);
        // A month that starts after the solstice is month 12, so month 11 is the one before.
        if (sunSector(newMoonDay(k, timeZone), timeZone) >= 9) {
            k--;
        }
        return k;
    }

    /**
     * How many months after month 11 (new moon a11) the leap month comes: the first month whose
     * start and whose end find the sun in the same sector.
     */
    private static int leapMonthOffset(int a11, double timeZone) {
        int i = 1;
        int arc = sunSector(newMoonDay(a11 + i, timeZone), timeZone);
        int last;
        do {
            last = arc;
            i++;
            arc = sunSector(newMoonDay(a11 + i, timeZone), timeZone);
        } while (arc != last && i < 14);
        return i - 1;
    }
}
