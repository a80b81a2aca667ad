package ru.dalnoto.flashlight;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that read resources, assets and the display through the shared ctx, so setCtx
 * must run before any of them; showToast, showAlert and the share fallback also need ctx to be an
 * Activity.
 */
public class Utility extends MyClass {

    private final static String CLASS_NAME = "UTILITY";
    /**
     * One process-wide context; whichever caller last ran setCtx decides what every helper below
     * uses.
     */
    static Context ctx;

    /**
     * Возвращает контекст текущего приложения
     *
     * @return Context
     */
    public static Context getCtx() {
        return ctx;
    }

    /**
     * Задает контекст текущего приложения
     *
     * @param context устанавливает контекст
     */
    public static void setCtx(Context context) {
        ctx = context;
    }

    /**
     * Конвертирует объект Cursor в объект JSONObject
     *
     * @param  data Cursor
     * @return      JSONObject
     */
    public static JSONObject cursorToJSONObject(Cursor data) {
        // Reads only the row the cursor currently points at, so move the cursor first. Each value
        // is stored as a string.
        JSONObject jsdata = new JSONObject();
        for(int i = 0 ; i < data.getColumnCount() ; i++){
            try {
                // A null column value removes the key instead of storing null, and a repeated
                // column name keeps only the last value.
                jsdata.put(data.getColumnName(i), data.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsdata;
    }

    /**
     * Анимация исчезновения, а затем полного появления вид
     *
     * @param view      view
     * @param duration  duration
     * @param func      запускаемая функция
     */
    public static void fadeAnimationView(final View view, final long duration, final Runnable func) {
        Log.d(CLASS_NAME, "call fadeAnimationView duration:" + duration);
        // Both halves take the given duration, so a full cycle lasts twice as long, e.g. 300 ms
        // gives 600 ms.
        AlphaAnimation fadeOut = fadeAnimation(1.0f, 0.0f, duration);
        view.startAnimation(fadeOut);
        // The listener is attached after startAnimation but still fires, because the animation
        // only begins on the next drawn frame.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation anim) {
                // func runs while the view is fully transparent, so changes it makes are hidden
                // until the fade-in.
                if (func != null) {
                    func.run();
                }
                AlphaAnimation fadeIn = fadeAnimation(0.0f, 1.0f, duration);
                view.startAnimation(fadeIn);
            }

            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationStart(Animation animation) {}
        });
    }

