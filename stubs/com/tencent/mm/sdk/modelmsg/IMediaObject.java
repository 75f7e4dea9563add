/*
 * Stand-in for the WeChat SDK's media object type: what a WXMediaMessage carries.
 */
package com.tencent.mm.sdk.modelmsg;

public interface IMediaObject {
}
