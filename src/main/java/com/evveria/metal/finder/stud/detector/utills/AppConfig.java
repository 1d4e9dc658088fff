/*
 * Process-wide holder for a default typeface and a private SharedPreferences file named after the
 * package plus "_preferences", which stores whether the privacy terms were accepted. getInstance
 * returns null until initInstance has been called.
 */
package com.evveria.metal.finder.stud.detector.utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

public class AppConfig {

    private static AppConfig ourInstance;
    public Typeface tfAppDefault;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private Context mContext;

    /**
     * Keeps the application context rather than the one passed in. With a null context the
     * instance is still created, but every field stays null, so the preference methods cannot be
     * used.
     */
    private AppConfig(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
            sharedPref = context.getSharedPreferences(
                    context.getApplicationInfo().packageName + "_preferences",
                    Context.MODE_PRIVATE);
            editor = sharedPref.edit();
            tfAppDefault = Typeface.DEFAULT;
        }
    }

    public static void initInstance(Context context) {
        // Only the first call creates the instance; later calls, even with another context, change
        // nothing.
        if (ourInstance == null) {
            ourInstance = new AppConfig(context);
        }
    }

    public static AppConfig getInstance() {
        return ourInstance;
    }

    public void setPrivacyAccept(boolean isPrivacyAccepted){
        editor.putBoolean("accepted", isPrivacyAccepted);
        editor.commit();
        editor.apply();
    }

    public boolean getPrivacyAccepted(){
        // Returns false until setPrivacyAccept has stored a value under the accepted key.
        return sharedPref.getBoolean("accepted", false);
    }

}
