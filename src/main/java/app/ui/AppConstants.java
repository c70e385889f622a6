/*
 * Holds app-wide mutable flags and counters in static fields, a fixed list of banned words, and a
 * date-label helper. actionCount is the shared counter that several click listeners increment;
 * AdManager compares it with its interstitial threshold and resets it after showing an ad.
 * formatDate turns a timestamp into a "Today", "Yesterday" or weekday-prefixed label using the
 * device's default calendar.
 */
package app.ui;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.LinkedHashSet;

public abstract class AppConstants {
    /**
     * Click listeners raise this by one per counted action. AdManager shows an interstitial once
     * it reaches the stored threshold (3 by default) and then sets it back to 0.
     */
    public static  int actionCount;
    public static int clickCount;
    /** The DP creator's selected filter preset; its preset list marks that row. */
    public static int selectedFilterPosition;
    public static boolean adsEnabled;
    /**
     * Read and set only through isReviewed and markReviewed. As a plain static field it starts
     * false in every new process.
     */
    public static boolean reviewed;

    public static boolean rewardGranted;
    public static boolean adsLoaded;
    public static boolean premiumUser;

    /**
     * Entries are lowercase words and phrases, some containing spaces. The array reference is
     * final, but its elements can still be reassigned by any code.
     */
    public static final String[] bannedWords = {
    "2g1c",
    "2 girls 1 cup",
    "acrotomophilia",
    "alabama hot pocket",
    "alaskan pipeline",
    "anal",
    "anilingus",
    "anus",
    "apeshit",
    "arsehole",
    "ass",
    "arse",
    "assbag",
    "assbandit",
    "assbanger",
    "assbite",
    "asscock",
    "asses",
    "assface",
    "assfuck",
    "assfucker",
    "asslick",
    "asshole",
    "assmunch",
    "auto erotic",
    "autoerotic",
    "babeland",
    "baby batter",
    "bangbros",
    "bangbus",
    "brazzers",
    "brazzer",
    "bareback",
    "barenaked",
    "bastard",
    "bastardo",
    "bastinado",
    "bbw",
    "bdsm",
    "beaver",
    "beaner",
    "beaners",
    "beastiality",
    "bestiality",
    "breasts",
    "bimbos",
    "birdlock",
    "bitch",
    "bitches",
    "bisexual",
    "blonde",
    "blowjob",
    "blow job",
    "blumpkin",
    "bondage",
    "bollocks",
    "boner",
    "boob",
    "boobs",
    "booty",
    "brunette",
    "bukkake",
    "bulldyke",
    "bunghole",
    "busty",
    "buttcheeks",
    "butthole",
    "camel toe",
    "cunt",
    "cum",
    "cock",
    "camgirl",
    "camslut",
    "camwhore",
    "carpetmuncher",
    "circlejerk",
    "clit",
    "clitoris",
    "clusterfuck",
    "cock",
    "cocks",
    "coprolagnia",
    "coprophilia",
    "cornhole",
    "coon",
    "coons",
    "creampie",
    "cum",
    "cumming",
    "cumshot",
    "cumshots",
    "cunnilingus",
    "cunt",
    "darkie",
    "deepthroat",
    "daterape",
    "dick",
    "dendrophilia",
    "dildo",
    "deepthroat",
    "dingleberry",
    "dingleberries",
    "doggiestyle",
    "doggystyle",
    "doggy style",
    "dolcett",
    "domination",
    "dickface",
    "dicks",
    "dominatrix",
    "dommes",
    "dvda",
    "ejaculation",
    "erotic",
    "erotism",
    "escort",
    "eunuch",
    "fag",
    "faggot",
    "facial",
    "feltch",
    "figging",
    "fingering",
    "fisting",
    "fetish",
    "footjob",
    "fuck",
    "fuckin",
    "fucking",
    "fucktards",
    "fudgepacker",
    "fuckass",
    "fuckboy",
    "gay",
    "gangbang",
    "gang bang",
    "group sex",
    "hand job",
    "handjob",
    "hard core",
    "hardcore",
    "hentai",
    "homoerotic",
    "honkey",
    "hooker",
    "hump",
    "horny",
    "hot chick",
    "humping",
    "hoe",
    "incest",
    "intercourse",
    "intimacy",
    "jerk off",
    "intercourse",
    "jizz",
    "kunt",
    "kinky",
    "knockers",
    "knobbing",
    "livesex",
    "lovemaking",
    "lesbian",
    "licking",
    "lesbo",
    "lgbt",
    "masturbate",
    "masturbating",
    "masturbation",
    "milf",
    "missionary",
    "mong",
    "motherfucker",
    "nsfw",
    "nude",
    "nudity",
    "nutten",
    "nympho",
    "octopussy",
    "orgy",
    "orgasm",
    "onlyfan",
    "paedophile",
    "panties",
    "panty",
    "pedophile",
    "pegging",
    "penis",
    "pissing",
    "piss",
    "pisspig",
    "playboy",
    "ponyplay",
    "penetration",
    "porn",
    "pron",
    "porno",
    "pornography",
    "pubes",
    "pussy",
    "prick",
    "raping",
    "rapist",
    "rape",
    "rosebuds",
    "redhead",
    "rimjob",
    "semen",
    "sex",
    "sexcam",
    "sexo",
    "squirting",
    "squirt",
    "scissoring",
    "sexual",
    "sexually",
    "sexuality",
    "shemale",
    "shibari",
    "sack",
    "sucking",
    "softscore",
    "slut",
    "sodomy",
    "spread legs",
    "strapon",
    "strappado",
    "strip",
    "suck",
    "sultry",
    "sucks",
    "swinger",
    "threesome",
    "transgender",
    "throating",
    "tit",
    "titties",
    "tits",
    "titty",
    "topless",
    "tubgirl",
    "tushy",
    "twink",
    "undressing",
    "vagina",
    "vibrator",
    "wetback",
    "wet dream",
    "whore",
    "worldsex",
    "vagina",
    "vibrator",
    "wank",
    "wetback",
    "wet dream",
    "whore",
    "worldsex",
    "xx",
    "xxx",
    "x video",
    "xvideo",
    "x videos",
    "xvideos",
    "yaoi",
    "yiffy",
    "zoophilia",
    "xnxx",
    "pornhub",
    "xhamster",
    "youporn"
};

