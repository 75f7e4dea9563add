/*
 * Contract for a holder of shared typed key-value maps, one map per value type, each fetched by
 * its own getter; AppState implements it.
 */
package com.alvalia.dooiooonline.common;

import java.util.List;
import java.util.Map;

public interface StateProvider {
	public abstract Map<String, String> getStrings();

	public abstract Map<String, Boolean> getBooleans();

	public abstract Map<String, Integer> getIntegers();

	public abstract Map<String, Long> getLongs();

	public abstract Map<String, Float> getFloats();

	public abstract Map<String, Object> getObjects();

	public abstract Map<String, List> getLists();

}
