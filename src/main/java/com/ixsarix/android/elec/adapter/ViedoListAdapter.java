/*
 * Shows the videos of one chapter and starts the play flow when a video's picture or name is
 * tapped. Each bind creates a ViedoClickListener holding the video and its row. That listener may
 * call startVideoIdFetch, which runs ViedoIdFetcher on a new thread whose message reaches this
 * adapter's PlayHandler on the main thread. The chapter position given at construction is also
 * sent to the player. Viewed time is shown only when the hosting ViedoListActivity's from type is
 * "exam".
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.ViedoListActivity;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Viedo;

import java.util.List;

public class ViedoListAdapter extends BaseAdapter {

	List<Viedo> viedos;
	Context context;
	int layoutId;
	/**
	 * The chapter index, separate from the row position that getView receives.
	 */
	int position;
	
	public ViedoListAdapter(List<Viedo> viedos,Context context,int layout,int position) {
		super();
		this.viedos = viedos;
		this.context = context;
		this.layoutId = layout;
		this.position = position;
		setViedos(viedos);
	}
	
	private void setViedos(List<Viedo> vList){
	}

	@Override
	public int getCount() {
		return viedos == null ? 0 : viedos.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Made with the adapter, so it binds to the constructing thread's looper; ChapterAdapter
	 * builds this adapter inside getView on the UI thread.
	 */
	Handler handler = new PlayHandler(this);

	//计算已观看时间
	private int computeViewedSeconds(Viedo viedo){
		int allTimes = 0;
		int ViewedTime = 0;
		// Example: a viewTime of "3" gives 3 * 60 / 1.5 = 120 seconds; getView only calls this
		// with a non-empty viewTime, and a non-numeric one makes parseFloat throw.
		double h = Float.parseFloat(viedo.getViewTime()) *60/1.5;//已观看秒数
		
		if(!StringUtils.isEmpty(viedo.getAllTime())){
			if(viedo.getAllTime().contains(":")){
				String[] strings = viedo.getAllTime().split(":");
				if(strings.length == 3){//视频时长为小时:分钟:秒
					int hour = Integer.parseInt(strings[0]);
					int min = Integer.parseInt(strings[1]);
					int sec = Integer.parseInt(strings[2]);
					allTimes = hour*3600 + min*60 + sec;
				}else if(strings.length == 2){//视频时长为 分钟:秒
					allTimes =  Integer.parseInt(strings[0])*60 + Integer.parseInt(strings[1]);
				}
		
				// Past the total length the remainder is used: with allTimes 100 and h 250 the
				// result is 50. A duration splitting into neither two nor three parts leaves
				// allTimes 0, and h % 0 on a double is NaN, which casts to 0.
				if (h <= allTimes){
					ViewedTime = (int) h;
				}else{
					ViewedTime = (int) (h%allTimes);
				}
			}else{
				ViewedTime = (int) h;
			}
		}else{
			ViewedTime = (int) h;
		}
		return ViewedTime;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViedoViewHolder vh = null;
		if(convertView == null){
			vh = new ViedoViewHolder();
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			vh.introView = (TextView) convertView.findViewById(R.id.viedo_intro);
			vh.nameView = (TextView) convertView.findViewById(R.id.viedo_name);
			vh.durationView = (TextView) convertView.findViewById(R.id.viedo_alltime);
			vh.viewedView = (TextView) convertView.findViewById(R.id.viedo_time);
			vh.picView = (ImageView) convertView.findViewById(R.id.viedo_pic);
			convertView.setTag(vh);
		}else{
			vh = (ViedoViewHolder) convertView.getTag();
		}
		Viedo viedo = viedos.get(position);

		vh.nameView.setText(viedo.getViedoName());
		if(StringUtils.isEmpty(viedo.getViedoContent())){
			vh.introView.setText("简介:未知");
		}else{
			vh.introView.setText("简介:"+viedo.getViedoContent());
		}
		if(StringUtils.isEmpty(viedo.getAllTime())){
			vh.durationView.setText("时长:未知");
		}else{
			vh.durationView.setText("时长:"+viedo.getAllTime());
		}

		if(StringUtils.isEmpty(viedo.getViewTime())){
			// Without a recorded view time the label shows zero instead of calling
			// computeViewedSeconds, which could not parse an empty value.
			vh.viewedView.setText("已观看:0分钟");
		}else{
			vh.viewedView.setText("已观看:"
					+ com.ixsarix.android.elec.common.TimeFormatUtils.formatSeconds(computeViewedSeconds(viedo)));
		}
		
			// The context must be a ViedoListActivity whose getFromType returns non-null, or this
			// line throws.
			if (((ViedoListActivity)context).getFromType().equals("exam")){
				vh.viewedView.setVisibility(View.VISIBLE);
			} else {
				vh.viewedView.setVisibility(View.GONE);
			}

		ImageLoader.loadImage(viedo.getPicUrl(),vh.picView);
		// The picture and the name share one listener, so either tap starts the same flow for this
		// row.
		ViedoClickListener clickListener = new ViedoClickListener(this);
		clickListener.setViedo(viedo);
		clickListener.setPosition(position);
		vh.picView.setOnClickListener(clickListener);
		vh.nameView.setOnClickListener(clickListener);

		return convertView;
	}

	/**
	 * Each call starts a new thread, so repeated taps start separate lookups, each ending in its
	 * own player launch.
	 */
	final void startVideoIdFetch(Viedo viedo,int position){
		new ViedoIdFetcher(this,viedo,position).start();
	}
}
