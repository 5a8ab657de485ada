/*
 * Applies a view time returned from a played video to the in-memory chapter list. It then sends
 * message 2 so the list handler refreshes the adapter on the main thread. The extras postion, post
 * and viewTime carry the video index, the chapter index and the new time.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Message;

import com.ixsarix.android.elec.domain.Viedo;
import com.ixsarix.android.elec.domain.ViedoChapter;

//Referenced classes of package com.ixsarix.android.elec.activity:
//ViedoListActivity

class ViewTimeThread extends Thread {
	
	ViewTimeThread(ViedoListActivity viedoListActivity, Intent intent)
	{
		viedoActivity = viedoListActivity;
		resultIntent = intent;
	}

	public void run() {
		String position = resultIntent.getStringExtra("postion");
		String post = resultIntent.getStringExtra("post");
		Message msg = new Message();
		msg.what = 2;
		String viewTime = resultIntent.getStringExtra("viewTime");
		// post "0" refers to chapter 0's first video. Its id is looked up in the other chapters,
		// so both copies get the time. Otherwise post and postion are parsed as indexes: post 2
		// with postion 1 updates chapters[2] video 1, and chapter 0's first video gets the time as
		// well.
		if ("0".equals(post)) {
    		int[] result = viedoActivity.findViedoPosition(((Viedo) ((ViedoChapter) viedoActivity.chapters.get(0)).getvList().get(0)).getViedoId());
    		
    		if (result != null) {
    			((Viedo) ((ViedoChapter) viedoActivity.chapters.get(result[0])).getvList().get(result[1])).setViewTime(viewTime);
        		((Viedo) ((ViedoChapter) viedoActivity.chapters.get(0)).getvList().get(0)).setViewTime(viewTime);
    		}
    		
    	} else {
    		int chapterPostion = Integer.parseInt(post);
    		int viedoPostion = Integer.parseInt(position);
    		((Viedo) ((ViedoChapter) viedoActivity.chapters.get(chapterPostion)).getvList().get(viedoPostion)).setViewTime(viewTime);
    		
    		((Viedo) ((ViedoChapter) viedoActivity.chapters.get(0)).getvList().get(0)).setViewTime(viewTime);
    	}
    	viedoActivity.updateHandler.sendMessage(msg);
	}
	
	final Intent resultIntent;
	
	final ViedoListActivity viedoActivity;

}