    static {
        // The resulting set is built but not kept
        kotlin.collections.CollectionsKt.toCollection((Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{
        "https://m.facebook.com/watch", // Facebook
        "https://m.facebook.com/home.php", // Facebook News Feed
        "https://www.dailymotion.com/pk", // Dailymotion Videos
        "https://mobile.twitter.com/", // Twitter
        "https://vimeo.com/watch", // Vimeo
        "https://www.pinterest.com/", // Pinterest
        "https://www.instagram.com/", // Instagram
        "https://mobile.twitter.com/home", // Twitter News Feed
        "https://www.linkedin.com/", // Linkedin
        "https://9gag.com/search?query=videos", // 9gag Videos
        "https://www.ted.com/talks", // Ted Talks
        "https://www.imdb.com/trailers/", // Imdb Trailer
        "https://www.fandom.com/video", // Fandom Videos
        "https://www.tiktok.com/", // Tiktok
        "https://www.reddit.com/"}), new LinkedHashSet<>());
    }

    /**
     * Labels a timestamp relative to the current time. The same year and day of year gives "Today
     * - MMM dd, yyyy", the day before gives "Yesterday - MMM dd, yyyy", and anything else gives
     * "EEE - MMM dd, yyyy". For example, a timestamp from three days ago gets a weekday prefix
     * such as "Mon - ".
     */
    public static String formatDate(long dateInMillis) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(dateInMillis);
        Calendar today = Calendar.getInstance();
        // Fields 1 and 6 are Calendar.YEAR and Calendar.DAY_OF_YEAR. Both must match, because the
        // same day of year repeats every year.
        boolean isToday = today.get(1) == dateCalendar.get(1) && today.get(6) == dateCalendar.get(6);
        if (isToday) {
            return "Today " + DateFormat.format("- MMM dd, yyyy", dateCalendar);
        }
        // This compares with the day before today, so the last day of the previous year, viewed
        // on the first day of a year, is also labeled as yesterday.
        Calendar yesterday = (Calendar) today.clone();
        // Cloning leaves today unchanged for the same-year check further down.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        boolean isYesterday = yesterday.get(1) == dateCalendar.get(1) && yesterday.get(6) == dateCalendar.get(6);
        if (isYesterday) {
            return "Yesterday " + DateFormat.format("- MMM dd, yyyy", dateCalendar);
        }
        boolean isThisYear = today.get(1) == dateCalendar.get(1);
        // Month and weekday names come from the device's default locale, and the day is taken in
        // its default time zone.
        return isThisYear ? DateFormat.format("EEE - MMM dd, yyyy", dateCalendar).toString() : DateFormat.format("EEE - MMM dd, yyyy", dateCalendar).toString();
    }

    /**
     * Nothing here clears the flag, so once markReviewed runs this returns true for the rest of
     * the process.
     */
    public static boolean isReviewed() {
        return reviewed;
    }

    public static void markReviewed() {
        reviewed = true;
    }

}
