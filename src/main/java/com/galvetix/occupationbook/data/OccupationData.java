/*
 * Holds the app's fixed content as parallel arrays, plus a shared current index. Each index from 0
 * to 19 names one occupation across the picture, title, quiz option, page and raw resource arrays.
 */
package com.galvetix.occupationbook.data;

import com.galvetix.occupationbook.R;

public class OccupationData {
    /**
     * The item that the detail screen shows; the gallery sets it before opening that screen.
     */
    public static int currentIndex = 0;
    /**
     * Drawable IDs for the pictures; index i must match titles[i], since the slide show's picture
     * and title advance on one shared index.
     */
    public static final Integer[] imageResIds = new Integer[] {R.drawable.engineer,
            R.drawable.doctor, R.drawable.advocate, R.drawable.singer,
            R.drawable.policeman, R.drawable.carpainter, R.drawable.teacher,
            R.drawable.scientist, R.drawable.soldier, R.drawable.pilot,
            R.drawable.photografic, R.drawable.driver, R.drawable.watchman,
            R.drawable.politician, R.drawable.poter, R.drawable.farmer,
            R.drawable.student, R.drawable.accountant, R.drawable.manager,
            R.drawable.chemist };

    /**
     * Displayed names. Its length bounds swipe navigation and the index passed to showTitle, so
     * adding an occupation means adding an entry at the same position in every array here.
     */
    public static final String[] titles = new String[] { "Engineer", "Doctor",
        "Advocate", "Singer", "Policeman", "Carpenter", "Teacher",
        "Scientist", "Soldiers", "Pilot", "Photographer", "Driver",
        "Watchman", "Politician", "Potter", "Farmer", "Student",
        "Accountant", "Manager", "Chemist" };

    /**
     * Four choices per occupation, and row i contains titles[i]. For example, row 8 holds Soldiers
     * among Policeman, Soldiers, Farmer and Doctor. Some rows also list Jeweller, which has no
     * title of its own.
     */
    public static final String[][] options = new String[][] {
        new String[] { "Policeman", "Doctor", "Engineer", "Watchman" },
        new String[] { "Chemist", "Doctor", "Policeman", "Watchman" },
        new String[] { "Chemist", "Farmer", "Advocate", "Singer" },
        new String[] { "Singer", "Jeweller", "Doctor", "Watchman" },
        new String[] { "Farmer", "Jeweller", "Policeman", "Teacher" },
        new String[] { "Soldiers", "Carpenter", "Singer", "Policeman" },
        new String[] { "Soldiers", "Farmer", "Chemist", "Teacher" },
        new String[] { "Soldiers", "Scientist", "Watchman", "Farmer" },
        new String[] { "Policeman", "Soldiers", "Farmer", "Doctor" },
        new String[] { "Pilot", "Policeman", "Chemist", "Singer" },
        new String[] { "Chemist", "Soldiers", "Photographer", "Watchman" },
        new String[] { "Driver", "Doctor", "Watchman", "Singer" },
        new String[] { "Watchman", "Chemist", "Policeman", "Student" },
        new String[] { "Watchman", "Singer", "Doctor", "Politician" },
        new String[] { "Soldiers", "Potter", "Chemist", "Policeman" },
        new String[] { "Policeman", "Soldiers", "Singer", "Farmer" },
        new String[] { "Student", "Doctor", "Policeman", "Chemist" },
        new String[] { "Student", "Soldiers", "Accountant", "Farmer" },
        new String[] { "Manager", "Singer", "Farmer", "Chemist" },
        new String[] { "Watchman", "Singer", "Chemist", "Doctor" } };

    public static final String[] pageUrls = new String[] {
            "file:///android_asset/engineer.html",
            "file:///android_asset/doctor.html",
            "file:///android_asset/advocate.html",
            "file:///android_asset/singer.html",
            "file:///android_asset/police.html",
            "file:///android_asset/carpenter.html",
            "file:///android_asset/teacherr.html",
            "file:///android_asset/scientist.html",
            "file:///android_asset/soldier.html",
            "file:///android_asset/pilot.html",
            "file:///android_asset/photographer.html",
            "file:///android_asset/driver.html",
            "file:///android_asset/watchman.html",
            "file:///android_asset/politicain.html",
            "file:///android_asset/potters.html",
            "file:///android_asset/farmerr.html",
            "file:///android_asset/student.html",
            "file:///android_asset/accountant.html",
            "file:///android_asset/manager.html",
            "file:///android_asset/chemist.html" };

    /**
     * Raw resource IDs, one per occupation, in the same order as titles.
     */
    public static final Integer[] rawResIds = new Integer[] {
            R.raw.engineer, R.raw.doctor, R.raw.advocate, R.raw.singer,
            R.raw.policeman, R.raw.carpanter, R.raw.teacher, R.raw.scientist,
            R.raw.soldiers, R.raw.pilot, R.raw.photographer, R.raw.driver,
            R.raw.watchman, R.raw.politician, R.raw.poter, R.raw.farmer,
            R.raw.student, R.raw.accountant, R.raw.manager, R.raw.chemist };

}
