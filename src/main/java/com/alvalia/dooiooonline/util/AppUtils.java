/*
 * Static helpers shared across the app: they build request URLs for the listing, favourite, user
 * and property endpoints, format house fields into display text, and wrap image loading,
 * preferences, package, network and storage queries. Dialog and toast helpers never build UI
 * themselves. Each posts a small Runnable to a Handler on the context's main Looper, so callers
 * may be on any thread and the UI appears later. The static fields dialog and toast are global
 * state shared by every caller: PropertyDialogRunnable writes dialog, and cancelToast reads toast.
 * The instance fields and accessors at the end hold one row's views and do not interact with the
 * static helpers.
 */
package com.alvalia.dooiooonline.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.data.entity.HouseConditionInfo;
import com.alvalia.dooiooonline.data.entity.KeyValuePair;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.view.PrefsCache;
import com.alvalia.dooiooonline.view.PropertyDialog;
import com.alvalia.dooiooonline.data.entity.UserInfo;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.wxop.stat.u_2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.Deflater;

import u.aly.bU;
import u.aly.bm;

/**
 * APP 相关工具类
 */
public class AppUtils {
	/**
	 * toast view
	 */
	static Toast toast = null;
	/**
	 * Replaced on the main thread each time showPropertyDialog's runnable runs, so it only refers
	 * to the most recently shown property dialog.
	 */
	public static PropertyDialog dialog;
	/**
	 * Holds the output size from the most recent non-empty compress call; it is static and shared,
	 * so it only reflects the latest call on any thread.
	 */
	public static int compressedSize = 0;
 


	public static KeyValuePair createKeyValue(String key, String value) {

		return new KeyValuePair(key, value);
	}

	/**
	 * The record id is the agent's user code followed by the house number, so "A12" and "H9" give
	 * "A12H9", and repeat calls for the same pair give the same id. agentLookInfo must be
	 * non-null, and the timestamp is taken at call time.
	 */
	public static CallHistoryInfo createCallHistory(String houseId,
			String houseNo, String imageUrl, DetailHouseInfo detailHouseInfo,
			AgentLookInfo agentLookInfo) {

		return new CallHistoryInfo(""
				+ agentLookInfo.getUserCode() + houseNo, houseId, houseNo,
				agentLookInfo.getUserCode(), System.currentTimeMillis(),
				imageUrl, detailHouseInfo, agentLookInfo);
	}