    /**
     * Выводит строку в сообщении Snackbar
     *
     * @param text      текст сообщения
     * @param color     цвет фона сообщения
     */
    public static void showSnackbar(View view, String text, int color){
        Log.d(CLASS_NAME, "call showSnackbar text:" + text);
        try {

            // Any failure here, for example no suitable parent layout for view, is logged and no
            // message appears.
            Snackbar mySnackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
            mySnackbar.getView().setBackgroundColor(color);
            mySnackbar.setAction("Action", null).show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Выводит строку в сообщении Toast
     *
     * @param text      текст сообщения
     * @param color     цвет фона сообщения
     */
    public static void showToast(String text, int color) {
        Log.d(CLASS_NAME, "call showToast text:" + text);
        // Throws ClassCastException if ctx is not an Activity.
        Activity activity = (Activity) ctx;
        View layout = activity.getLayoutInflater().inflate(R.layout.mytoast, activity.findViewById(R.id.toast_layout_root));
        TextView myMsg = layout.findViewById(R.id.txtToastText);
        myMsg.setText(text);
        // MULTIPLY tints the existing background and keeps its shape and transparency.
        layout.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Выводит сообщение AlertDialog
     *
     * @param title             строка с заголовком
     * @param text              строка с текстом сообщения
     * @param isCancelableDialog флаг того, что диалог можно закрыть кнопкой "назад"
     */
    public static void showAlert(String title, String text, boolean isCancelableDialog){
        Log.d(CLASS_NAME, "call showAlert title:" + title + " text:" + text);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(title)
                .setMessage(text)
                .setCancelable(isCancelableDialog)
                .setNegativeButton("ОК",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // cancel() closes the dialog even when isCancelableDialog is
                                // false, because that flag only affects Back and outside taps.
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Выводит окно для шаринга сообщения
     *
     * @param activity              activity
     * @param share_title           заголовок
     * @param share_subject         тема
     * @param share_text            содержание сообщения
     *
     */
    public static void share(
            Activity    activity,
            String      share_title,
            String      share_subject,
            String      share_text
    ){
        Log.d(CLASS_NAME, "call share title:" + share_title + " subject:" + share_subject + " text:" + share_text);
        Intent shareIntent = ShareCompat.IntentBuilder.from(activity)
                .setChooserTitle(share_title)
                .setType("text/html")
                .setSubject(share_subject)
                .setText(share_text)
                .getIntent();
        // Without this check, startActivity would throw ActivityNotFoundException when no app
        // handles the intent.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(shareIntent);
        } else {
            // The error toast goes through the shared ctx, not the activity argument.
            showToast(
                    activity.getString(R.string.msgShareError),
                    activity.getResources().getColor(R.color.colorAccent)
            );
        }
    }

    /**
     * Status bar height, taken as the top of the window's visible frame. Gives 0 if the window has
     * not been laid out yet or the status bar is hidden.
     */
    public static int getStatusBarHeight(Activity activity){
        Rect rect = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusHeight = rect.top;
        Log.d(CLASS_NAME, "call getStatusBarHeight " + statusHeight);
        return statusHeight;
    }

    /**
     * Возвращает объект анимации View
     *
     * @param startAlpha  параметр прозрачности при старте анимации
     * @param endAlpha  параметр прозрачности при завершении анимации
     * @param duration  продолжительность анимации
     * @return AlphaAnimation
     */
    private static AlphaAnimation fadeAnimation(float startAlpha, float endAlpha, long duration) {
        Log.d(CLASS_NAME, "call fadeAnimation startAlpha:" + startAlpha + " endAlpha:" + endAlpha + " duration:" + duration);
        AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
        animation.setDuration(duration);
        // Keeps the end alpha after the animation stops; without it the view would snap back to
        // full opacity between the fade-out and fade-in.
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Возвращает идентификатор элемента по строковому обозначению из контента
     *
     * @param  resourceName имя ресурса
     * @return int
     */
    public static int getResIdByName(String resourceName) {
        // Returns 0 when no id with this name exists. The same holds for the layout and drawable
        // lookups below.
        return ctx.getResources().getIdentifier(
                resourceName,
                "id",
                ctx.getPackageName()
        );
    }

    /**
     * Возвращает идентификатор layout-контейнера по строковому обозначению из контента
     *
     * @param  resourceName имя ресурса
     * @return int
     */
    public static int getLayoutResIdByName(String resourceName) {
        return ctx.getResources().getIdentifier(
                resourceName,
                "layout",
                ctx.getPackageName()
        );
    }

    /**
     * Возвращает идентификатор ресурса drawable по имени
     *
     * @param resourceName имя ресурса
     * @return int
     */
    public static int getDrawableResourceId(String resourceName) {
        return ctx.getResources().getIdentifier(
                resourceName,
                "drawable",
                ctx.getPackageName()
        );
    }

    /**
     * Возвращает объект ресурса drawable по имени файла в папке assets
     *
     * @param resourceName имя файла
     * @return Drawable
     */
    public static Drawable getDrawableFromAssets(String resourceName){
        // Stays null if the asset cannot be opened; createFromStream can also return null for data
        // it cannot decode.
        Drawable d = null;
        try {
            InputStream ims = ctx.getAssets().open(resourceName);
            d = Drawable.createFromStream(ims, null);
            ims.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return d;
    }

    /**
     * Возвращает объект ресурса drawable по идентификатору
     *
     * @param resourceId идентификатор ресурса
     * @return Drawable
     */
    public static Drawable getDrawableByResId(int resourceId) {
        return ctx.getResources().getDrawable(resourceId);
    }

    /**
     * Читает текстовый файл из папки assets
     *
     * @param filename имя файла
     * @return Содержимое файла, загруженного внутрь строки
     */
    public static String readTextFile(String filename) {
        Log.d(CLASS_NAME, "call readTextFile filename:" + filename);
        // Callers get an empty string, not null, when the asset is missing or unreadable.
        String result = "";
        try {
            InputStream stream = ctx.getAssets().open(filename);
            // The buffer size comes from available(), and the bytes are decoded with the platform
            // default charset.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Читает файла формата JSON из папки assets
     *
     * @param filename имя файла
     * @return Содержимое файла, загруженного внутрь JSONObject
     */
    public static JSONObject readJsonFile(String filename) {
        Log.d(CLASS_NAME, "call readJsonFile filename:" + filename);
        JSONObject jsObj = null;
        String jsonstring = readTextFile(filename);
        // An empty or missing file skips parsing; the result is null for that case and for
        // malformed JSON.
        if (!jsonstring.isEmpty()) {
            try {
                jsObj = new JSONObject(jsonstring);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsObj;
    }

    /**
     * Возвращает размеры экрана
     *
     * @return Point
     */
    public static Point getDisplaySize() {
        Point point;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { //Android 4.2
            // Real size, including the navigation bar and other system decorations.
            point = getDisplaySizeMinSdk17();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) { //Android 3.2
            // Usable size, without system decorations, so it can be smaller than the SDK 17 result
            // on the same device.
            point = getDisplaySizeMinSdk13();
        } else {
            point = getDisplaySizeMinSdk1();
        }
        return point;
    }

    /**
     * Возвращает размеры экрана на платформе 17
     *
     * @return Point
     */
    private static Point getDisplaySizeMinSdk17() {
        WindowManager wm = (WindowManager) getCtx().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        Point point = new Point();
        point.x = metrics.widthPixels;
        point.y = metrics.heightPixels;
        return point;
    }

    /**
     * Возвращает размеры экрана на платформе 13
     *
     * @return Point
     */
    private static Point getDisplaySizeMinSdk13() {
        WindowManager wm = (WindowManager) getCtx().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    /**
     * Возвращает размеры экрана на платформе 1 (устаревших)
     *
     * @return Point
     */
    private static Point getDisplaySizeMinSdk1() {
        WindowManager wm = (WindowManager) getCtx().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        point.x = display.getWidth();
        point.y = display.getHeight();
        return point;
    }

}
