/*
 * Holds one housecache row, read by CacheHouseCursorMapper and written by CacheHouseDao.save, with
 * one field for each table column except _id. key is the field save uses to decide between insert
 * and update.
 */
package com.alvalia.dooiooonline.db.entity;

public final class CacheHouseInfo {
    /**
     * Kept as a long here but stored in a VARCHAR column and parsed back from text. It reads as 0
     * when the stored text is not a number.
     */
    private long time;

    /**
     * All nullable; they map to the VARCHAR and TEXT columns of the same names.
     */
    private String houseId, houseNo, imageUrl, type, key, value;
    /**
     * Read from an INTEGER column whose default is 0.
     */
    private int collect;

    /**
     * Kinds of cache entry; the type field itself is a plain String.
     */
    public enum CacheHouseType{
    	/** 房源详情*/
    	TYPE_HOUSE_DETAIL,
    }

    public final String getHouseId() {
        return houseId;
    }

    public final void setCollect(int collect) {
        this.collect = collect;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public final String getHouseNo() {
        return houseNo;
    }

    public final void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final int getCollect() {
        return collect;
    }

    public final long getTime() {
        return time;
    }

}
