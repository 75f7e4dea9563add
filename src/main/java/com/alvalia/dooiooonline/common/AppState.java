/*
 * Keeps app-wide key-value state in seven typed maps, all built once in the Application
 * constructor and exposed through StateProvider. Each getter returns its live map, so a value put
 * by one screen is read by any other, and clearAll empties every map at once.
 */
package com.alvalia.dooiooonline.common;

import android.app.Application;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppState extends Application implements StateProvider {

	private Map<String, Boolean> booleanValues;
	private Map<String, Integer> intValues;
	private Map<String, String> stringValues;
	private Map<String, Long> longValues;
	private Map<String, Object> objectValues;
	private Map<String, Float> floatValues;
	/**
	 * The raw List type lets one map hold lists of any element type; callers cast on retrieval.
	 */
	private Map<String, List> listValues;

	public AppState() {
		booleanValues = new HashMap<String, Boolean>();
		intValues = new HashMap<String, Integer>();
		stringValues = new HashMap<String, String>();
		longValues = new HashMap<String, Long>();
		objectValues = new HashMap<String, Object>();
		floatValues = new HashMap<String, Float>();
		listValues = new HashMap<String, List>();
	}

	/**
	 * Empties the boolean, int, string, long, object, float and list maps.
	 */
	@SuppressWarnings("unused")
	public final void clearAll() {
		booleanValues.clear();
		intValues.clear();
		stringValues.clear();
		longValues.clear();
		objectValues.clear();
		floatValues.clear();
		listValues.clear();
	}

	@Override
	public final Map<String, String> getStrings() {
		// Hands out the stored map itself, so puts and removes made by a caller change the shared
		// state.
		return stringValues;
	}

	@Override
	public final Map<String, Object> getObjects() {
		return objectValues;
	}

	@Override
	public final Map<String, Integer> getIntegers() {
		return intValues;
	}

	@Override
	public final Map<String, Float> getFloats() {
		return floatValues;
	}

	@Override
	public final Map<String, Long> getLongs() {
		return longValues;
	}

	@Override
	public final Map<String, Boolean> getBooleans() {
		return booleanValues;
	}

	@Override
	public final Map<String, List> getLists() {
		return listValues;
	}
}
