/*
 * A set of static helpers with no shared state. They cover login recency, display and keyboard
 * measurements, and random strings. They also open external profiles or URLs through view intents
 * and navigate to in-app profile screens. Other helpers turn strings into linked text, derive
 * language keys and headers, check date windows and build an image multipart part. Several read
 * resources through App.Companion.getInstance() instead of a passed Context.
 */
package jp.co.bravoro.alligatorxx.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Deprecated
public class Utils {

    /**
     * Classifies the time since lastLoginedAt (epoch ms) in whole seconds: 1 under an hour, 2
     * under a day, otherwise 0. For example, 30 minutes ago is 1800 s, giving 1, and 5 hours ago
     * is 18000 s, giving 2. A future timestamp makes the gap negative and so gives 1.
     */
    public static int getLatestLoginType(long lastLoginedAt) {
        long now = new Date().getTime();
        long past = (now - lastLoginedAt) / 1000;

        int onlineStatus = 0;
        final long ONLINE = 60 * 60;
        final long RECENT = ONLINE * 24;
        if (past < ONLINE) onlineStatus = 1;
        else if (past < RECENT) onlineStatus = 2;

        return onlineStatus;
    }

    public static boolean hasCamera(Context context) {
        return context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Reads the default display's size in pixels, and getDisplayHeight does the same for the y
     * axis.
     */
    public static int getDisplayWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Draws each character on its own, with SecureRandom, from 36 symbols (digits and lowercase
     * letters). A length of zero or less returns an empty string.
     */
    public static String generatePassword(int length) {
        StringBuilder builder = new StringBuilder();
        char[] c = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();

        SecureRandom rand = new SecureRandom();

        while (length-- > 0) {
            builder.append(c[rand.nextInt(c.length)]);
        }

        return builder.toString();
    }

    public static void openTwitter(Context context, String userName) {
        // Every "@" is removed, so "@name" and "name" open the same profile. The app scheme is
        // used only when that package is installed; otherwise a web address opens in whatever
        // handles it.
        userName = userName.replace("@", "");
        Intent intent;
        if (isAppInstalled(context, "com.twitter.android"))
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + userName));
        else
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/" + userName));

