/*
 * Key-value store with two backings. Strings and plain booleans go to the default
 * SharedPreferences and are committed at once. Ints and cached booleans live in maps shared
 * through the application object, which must implement StateProvider. clearAll empties only the
 * maps, so stored preferences survive it. Static helpers also wire an activity's title bar: close
 * button, title text and an optional action text.
 */
package com.alvalia.dooiooonline.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.StateProvider;

import java.util.List;
import java.util.Map;

public class PrefsCache
{
  private Map<String, Boolean> boolCache;
  private SharedPreferences.Editor editor;
  private Map<String, Float> floatCache;
  private Map<String, Integer> intCache;
  private Map<String, List> listCache;
  private Map<String, Long> longCache;
  private Map<String, Object> objectCache;
  private SharedPreferences prefs;
  private Map<String, String> stringCache;

  public PrefsCache(Context context)
  {
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // One Editor is reused by every put, and commit writes synchronously.
    this.editor = this.prefs.edit();
    try
    {
      // Any failure here, such as a ClassCastException when the application is not a
      // StateProvider, becomes a RuntimeException, so construction fails at once.
      StateProvider ac = ((StateProvider)context.getApplicationContext());
      this.boolCache = ac.getBooleans();
      this.intCache = ac.getIntegers();
      this.stringCache = ac.getStrings();
      this.longCache = ac.getLongs();
      this.objectCache = ac.getObjects();
      this.floatCache = ac.getFloats();
      this.listCache = ac.getLists();
    } catch (Exception e) {
      throw new RuntimeException("Application need implements IGloableHeap!");
    }
  }

  public static void setTitleBar(Activity activity, String title)
  {
    ImageButton ib = (ImageButton)activity.findViewById(R.id.dialog_finish_btn);
    ib.setOnClickListener(new ActivityFinishClickListener(activity));
    ((TextView)activity.findViewById(R.id.dialog_title)).setText(title);
  }

  public static void setTitleBarWithListener(Activity activity, String title, View.OnClickListener listener)
  {
    ImageButton ib = (ImageButton)activity.findViewById(R.id.dialog_finish_btn);
    ib.setOnClickListener(new DelegatingClickListener(listener));
    ((TextView)activity.findViewById(R.id.dialog_title)).setText(title);
  }

  public static void setTitleBarWithAction(Activity activity, String title, String actionText, int actionImage, View.OnClickListener listener)
  {
    ImageButton ib = (ImageButton)activity.findViewById(R.id.dialog_finish_btn);
    // The close button always finishes the activity; the listener goes only to the action text,
    // whose handler passes that TextView and ignores a null listener.
    ib.setOnClickListener(new DialogFinishClickListener(activity));
    ((TextView)activity.findViewById(R.id.dialog_title)).setText(title);
    TextView tv = (TextView)activity.findViewById(R.id.dialog_action);
    tv.setText(actionText);
    tv.setTextColor(activity.getResources().getColor(R.color.action_color));
    tv.setOnClickListener(new ForwardClickListener(listener, tv));
  }

  public String getString(String key)
  {
    return this.prefs.getString(key, null);
  }

  public String getStringOrDefault(String key, String defaultValue)
  {
    return this.prefs.getString(key, defaultValue);
  }

  public void clearAll() {
    this.boolCache.clear();
    this.intCache.clear();
    this.stringCache.clear();
    this.longCache.clear();
    this.objectCache.clear();
    this.floatCache.clear();
    this.listCache.clear();
  }

  public void putInt(String key, Integer value) {
    this.intCache.put(key, value);
  }

  public boolean getBoolean(String key, boolean defBoolean)
  {
    // Reads the stored preference; a missing key or null prefs yields false.
    return this.prefs != null ? this.prefs.getBoolean(key, false) : false;
  }

  public int getInt(String key, Integer defInt)
  {
    Integer i = this.intCache.get(key);
    // defInt is unboxed only when the key is missing, so a null default then throws
    // NullPointerException; e.g. an unset key with defInt 5 returns 5.
    return i != null ? i.intValue() : defInt.intValue();
  }

  public void remove(String key)
  {
    // Only the int map is touched; SharedPreferences and the other maps keep the key.
    this.intCache.remove(key);
  }

  public void putString(String key, String value)
  {
    this.editor.putString(key, value);
    this.editor.commit();
  }

  public void putBoolean(String key, boolean value) {
    this.editor.putBoolean(key, value);
    this.editor.commit();
  }

  /**
   * Written only to the shared map, not to SharedPreferences, so clearAll removes it while
   * putBoolean values persist.
   */
  public void putBooleanCache(String key, boolean value) {
    this.boolCache.put(key, Boolean.valueOf(value));
  }

  public boolean getBooleanCache(String key, boolean defBoolean)
  {
    Boolean b = this.boolCache.get(key);
    // An unset key reads as false.
    return b != null ? b.booleanValue() : false;
  }
  
}
