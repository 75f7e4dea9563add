/*
 * Runs after SetPwdActivity's saved-credentials login and always continues to the password
 * request. onSuccess and onFailure take the same branch and differ only in the log line. With
 * isResetFlow true it calls setPassword with the new password. Otherwise it calls changePassword
 * with both the new and the old password. The login result list is never read.
 */
package com.alvalia.dooiooonline.login;

import java.util.List;

import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;
import com.alvalia.dooiooonline.util.Logger;

/**
 * 重新提交登陆信息的回调。
 * 
 * @类名: ReLoginCallback
 * @包名: com.alvalia.dooiooonline.login
 *
 */
final class ReLoginCallback implements ListListener<SortInfo> {
		private SetPwdActivity activity;
		private final boolean isResetFlow;
		private final String newPassword;
		private final String oldPassword;
		
		ReLoginCallback(SetPwdActivity activity,boolean isResetFlow,String newPassword,String oldPassword){
			this.activity = activity;
			this.isResetFlow = isResetFlow;
			this.newPassword = newPassword;
			this.oldPassword = oldPassword;
		}
		
		@Override
		public final void onSuccess(List<SortInfo> sortInfos) {
			Logger.logVerbose("重新登录成功");
			if(isResetFlow){//重置密码流程，重置模式
				SetPwdActivity.setPassword(activity, newPassword);
			}else{//修改密码流程
				SetPwdActivity.changePassword(activity, newPassword, oldPassword);
			}
		}
		
		@Override
		public final void onFailure() {
			Logger.logVerbose("重新登录失败");
			if(isResetFlow){//重置密码流程，重置模式
				SetPwdActivity.setPassword(activity, newPassword);
			}else{//修改密码流程
				SetPwdActivity.changePassword(activity, newPassword, oldPassword);
			}
		}
	}
