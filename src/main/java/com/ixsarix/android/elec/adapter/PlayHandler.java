/*
 * Receives the result of ViedoIdFetcher on the main thread and opens the player. The message
 * carries the Viedo, with its fetched id, as obj and the clicked row as what. These, the chapter
 * position stored in the adapter and values read from the hosting ViedoListActivity become extras
 * for PlayerActivity, started for a result with request code 807.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixsarix.android.elec.activity.PlayerActivity;
import com.ixsarix.android.elec.activity.ViedoListActivity;
import com.ixsarix.android.elec.domain.Viedo;

class PlayHandler extends Handler {
	final ViedoListAdapter adapter;

	PlayHandler(ViedoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent = new Intent(adapter.context, PlayerActivity.class);
		// The adapter's context must be a ViedoListActivity, or this cast throws.
		ViedoListActivity context = (ViedoListActivity) adapter.context;
		Viedo viedo = (Viedo) msg.obj;
		viedo.getViedoUrl();
		String id = viedo.getViedoId();
		// An empty or null id shows a toast instead of launching the player.
		if(TextUtils.isEmpty(id)){
			Toast.makeText(adapter.context, "视频路径不正确！", Toast.LENGTH_SHORT)
				.show();
		}else{
			intent.putExtra("vid",id);
			intent.putExtra("videoId",viedo.getViedoId());
			intent.putExtra("videoName",viedo.getViedoName());
			intent.putExtra("certType", context.getCertCode());
			intent.putExtra("fromType", context.getFromType());
			intent.putExtra("time", viedo.getViewTime());
			// post carries the chapter position and position carries the video row, both sent as
			// strings.
			intent.putExtra("post", String.valueOf(adapter.position));
			intent.putExtra("position", String.valueOf(msg.what));
			context.startActivityForResult(intent,807);//启动并返回值到ViedoListActivity 的  onActivityResult 方法中  
		}
	}
}
