/*
 * Applies a photo upload response to the slot chosen by pickType: each slot keeps the returned
 * file id and file URL, shows the uploaded image and, for slots 1 and 2, reveals the next slot. A
 * failed request only dismisses the progress dialog.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.api.ThreatInfoApi;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class FeedBackUploadResponseHandler extends TextHttpResponseHandler {
	final FeedBackActivity activity;

	FeedBackUploadResponseHandler(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String response, Throwable throwable) {
		this.activity.progressDialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		int uploadResult;
		this.activity.progressDialog.dismiss();
		Map<String, String> uploadedFile = ThreatInfoApi
				.parseUploadedFile(response);
		String uploadMessage = uploadedFile.get("result");
		// The result field must hold an integer for Integer.valueOf to succeed.
		uploadResult = Integer.valueOf(uploadMessage);
		String message = uploadedFile.get("remark");
		String mongoFileId = uploadedFile.get("fileId");
		String filePath = uploadedFile.get("fileUrl");
		// Unless handleTimeout claims the code, a tip is shown: a fixed success text for 1, else
		// the server remark or a fixed failure text.
		if (!this.activity.handleTimeout(uploadResult)) {
			if (uploadResult == 1) {
				message = "文件上传成功！";
			} else if (StringUtils.isEmpty(message)) {
				message = "文件上传失败！";
			}
			this.activity.showTip(message);
			// show the uploaded photo and reveal the next slot
			if (this.activity.pickType == 1) {
				// Slot 1 stores the file id in photo1Path and the URL in photo4Path, which the
				// slot-one click listener passes to the next pick.
				this.activity.photo1Path = mongoFileId;
				this.activity.photo4Path = filePath;
				ImageLoader.load(this.activity, filePath,
						this.activity.photo1);
				this.activity.photo2.setVisibility(View.VISIBLE);
			} else if (this.activity.pickType == 2) {
				this.activity.photo2Path = mongoFileId;
				this.activity.photo5Path = filePath;
				ImageLoader.load(this.activity, filePath,
						this.activity.photo2);
				this.activity.photo3.setVisibility(View.VISIBLE);
			} else if (this.activity.pickType == 3) {
				this.activity.photo6Path = filePath;
				this.activity.photo3Path = mongoFileId;
				ImageLoader.load(this.activity, filePath,
						this.activity.photo3);
			}
		}
	}
}