	/**
	 * On API 16 and later the action runs on the next animation frame; older versions approximate
	 * one frame with a 16 ms delay.
	 */
	public static void postCompat(final View v, final Runnable action) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			v.postOnAnimation(action);
		} else {
			v.postDelayed(action, 16);
		}
	}

	/**
	 * Throws without a message, so the stack trace is the only clue to which argument was null.
	 */
	public static <T> T requireNonNull(T obj) {
		if (obj == null)
			throw new NullPointerException();
		return obj;
	}

	public static void checkArgument(boolean expression) {
		if (!expression)
			throw new IllegalArgumentException();
	}

	public static void checkState(boolean expression) {
		if (!expression)
			throw new IllegalStateException();
	}

	/**
	 * The same placeholder is used while loading, for an empty URL and on failure. The memory
	 * cache is off, RGB_565 uses 2 bytes per pixel instead of 4, and IN_SAMPLE_INT downsamples
	 * only by integer factors.
	 */
	public static com.nostra13.universalimageloader.core.DisplayImageOptions buildDisplayOptions(int defaultImg, boolean cacheOnDisc) {
		return new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
				.showImageOnLoading(defaultImg)
				.showImageForEmptyUri(defaultImg).showImageOnFail(defaultImg)
				.cacheInMemory(false).cacheOnDisk(cacheOnDisc)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	
	/**
	 * ACTION_CALL dials at once without a confirmation screen. It needs the CALL_PHONE permission,
	 * otherwise startActivity throws a SecurityException.
	 */
	public static void callPhone(Context context,String tel) {
		
		Logger.logDebug("call tel : "+tel);
		
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+tel));
		context.startActivity(intent);
	}
	
	/**
	 * Base listing URL; buildSearchUrl appends its query to this exact string.
	 */
	public static String buildSaleListUrl(){
		
		StringBuilder builder = new StringBuilder();
		builder.append("http://api.homes.example/");		
		builder.append("sale/list");//"sale/list"
		
		return builder.toString();
	}
	
	/**
	 * A null condition returns the bare list URL. Otherwise "?" is appended and each non-empty
	 * field adds "&name=value", so the query always starts "?&". For example, districtNo "5" and
	 * pageNo "2" give ".../sale/list?&districtNo=5&pageNo=2", and an all-empty condition leaves a
	 * trailing "?". Only the keyword is URL-encoded.
	 */
	public static String buildSearchUrl(HouseConditionInfo infoCondition) {
		if(infoCondition==null)return buildSaleListUrl();
		
		StringBuffer url = new StringBuffer(buildSaleListUrl());
		
		url.append("?");
		
		if(isNotEmpty(infoCondition.getDistrictNo())){
			url.append("&districtNo=");
			url.append(infoCondition.getDistrictNo());
		}
		if(isNotEmpty(infoCondition.getPlateId())){
			url.append("&plateId=");
			url.append(infoCondition.getPlateId());
		}
		if(isNotEmpty(infoCondition.getPriceFrom())){
			url.append("&price_from=");
			url.append(infoCondition.getPriceFrom());
		}
		if(isNotEmpty(infoCondition.getPriceTo())){
			url.append("&price_to=");
			url.append(infoCondition.getPriceTo());
		}
		if(isNotEmpty(infoCondition.getAreaFrom())){
			url.append("&area_from=");
			url.append(infoCondition.getAreaFrom());
		}
		if(isNotEmpty(infoCondition.getAreaTo())){
			url.append("&area_to=");
			url.append(infoCondition.getAreaTo());
		}
		if(isNotEmpty(infoCondition.getYearFrom())){
			url.append("&year_from=");
			url.append(infoCondition.getYearFrom());
		}
		if(isNotEmpty(infoCondition.getYearTo())){
			url.append("&year_to=");
			url.append(infoCondition.getYearTo());
		}
		if(isNotEmpty(infoCondition.getFloorFrom())){
			url.append("&floor_from=");
			url.append(infoCondition.getFloorFrom());
		}
		if(isNotEmpty(infoCondition.getFloorTo())){
			url.append("&floor_to=");
			url.append(infoCondition.getFloorTo());
		}
		if(isNotEmpty(infoCondition.getRoom())){
			url.append("&room=");
			url.append(infoCondition.getRoom());
		}
		if(isNotEmpty(infoCondition.getType())){
			url.append("&type=");
			url.append(infoCondition.getType());
		}
		if(isNotEmpty(infoCondition.getSort())){
			url.append("&sort=");
			url.append(infoCondition.getSort());
		}
		String rm=null;
		if(isNotEmpty(rm)){
			url.append("&rm=");
			url.append(rm);
		}
		String mw=null;
		if(isNotEmpty(mw)){
			url.append("&mw=");
			url.append(mw);
		}
		String dj=null;
		if(isNotEmpty(dj)){
			url.append("&dj=");
			url.append(dj);
		}
		String pm=null;
		if(isNotEmpty(pm)){
			url.append("&pm=");
			url.append(pm);
		}
		String distance_range=null;
		if(isNotEmpty(distance_range)){
			url.append("&distance_range=");
			url.append(distance_range);
		}
		String longitude=null;
		if(isNotEmpty(longitude)){
			url.append("&longitude=");
			url.append(longitude);
		}
		String latitude=null;
		if(isNotEmpty(latitude)){
			url.append("&latitude=");
			url.append(latitude);
		}
		// Uri.encode escapes spaces, "&" and non-ASCII text, so a keyword cannot break the query
		// into extra parameters.
		if(isNotEmpty(infoCondition.getKeyword())){
			url.append("&kw=");
			url.append(Uri.encode(infoCondition.getKeyword()));
		}
		if(isNotEmpty(infoCondition.getPageNo())){
			url.append("&pageNo=");
			url.append(infoCondition.getPageNo());
		}		
		
		return url.toString();
	}

	/**
	 * Shifts bit pos down to bit 0 and masks it; pos 0 is the least significant bit. For example,
	 * data 0x04 with pos 2 gives true.
	 */
	public static boolean getBit(byte data, int pos) {
		byte result = (byte) (data >> pos);

		result = (byte) (result & 0x01);

		if (result == 0)
			return false;
		else
			return true;
	}

	/**
	 * 0x05 with pos 1 set gives 0x07. Clearing inverts the mask (~0x01 = 0xFE for pos 0), so 0x05
	 * becomes 0x04 and the other bits are untouched.
	 */
	public static byte setBit(byte data, int pos, boolean flag) {
		byte result = data;
		byte swap = (byte) (0x01 << pos);

		if (flag) {
			result = (byte) (result | swap);
		} else {
			swap = (byte) ~swap;
			result = (byte) (result & swap);
		}
		return result;
	}

	/**
	 * Same as setBit with flag false.
	 */
	public static byte clearBit(byte data, int pos) {
		byte result = data;
		byte swap = (byte) (0x01 << pos);
		swap = (byte) ~swap;
		result = (byte) (result & swap);
		return result;
	}

	/**
	 * Returns bits 8 to 15 of data, so 0x1234 gives 0x12.
	 */
	public static int highByte(int data) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			return (data >> 8) & 0xFF;
		else
			return (data >> 8) & 0xFF;
	}

	/**
	 * helper method to find view fast using cached SparseArray
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findViewCached(View parentView, int id) {
		// The parent's tag is used as the cache, so that tag must not be used for anything else; a
		// tag of another type throws ClassCastException here.
		SparseArray<View> cache = (SparseArray<View>) parentView.getTag();
		if (cache == null) {
			cache = new SparseArray<View>();
			parentView.setTag(cache);
		}
		View wantView = cache.get(id);
		// A missing id stores null, so the view is looked up again on every later call until
		// findViewById finds it.
		if (wantView == null) {
			wantView = parentView.findViewById(id);
			cache.put(id, wantView);
		}
		return (T) wantView;
	}

	/**
	 * Treats timestamp as epoch milliseconds in the device time zone; "0" with "yyyy" gives "1970"
	 * in UTC. Non-numeric input is returned unchanged, and null parses as a NumberFormatException,
	 * so the method returns null.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatTimestamp(String timestamp, String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		String formattedTimestamp = timestamp;

		try {
			long l = Long.parseLong(timestamp);
			formattedTimestamp = formatter.format(new Date(l));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return formattedTimestamp;
	}

	/**
	 * Returns null for null input, otherwise text like "89平米 朝南\n6/共18层\n2005年建造". Each part is
	 * skipped when it is empty or the string "null". A total floor of "0" is omitted along with
	 * the line break after it. The completion date is read as epoch milliseconds and only the year
	 * is shown.
	 */
	public static String buildHouseDetailText(DetailHouseInfo detailHouseInfo) {
		String result = null;

		if (detailHouseInfo != null) {
			StringBuilder builder = new StringBuilder();
			if (isNotNullString(detailHouseInfo.getAcreage())) {
				builder.append(detailHouseInfo.getAcreage());
				builder.append("平米");
				builder.append(" ");
			}
			if (isNotNullString(detailHouseInfo.getFace())) {
				builder.append("朝");
				builder.append(detailHouseInfo.getFace());
				builder.append("\n");
			}
			if (isNotNullString(detailHouseInfo.getFloorPosition())) {
				builder.append(detailHouseInfo.getFloorPosition());
			}
			if (isNotNullString(detailHouseInfo.getTotalFloor())
					&& !"0".equals(detailHouseInfo.getTotalFloor())) {
				builder.append("/");
				builder.append("共");
				builder.append(detailHouseInfo.getTotalFloor());
				builder.append("层");
				builder.append("\n");
			}
			if (isNotNullString(detailHouseInfo.getCompletionDate())) {
				builder.append(AppUtils.formatTimestamp(
						detailHouseInfo.getCompletionDate(), "yyyy年"));
				builder.append("建造");
			}

			result = builder.toString();
		}

		return result;
	}

	/**
	 * A null pageNo omits the query string entirely rather than sending an empty value.
	 */
	public static String buildFavouriteListUrl(String pageNo) {
		if (null == pageNo) {
			return new StringBuilder().append("http://api.homes.example/")
					.append("favourite/sale/list").toString();
		} else {
			return new StringBuilder().append("http://api.homes.example/")
					.append("favourite/sale/list?pageNo=").append(pageNo)
					.toString();
		}
	}

	/**
	 * houseNo goes into the path as it is, with no encoding.
	 */
	public static String buildFavouriteDeleteUrl(String houseNo) {
		return new StringBuilder().append("http://api.homes.example/")
				.append("favourite/sale/").append(houseNo)
				.append("/deletebyhouseno").toString();
	}

	/**
	 * 用户重新登录接口
	 */
	public static String buildReloginUrl() {
		return new StringBuilder().append("http://api.homes.example/")
				.append("user/relogin").toString();
	}

	/**
	 * Uses the mobile web host, unlike the API URLs around it.
	 */
	public static String buildHouseDetailUrl(String houseNo) {
		return new StringBuilder().append("http://mobile.homes.example/")
				.append("ershoufang/detail/").append(houseNo).toString();
	}

	/**
	 * The fields are appended with no checks, so a null field shows as "null". Name "X", price
	 * 320, decoration "精装" and room 3 give "X 320万 精装3室".
	 */
	public static String buildHouseTitle(DetailHouseInfo detailHouseInfo) {
		String result = null;
		if (detailHouseInfo != null) {
			StringBuilder builder = new StringBuilder();
			builder.append(detailHouseInfo.getPropertyName())
					.append(" ")
					.append(detailHouseInfo.getShowPrice())
					.append("万").append(" ")
					.append(detailHouseInfo.getDecoration())
					.append(detailHouseInfo.getRoom())
					.append("室");
			result = builder.toString();
		}

		return result;
	}

	public static String buildUserCheckUrl(String userCode) {
		return new StringBuilder().append("http://api.homes.example/")
				.append("user/").append(userCode).append("/check").toString();
	}

	/**
	 * propertyId is inserted into the path without encoding.
	 */
	public static String buildHouseSoldUrl(String propertyId) {
		return new StringBuilder().append("http://api.homes.example/")
				.append("property/").append(propertyId)
				.append("/housesold/paginate").toString();
	}

	/** 在UI主线程显示只有确认按钮的消息对话框 */
	public static void showMessageDialog(final Activity activity,
			final String message) {
		// The activity must still be able to show windows when the posted runnable runs, which is
		// after this call returns.
		new Handler(activity.getMainLooper())
				.post(new MessageDialogRunnable(activity, message));
	}

	public static void showTitledDialog(final Activity activity,
			final String title, final String message, View.OnClickListener listener) {
		// The listener is attached to the dialog's single button.
		new Handler(activity.getMainLooper()).post(new TitleDialogRunnable(
				activity, title, message, listener));
	}

	/** 第一个按钮不带监听，第二个按钮使用固定颜色 */
	public static void showColoredDialog(final Activity activity,
			final String firstButtonText, final String secondButtonText,
			final String message, final int secondButtonColorId,
			final View.OnClickListener firstButtonClickListener,
			final View.OnClickListener secondButtonClickListener) {
		// The first text fills the runnable's positive slot with a null listener. The second text
		// and its listener fill the negative slot, which is the slot that gets the colour.
		new Handler(activity.getMainLooper())
				.post(new ColorMessageDialogRunnable(activity, message,
						R.color.app_b__color, firstButtonText,
						null, secondButtonText,
						secondButtonClickListener));
	}

	public static void dismissPropertyDialog(final Context context) {
		// Posts to the main Looper, so it can be called from a background thread.
		new Handler(context.getMainLooper()).post(new DismissDialogTask());
	}

	public static void showConfirmDialog(final Activity activity,
			final String message, final String buttonText,
			final View.OnClickListener buttonClickListener) {
		// Shows one button with the given text and listener and sets no title.
		new Handler(activity.getMainLooper())
				.post(new ConfirmDialogRunnable(activity, message, buttonText,
						buttonClickListener));
	}

	public static boolean checkAppKey(Context context, String appKey,
			String channel) {
		// The boolean result passes straight through from the delegate call.
		return u_2.a(context, appKey, channel);
	}

	public static void trackEvent(Context context, String eventId) {
		u_2.a(context, eventId);
	}

	/**
	 * getTrafficStats also reads and writes its "uptr" and "dntr" counters in this preference
	 * file.
	 */
	public static SharedPreferences getUmengPreferences(Context context) {
		return context.getSharedPreferences("umeng_general_config",
				Context.MODE_PRIVATE);
	}

	/**
	 * key names the preference file; MODE_PRIVATE limits access to this app.
	 */
	public static SharedPreferences getPreferences(Context context, String key) {
		return context.getSharedPreferences(key, Context.MODE_PRIVATE);
	}

	/**
	 * 字符串内容为"null"时返回空串
	 */
	public static String nullToEmpty(String str) {

		/** 只处理参数为空的情况(null等) */
		if (str == null || "null".equals(str.trim())) {

			return "";
		}

		// Other strings are returned untrimmed, so " a " stays " a ".
		return str;
	}

	/**
	 * Math.round on a float rounds half up: "2.5" gives "3" and "-2.5" gives "-2". Unparseable
	 * text is returned unchanged, but null throws NullPointerException from trim, which is not
	 * caught.
	 */
	public static String roundToString(String str) {
		try {

			float x = Float.parseFloat(str.trim());
			str = "" + Math.round(x);

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return str;
	}
	
	/**
	 * Multiplies by 10000 to turn 万 into units, so "1.5" gives "15000". Above 16,777,216 a float
	 * cannot hold every integer, so large results can be off by a few units.
	 */
	public static String parseWanToYuan(String str, int round) {
		try {

			float x = Float.parseFloat(str.trim()) * 10000;
			str = "" + Math.round(x);

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return str;

	}
	
	/**
	 * The int cast truncates toward zero: "3.9" gives "3" and "-3.9" gives "-3". Any failure,
	 * including null, returns the input unchanged.
	 */
	public static String parseIntString(String data) {

		String result = data;
		
		try {
			
			float fTemp = Float.parseFloat(data);
			int result1 = (int)(fTemp);
			
			result = result1+"";			
		} catch (Exception e){
			
		}	

		return result;
	}

	/**
	 * Null and "" count as empty; whitespace-only text counts as not empty.
	 */
	public static boolean isNotEmpty(String data) {
		return !TextUtils.isEmpty(data);
	}

	/**
	 * Also rejects the literal "null", matched case-sensitively, as it appears in some server
	 * fields.
	 */
	public static boolean isNotNullString(String data) {
		return !TextUtils.isEmpty(data) && !"null".equals(data);
	}

	/**
	 * 在UI主线程显示Toast，显示时长固定为短时
	 */
	public static void showToastOnMainThread(Context context, CharSequence text,
			int duration) {
		new Handler(context.getMainLooper())
				.post(new ToastRunnable(context, text, Toast.LENGTH_SHORT));

	}

	/**
	 * 显示Toast
	 */
	public static void showToast(Context context, CharSequence text) {
		showToastOnMainThread(context, text, Toast.LENGTH_SHORT);
	}
	
	/**
	 * The text is resolved on the calling thread; an unknown id throws Resources.NotFoundException
	 * before anything is posted.
	 */
	public static void showToast(Context context, int resourceId){
		showToastOnMainThread(context, context.getResources().getText(resourceId),
				Toast.LENGTH_SHORT);
	}
	
	public static void showPropertyDialog(Context context, String message){
		// The posted runnable replaces AppUtils.dialog with the new dialog.
		new Handler(context.getMainLooper())
		.post(new PropertyDialogRunnable(context, message));		
	}
	
	/** 取消toast **/
	public static void cancelToast() {
		if (toast != null)
			toast.cancel();
	}
	
    /**
     * build rc4 decrypt code of byte data.
     * @param src data
     * @return decrypted data
     */
    public static byte[] rc4Decrypt(byte[] src) {
    	// Uses the same key as rc4Encrypt. The keystream is XORed into the data, so
    	// rc4Decrypt(rc4Encrypt(b)) returns b.
    	byte[] key = Base64.decode("MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=", Base64.DEFAULT);

        return rc4Process(src, key);
    }
    
    /**
     * build rc4 encrypt code of byte data.
     * @param src data
     * @return encrypted data
     */
    public static byte[] rc4Encrypt(byte[] src) {
    	byte[] key = Base64.decode("MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=", Base64.DEFAULT);

        return rc4Process(src, key);     
    }
    
    /**
     * process the encryt data code algorithm with rc4.
     * @param key rc4 key data
     * @param msg data to process
     * @return encrypted/decrypted data
     */
    private static byte[] rc4Process(byte[] msg, byte[] key) {
        int[] iS;
        int[] iK;
        int i, j = 0, x;
        byte[] data;

        byte bY;
       
        iS = new int[256];
        iK = new int[256];
        j = 0;
        
        final int keyLength=key.length;
        
        // The key must be 1 to 256 bytes; a null msg throws NullPointerException at msg.length.
        if (keyLength <= 0 || keyLength > 256) {
			throw new IllegalArgumentException("key must be between 1 and 256 bytes");
		}
        
        // Key bytes are sign-extended into iK, so byte 0xFF is stored as -1. The & 0xff in the
        // next loop still gives the correct value modulo 256.
        for (i = 0; i < 256; i++) {
            iS[i] = i;
            iK[i] = key[i%keyLength];
        }
        
        j = 0;
        // Key scheduling: each slot is swapped with one chosen by a running sum of the state and
        // key, leaving a key-dependent permutation of 0 to 255.
        for (i = 0; i < 256; i++) {
            j = (j + iS[i] + iK[i]) & 0xff;
            int temp = iS[i];
            iS[i]=iS[j];
            iS[j]=temp;
        }

        i = j = 0;
        data = new byte[msg.length];
        // For each input byte, i and j advance, two state entries are swapped, and the entry at
        // (iS[i] + iS[j]) mod 256 is XORed in. The output is the same length as the input, and
        // empty input gives an empty array.
        for (x = 0; x < msg.length; x++) {
            i = (i + 1) & 0xff;
            j = (j + iS[i]) & 0xff;
            int temp = iS[i];
            iS[i] = iS[j];
            iS[j] = temp;

            int t = (iS[i] + (iS[j] % 256)) & 0xff;
            int k = iS[t];

            bY = msg[x];

            data[x] = (byte) (bY ^ k);
        }

        return data;

    } 
    
    /**
     * Returns true only when an active network exists and is both available and connected. Any
     * exception, such as a SecurityException when ACCESS_NETWORK_STATE is missing, is logged and
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context)
    { 
        try 
        { 
            ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE); 
            NetworkInfo networkinfo =connectivity.getActiveNetworkInfo(); 
            if (networkinfo != null && networkinfo.isAvailable() && networkinfo.isConnected()) 
            {
                return true; 
            }
        } 
        catch (Exception e) 
        { 
            e.printStackTrace(); 
        } 
        return false; 
    }

    /**
     * Reads the context's resource display metrics, whose size depends on the current orientation.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
    
    /**
     * The token is written only when present, so an earlier stored token is kept otherwise.
     * getPasswordUpdateTime must not return null, because it is trimmed before the check.
     */
    public static void saveAccount(Context context, UserInfo user){
    	PrefsCache prefs = new PrefsCache(context);
    	prefs.putString("PKEY_ACCOUT_USER", user.getMobilePhone());
    	prefs.putString("PKEY_ACCOUT_PASSWORD", user.getPassword());
    	prefs.putBoolean("PKEY_ACCOUT_IS_LOGIN", true);

    	if (isNotNullString(user.getToken())){
    		prefs.putString("PKEY_ACCOUT_TOKEN", user.getToken());
    	}
    	if (isNotNullString(user.getPasswordUpdateTime().trim())) {
			prefs.putBoolean("PKEY_ACCOUT_IS_SET_PWD", true);
		} else {
			prefs.putBoolean("PKEY_ACCOUT_IS_SET_PWD", false);
		}
    }
    
    /**
     * Copies in 32 KB chunks until read returns -1; neither stream is flushed or closed here,
     * which is left to the caller.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
		final int buffer_size = 1024 * 32;
		byte[] bytes = new byte[buffer_size];
		for (;;) {
			int count = is.read(bytes, 0, buffer_size);
			if (count == -1) {
				break;
			}
			os.write(bytes, 0, count);
		}
	}
    
	/**
	 * Any exception is swallowed, including the NullPointerException from a null argument, so null
	 * may be passed.
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (Exception e) {
			// do nothing
		}
	}
	
	/**
     * Returns folder on SD card to cache images
     */
    private static File getExternalCacheDir(Context context) {
        // Builds <external storage>/Android/data/<package>/cache and returns null if it cannot be
        // created. On first creation a ".nomedia" file is added so media scanners skip the cached
        // images.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
        	if (!appCacheDir.mkdirs()) {
        		com.nostra13.universalimageloader.utils.L.w("Unable to create external cache directory");
        		return null;
			}
			try {
				new File(appCacheDir, ".nomedia").createNewFile();
			} catch (IOException e) {
				com.nostra13.universalimageloader.utils.L.i("Can't create \".nomedia\" file in application external cache directory");
			}
        }
        return appCacheDir;
    }
    
    public static File getDiskCacheDir(Context context) {
		File appCacheDir = null;
		// External storage is used only when it is mounted and write permission is granted;
		// otherwise the internal cache directory is used.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasExternalStoragePermission(context)) {
			appCacheDir = getExternalCacheDir(context);
		}
		if (appCacheDir == null) {
			appCacheDir = context.getCacheDir();
		}
		if (appCacheDir == null) {
			com.nostra13.universalimageloader.utils.L.w("Can't define system cache directory!");
			appCacheDir = context.getCacheDir();
		}
		return appCacheDir;
	}
    
    /**
     * Uses mkdir, not mkdirs, so the cache root must already exist. If the "uil-images" subfolder
     * cannot be made, the cache root itself is returned.
     */
    public static File getImageCacheFolder(Context context) {
        File diskCache = getDiskCacheDir(context);
        File cacheRoot = new File(diskCache, "uil-images");
        if (!cacheRoot.exists()) {
        	if (!cacheRoot.mkdir()) {
        		cacheRoot = diskCache;
        	}
        }
        
        return cacheRoot;
    }
    
	/**
	 * Checks whether program has required permission
	 */
	private static boolean hasExternalStoragePermission(Context context) {
		// checkCallingOrSelfPermission checks the caller when handling an IPC call, and this
		// process otherwise.
		int perm = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return perm == PackageManager.PERMISSION_GRANTED;
	}
	
	/**
     * Return the runtime version name of the given package in AndroidManifest.
     *
     * @param pkgName
     *            the name of target package.
     *
     * @return the version name of target package, if the target package is not
     *         exist or any exception occurs, "1.0.0" will be returned.
     */
    public static String getVersionName(Context context, String pkgName) {
        String verName = "1.0.0";
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            verName = pkgInfo.versionName;
            if (TextUtils.isEmpty(verName)) {
                verName = "1.0.0";
            }
        } catch (Exception ex) { }
        return verName;
    }

    /**
     * Return the runtime version code of the given package in AndroidManifest.
     *
     * @param pkgName
     *            the name of target package.
     *
     * @return the version code of target package, or 1 if it cannot be read
     */
    public static int getVersionCode(Context context, String pkgName) {
        int verCode = 1;
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            verCode = pkgInfo.versionCode;
        } catch (Exception ex) { }
        return verCode;
    }

	/**
	 * A missing package makes getPackageInfo throw NameNotFoundException, which is caught and
	 * gives false.
	 */
	public static boolean isPackageInstalled(Context context, String packageName){
		boolean bRes = true;
		
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_ACTIVITIES); 
			
			if (null == packageInfo) {
				bRes = false;
			} else {
				bRes = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			bRes = false;
		}
		
		return  bRes;
	}
	
	/**
	 * Null or empty input returns null, not an empty array. Deflater with default settings writes
	 * zlib-wrapped output, drained 8 KB at a time until finished, so compressedSize ends equal to
	 * the returned length. ByteArrayOutputStream.close has no effect, so toByteArray still works
	 * after the finally block.
	 */
	public static byte[] compress(byte[] input) throws IOException {
		byte[] retValue = null;
		if (input != null && input.length > 0) {
			Deflater compresser = new Deflater();
			compresser.setInput(input);
			compresser.finish();
			ByteArrayOutputStream bos = null;
			try {
				final int buffer_size = 1024 * 8;
				byte[] buf = new byte[buffer_size];
				compressedSize = 0;
				bos = new ByteArrayOutputStream();
				while (!compresser.finished()) {
					int i = compresser.deflate(buf);
					compressedSize += i;
					bos.write(buf, 0, i);
				}
				compresser.end();
			} finally {
				if (bos != null) {
					bos.close();
				}
			}
			retValue = bos.toByteArray();
		}
		return retValue;
	}
	
	/**
	 * Reads this app's total received and sent bytes through reflection on TrafficStats and
	 * returns the change since the previous call. The new totals are saved before the delta
	 * checks, so even a call that returns null moves the baseline. It returns null on the first
	 * call, when any counter is not positive, or on any exception. Stored 1000/500 and current
	 * 1500/800 give 500 received and 300 sent. The received delta goes to c and the sent delta to
	 * a, both cast to int.
	 */
	public static bm getTrafficStats(Context context){
		bm nt = new bm();
		try {
			Class<?> classTrafficStats = Class.forName("android.net.TrafficStats");
			Method methodUid = classTrafficStats.getMethod("getUidRxBytes", int.class);
			Method methodUit = classTrafficStats.getMethod("getUidTxBytes", int.class);
			int uid = context.getApplicationInfo().uid;
			long[] traffic = null;
			if (uid != -1){
				traffic = new long[] {(Long)methodUid.invoke(null, uid), (Long)methodUit.invoke(null, uid)};
			}
			if(traffic[0] <= 0 || traffic[1] <= 0){
				return null;
			} else {
				// 与上次存储的信息进行交叉，获得这段间隔的流量
				SharedPreferences prefs = getUmengPreferences(context);
				
				long last_up_tr = prefs.getLong("uptr", -1);
				long last_dn_tr = prefs.getLong("dntr", -1);
				prefs.edit().putLong("uptr", traffic[1]).putLong("dntr", traffic[0]).commit();
				if(last_up_tr <= 0 || last_dn_tr <= 0){
					return null;
				} else {
					traffic[0] = traffic[0] - last_dn_tr;
					traffic[1] = traffic[1] - last_up_tr;
					if(traffic[0] <= 0 || traffic[1] <= 0){
						return null;
					}
				}
				
				nt.c((int)traffic[0]);
				nt.a((int)traffic[1]);
			}
		} catch (Exception e) {
			bU.d("MobclickAgent", "sdk less than 2.2 has get no traffic");
			return null;
		}
		return nt;
	}
	
	/**
	 * Always caches on disk and never in memory; ImageLoader must already be initialised, or
	 * getInstance().displayImage throws.
	 */
	public static void displayImage(String strUrl, ImageView imageView, int defaultImg){

		com.nostra13.universalimageloader.core.ImageLoader
			.getInstance()
			.displayImage(strUrl, imageView, AppUtils.buildDisplayOptions(defaultImg, true));
	}
	
	public static void displayImageDefault(String strUrl, ImageView imageView, int defaultImg, boolean cacheOnDisc){
		com.nostra13.universalimageloader.core.ImageLoader
			.getInstance()
			.displayImage(strUrl, imageView, AppUtils.buildDisplayOptions(defaultImg, cacheOnDisc));			
	}
	
	public static void displayImageWithListener(String strUrl, ImageView imageView, 
			int defaultImg, boolean cacheOnDisc, com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener){
		com.nostra13.universalimageloader.core.ImageLoader
			.getInstance()
			.displayImage(strUrl, imageView, AppUtils.buildDisplayOptions(defaultImg, cacheOnDisc), imageLoadingListener);			
	}
	
	/**
	 * The instance accessors below are plain setters and getters for one row's views, with no
	 * checks; each view stays null until its setter runs.
	 */
	public void setImageView(ImageView mImageView) {
		imageView = mImageView;
	}

	public void setLayout(LinearLayout mlayout) {
		layout = mlayout;
	}
	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}
	public TextView getTitleView() {
		return titleView;
	}
	public ImageView getImageView() {
		return imageView;
	}
	public void setPriceView(TextView priceView) {
		this.priceView = priceView;
	}
	public TextView getPriceView() {
		return priceView;
	}
	public void setAreaView(TextView areaView) {
		this.areaView = areaView;
	}
	public TextView getAreaView() {
		return areaView;
	}
	public void setSubtitleView(TextView subtitleView) {
		this.subtitleView = subtitleView;
	}
	public TextView getSubtitleView() {
		return subtitleView;
	}
	public LinearLayout getLayout() {
		return layout;
	}
	
	private TextView priceView;
	private TextView areaView;
	private TextView subtitleView;
	private ImageView imageView;
	private TextView titleView;
	private LinearLayout layout;
}
