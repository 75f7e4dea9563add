/*
 * Holds state shared by the JSON parsers: each subclass appends to the items list made in the
 * constructor and returns that same list, so repeated parse calls on one instance accumulate.
 */
package com.alvalia.dooiooonline.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseParser<T> {

	protected JSONObject jsonObject;
	protected boolean hasData = false;
	protected int count;

	/**
	 * DistrictParser and FilterData read these at call time, when includeAllOption is true, to
	 * build the leading catch-all entry.
	 */
	public static String unlimitedLabel = "不限";

	public static String unlimitedValue = "-1";

	public static boolean includeAllOption = true;

	public BaseParser() {
		super();
		this.items = new ArrayList<T>();
	}

	protected List<T> items;

	public abstract List<T> parse(String jsonString);

}
