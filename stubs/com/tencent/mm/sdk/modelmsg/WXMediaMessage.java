/*
 * Stand-in for the WeChat SDK's WXMediaMessage: a shared message (title, description, thumbnail
 * bytes) around its media object, which stays readable in mediaObject.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
