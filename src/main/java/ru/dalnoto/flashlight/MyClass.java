package ru.dalnoto.flashlight;

/**
 * Base of the app's helper classes: gives them Log, so they log without importing it.
 */
public class MyClass {

    /** The app's log: each line goes to android.util.Log. */
    public static class Log {

        public static void d(String tag, String text) {
            android.util.Log.d(tag, text);
        }
    }
}
