package com.alvalia.dooiooonline.task;

/**
 * 基础的请求封装类
 *
 */
public abstract class BaseRequest {
}
