/*
 * Describes one price option with an id, from and to bounds, a key, display text, and a sort key
 * and value, all strings. id, from, to and text are readable, while key, sortKey and sortValue can
 * only be set and surface just through toString.
 */
package com.alvalia.dooiooonline.data.entity;

public final class PriceInfo {
	
	private String id;
	private String from;
	private String to;
	private String key;
	private String text;
	private String sortKey;
	private String sortValue;
	
	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getFrom() {
		return from;
	}
	
	public final void setFrom(String from) {
		this.from = from;
	}
	
	public final String getTo() {
		return to;
	}
	
	public final void setTo(String to) {
		this.to = to;
	}
	
	public final String getText() {
		return text;
	}
	
	public final void setKey(String key) {
		this.key = key;
	}
	
	public final void setText(String text) {
		this.text = text;
	}
	
	public final void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
	
	public final void setSortValue(String sortValue) {
		this.sortValue = sortValue;
	}

	@Override
	public final String toString() {
		// Prints all seven fields, and unset ones show as null.
		return "PriceInfo [id=" + id + ", from=" + from + ", to=" + to
				+ ", key=" + key + ", text=" + text + ", sortKey=" + sortKey
				+ ", sortValue=" + sortValue + "]";
	}
}