        // Any failure to start, including when no activity matches, is printed and otherwise
        // ignored.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openFacebook(Context context, String fbID) {
        Intent intent;
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + fbID));

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openInstagram(Context context, String userName) {
        Intent intent;
        if (isAppInstalled(context, "com.instagram.android")) {
            // When the app is installed, the intent is pinned to its package so the profile opens
            // there and not in a browser.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/_u/" + userName));
            intent.setPackage("com.instagram.android");
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/" + userName));
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts no activity; it only puts the ID on the clipboard as plain text labelled "message".
     */
    public static void openLINE(Context context, String lineID) {
        ClipboardManager manager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("message", lineID);
        manager.setPrimaryClip(data);
    }

    /**
     * Treats uri as a package name: it counts as installed when getApplicationInfo finds it and as
     * not installed when that call throws NameNotFoundException.
     */
    private static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(uri, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    /**
     * The terms agreement text of the string resource, with the URLs in it as links.
     */
    public static Spanned createCheckTermsOfPurchase(Context context, int resId) {
        return convertLink(context.getString(resId));
    }

    public static Spanned convertLink(String text){
        return convertLink(text, false);
    }

    /**
     * The steps run in order. Tags are stripped first when asked, so the anchors added next
     * survive. Then each http or https URL is wrapped in an anchor that uses the URL as its text.
     * Last, newlines become <br /> before Html.fromHtml parses the result, since HTML parsing
     * would otherwise fold them into spaces.
     */
    public static Spanned convertLink(String text, boolean htmlStrip){
        //すべてのHTML Tagを取り除く
        if (htmlStrip) {
            Pattern p = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>");
            Matcher m = p.matcher(text);
            text = m.replaceAll("");
        }

        //URLにa Tagを付加
        Pattern p = Pattern.compile("https?(://[-_.!~*'()a-zA-Z0-9;/?:@&=+$,%#]+)");
        // The character class has no space, double quote, < or >, so a match ends at the first of
        // these.
        Matcher m = p.matcher(text);
        text = m.replaceAll("<a href=\"$0\">$0</a>");

        //改行を<br />に変換
        p = Pattern.compile("\n");
        m = p.matcher(text);
        text = m.replaceAll("<br />");

        return Html.fromHtml(text);
    }

    /**
     * Returns a quarter of the display width; for example, a 1080 px wide display gives 270 px.
     */
    public static int getThumbnailSize(Context context){
        return Utils.getDisplayWidth(context) / 4;
    }

    /**
     * True for the large and xlarge screen-size buckets, read from the application's
     * configuration.
     */
    public static boolean isTablet() {
        return (App.Companion.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void openUserPage(Activity activity, String publicKey){
        Bundle bundle = new Bundle();
        bundle.putString("public_key", publicKey);
        bundle.putBoolean("is_event", false);

        // A user opening their own key goes to the home destination instead of the profile screen.
        // Both get the same bundle, with is_event set to false.
        if (publicKey.equals(User.getString("public_key"))) {
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_global_homeFragment, bundle);
        } else {
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_global_profile, bundle);
        }
    }

    /**
     * Opens the event profile of the user with the given event public key.
     */
    public static void openEventUserPage(Activity activity, String eventPublicKey){
        Bundle bundle = new Bundle();
        bundle.putString("public_key", eventPublicKey);
        bundle.putBoolean("is_event", true);
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_global_eventUserProfileFragment, bundle);
    }

    public static void openURL(Context context, String URL) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity){
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (activity.getCurrentFocus() == null) return;

        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Asks the badge holders to redraw from the stored counts: the "<package>.UPDATE_BADGE" local
     * broadcast that BaseFragment's receivers listen for.
     */
    public static void updateBadge(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(context.getPackageName() + ".UPDATE_BADGE"));
    }

    /**
     * Adds the default zone's raw and daylight offsets in milliseconds, as they stand at the
     * current moment. For example, a UTC+9 zone without daylight time adds 32,400,000 ms.
     */
    public static long convertLocalTimezoneDatetime(long datetime) {
        Calendar calendar = Calendar.getInstance();
        int gmtOff = calendar.get(Calendar.ZONE_OFFSET);
        int dstOff = calendar.get(Calendar.DST_OFFSET);
        return datetime + (gmtOff + dstOff);
    }

    /**
     * Parses both bounds with the given pattern in the default locale and shifts each by the local
     * offset. Returns true only when now lies between them, with both ends included. A bound that
     * cannot be parsed gives false.
     */
    public static boolean isHoldingPeriod(String format, String startAt, String endAt) {
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        try {
            long startTime = convertLocalTimezoneDatetime(sdf.parse(startAt).getTime());
            long endTime = convertLocalTimezoneDatetime(sdf.parse(endAt).getTime());

            start.setTimeInMillis(startTime);
            end.setTimeInMillis(endTime);

            return now.getTimeInMillis() >= start.getTimeInMillis() && end.getTimeInMillis() >= now.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getLanguageKey(Context context){
        return getLanguageKey();
    }

    /**
     * Maps the default locale to a language key. Chinese becomes zh_TW for TW, HK or MO and zh_CN
     * for CN. Other Chinese regions and languages not listed fall back to en, so zh-SG gives en.
     * The languages en, ja, ko and th pass through unchanged.
     */
    public static String getLanguageKey(){
        String languageKey;
        switch (Locale.getDefault().getLanguage()){
            case "zh":
                String countryCode = Locale.getDefault().getCountry();
                switch (countryCode){
                    case "TW":
                    case "HK":
                    case "MO":
                        languageKey = "zh_TW";
                        break;
                    case "CN":
                        languageKey = "zh_CN";
                        break;
                    default:
                        languageKey = "en";
                }
                break;
            case "en":
            case "ja":
            case "ko":
            case "th":
                languageKey = Locale.getDefault().getLanguage();
                break;
            default:
                languageKey = "en";
        }
        return languageKey;
    }

    /**
     * Builds a space-separated string: the OS release, the model with spaces turned into
     * underscores, language_country, then a fixed version string and build number in parentheses.
     */
    public static String createUserAgent(){
        String userAgent = "Android " + Build.VERSION.RELEASE + " ";
        userAgent += Build.MODEL.replace(" ", "_") + " ";
        userAgent += Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry() + " ";
        userAgent += "4.8.3 ";
        userAgent += "(3287)";
        return userAgent;
    }

    /**
     * Joins the toString of each configured locale with commas, with no spaces or weights; for
     * example ja_JP,en_US.
     */
    public static String getAcceptLanguage() {
        LocaleList locales = App.Companion.getInstance().getApplicationContext().getResources().getConfiguration().getLocales();

        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = locales.size(); i < size; i++) {
            builder.append(locales.get(i).toString());
            if (i < size - 1) {
                builder.append(',');
            }
        }
        return builder.toString();
    }

    /**
     * Returns 0 when the app's own package cannot be found.
     */
    public static int getAppVersion() {
        Context context = App.Companion.getInstance().getApplicationContext();
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Treats the keyboard as open when the bottom of the visible frame sits more than 50 dp above
     * the decor view's bottom. At a density of 3 that threshold is 150 px.
     */
    public static boolean isKeyboardOpen(Activity activity){
        Rect visible = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(visible);
        int heightDiff = window.getDecorView().getBottom() - visible.bottom;
        int dpHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, App.Companion.getInstance().getResources().getDisplayMetrics()));
        return heightDiff > dpHeight;
    }

    /**
     * Reads the whole image into memory, closing the stream even if reading fails. Sends it as
     * form field "image" with file name "image", labelled image/jpeg whatever the content. Returns
     * null when the resolver gives no stream; an IOException passes to the caller.
     */
    public static MultipartBody.Part createMultipartBodyPart(Uri imageUri) throws IOException {
        InputStream imageStream = App.Companion.getInstance().getContentResolver().openInputStream(imageUri);
        if (imageStream == null) return null;

        byte[] byteArray;
        try {
            byteArray = Utils.getBytes(imageStream);
        } finally {
            imageStream.close();
        }
        RequestBody requestBody = RequestBody.create(byteArray, MediaType.parse("image/jpeg"));
        return MultipartBody.Part.createFormData("image", "image", requestBody);
    }

    /**
     * Copies in 1 KB chunks until read returns -1, writing only the bytes each read filled.
     */
    private static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        return byteBuffer.toByteArray();
    }

    /**
     * Checks only the language of the configuration's primary locale, so any region with "ja"
     * counts.
     */
    public static boolean isJapanese() {
        return App.Companion.getInstance().getResources().getConfiguration().locale.getLanguage().equals("ja");
    }
}
