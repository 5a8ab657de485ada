/*
 * Handles the response to a file upload from TreatInfoActivity. The body goes through
 * parseUploadedFile. A code that handleTimeout does not consume shows a tip, and then the returned
 * file id and URL are stored according to pickTarget. Slots 1 to 3 keep the id in their photoUrl
 * field and the URL in their pending field, and load the image into that slot's view. Target 0
 * stores only the id in extraInfo.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.api.ThreatInfoApi;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class TreatInfoUploadHandler extends TextHttpResponseHandler {
	final TreatInfoActivity activity;

	TreatInfoUploadHandler(final TreatInfoActivity parent) {
		super();
		this.activity = parent;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String result, final Throwable error) {
		// A failed upload only closes the dialog; no tip is shown and no slot fields change.
		this.activity.progressDialog.dismiss();
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String result) {
		this.activity.progressDialog.dismiss();
		final Map<String, String> data = ThreatInfoApi
				.parseUploadedFile(result);
		final int resultCode = Integer.valueOf(data.get("result"));
		String remark = data.get("remark");
		final String fileId = data.get("fileId");
		final String fileUrl = data.get("fileUrl");
		if (!this.activity.handleTimeout(resultCode)) {
			if (resultCode == 1) {
				// Success replaces any server remark with a fixed message. On failure the server
				// remark is kept unless it is empty, in which case a fixed failure message is
				// used.
				remark = "文件上传成功！";
			} else {
				if (StringUtils.isEmpty(remark)) {
					remark = "文件上传失败！";
				}
			}
			this.activity.showTip(remark);
			// The slot update below runs for any code that handleTimeout did not consume, not only
			// 1, using whatever fileId and fileUrl the parse returned.
			if (this.activity.pickTarget == 1) {
				this.activity.photoUrl1 = fileId;
				this.activity.pendingUrl = fileUrl;
				ImageLoader.display(this.activity, fileUrl,
						this.activity.photoView1);
			} else if (this.activity.pickTarget == 2) {
				this.activity.photoUrl2 = fileId;
				this.activity.pendingUrl2 = fileUrl;
				ImageLoader.display(this.activity, fileUrl,
						this.activity.photoView2);
			} else if (this.activity.pickTarget == 3) {
				this.activity.pendingKey = fileUrl;
				this.activity.photoUrl3 = fileId;
				ImageLoader.display(this.activity, fileUrl,
						this.activity.photoView3);
			} else if (this.activity.pickTarget == 0) {
				this.activity.extraInfo = fileId;
			}
		}
	}
}
