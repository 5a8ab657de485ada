/*
 * Shows route tasks as rows with the company name, the date, an embedded list of the task's
 * models, and either an action button or a completion label depending on inType. The adapter also
 * holds state its listeners share: filter values passed to the screens they launch, login info
 * loaded on click, and the result code and remark written by the polling worker thread and read by
 * the result runnable. Each bind creates new listeners for the row's task and position, and sizes
 * the embedded list with ListHeightUtil after its adapter is set.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.RouteModel;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteTaskAdapter extends BaseAdapter {
    Context context;
    int layoutId;
    int inType;
    int stationType;
    int fromType;

    String inTypeStr;
    String startDate;
    String endDate;

    /**
     * Written by PollingRequestRunnable on its worker thread and read by PollingResultRunnable
     * after the post. 1 means success, -10 means the host could not be reached, 500 means any
     * other exception, and any other value is passed on from the server.
     */
    int resultCode;
    String resultRemark;
    List<RouteTaskInfo> tasks;
    /**
     * Filled by PollingStationClickListener on each click, before the worker thread starts.
     */
    LoginInfo loginInfo;

    public RouteTaskAdapter(List<RouteTaskInfo> tasks, Context context, int layoutId, int inType, String startDate, String endDate, String inTypeStr, int stationType, int fromType) {
        this.tasks = tasks;
        this.context = context;
        this.layoutId = layoutId;
        this.inType = inType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.inTypeStr = inTypeStr;
        this.stationType = stationType;
        this.fromType = fromType;
    }


    /**
     * Flattens each RouteModel into a map with "isFinish" and "modelName" keys, in list order, for
     * ModelListAdapter. An empty list gives an empty result, and a null list throws.
     */
    private List<Map<String,Object>> buildModelMaps(List<RouteModel> userInfos){
        List<Map<String,Object>> modelMaps = new ArrayList<Map<String,Object>>();
        Map<String,Object> modelMap = null;
        for(int i = 0; i < userInfos.size(); i++){
            modelMap = new HashMap<String,Object>();
            modelMap.put("isFinish", userInfos.get(i).getIsComplete());
            modelMap.put("modelName", userInfos.get(i).getModelName());
            modelMaps.add(modelMap);
        }
        return modelMaps;
    }

    @Override
    public int getCount() {
        return this.tasks == null ? 0: this.tasks.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {

        RecordViewHolder holder = null;
        // Child views are looked up only on first inflation. Recycled rows reuse the holder stored
        // in the tag.
        if (convertView == null) {
            holder = new RecordViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(this.layoutId,null);
            holder.container = (LinearLayout)convertView.findViewById(R.id.task_item);
            holder.titleView = (TextView)convertView.findViewById(R.id.company_title);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.sub_title);
            holder.iconButton = (ImageButton)convertView.findViewById(R.id.left_image_view);
            holder.listView = (ListView)convertView.findViewById(R.id.line_list);
            holder.actionButton = (Button)convertView.findViewById(R.id.top_logout_button);
            holder.footerLayout = (LinearLayout)convertView.findViewById(R.id.relative_layout_footer2);
            holder.infoView = (TextView)convertView.findViewById(R.id.text_view_info);

            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder)convertView.getTag();
        }

        RouteTaskInfo task = this.tasks.get(index);

        holder.titleView.setText(task.getCompanyName());
        holder.subtitleView.setText(task.getTaskDate());
        // The arrow is reset on every bind so a recycled row starts from the collapsed icon.
        holder.iconButton.setBackgroundResource(R.drawable.arrow_right);
        List<RouteModel> lines = task.getModelList();
        List<Map<String, Object>> userInfos = buildModelMaps(lines);
        ModelListAdapter lineListAdapter = new ModelListAdapter(userInfos, context, R.layout.model_list_item);
        // With inType 1 the action button is shown and the info label hidden. Any other inType
        // hides the button and fills the label with the completion state.
        if (inType == 1) {
            holder.actionButton.setVisibility(Button.VISIBLE);

            // The isEmpty check runs first, so a null inTypeStr selects RouteTaskClickListener
            // rather than failing on equals.
            if (!StringUtils.isEmpty(inTypeStr) && inTypeStr.equals("index")) {
                PollingStationClickListener btnClickListener = new PollingStationClickListener(this);
                btnClickListener.setTask(task);
                btnClickListener.setPosition(index);
                holder.actionButton.setOnClickListener(btnClickListener);
            } else {
                RouteTaskClickListener btnClickListener = new RouteTaskClickListener(this);
                btnClickListener.setTask(task);
                btnClickListener.setPosition(index);
                holder.actionButton.setOnClickListener(btnClickListener);
            }
            holder.infoView.setVisibility(TextView.GONE);
        } else {
            // "1" shows "completed" (已完成). Any other value, including null, shows "not completed"
            // (未完成).
            if ("1".equals(task.getIsCompate())) {
                holder.infoView.setText("已完成");
            } else {
                holder.infoView.setText("未完成");
            }
            holder.actionButton.setVisibility(Button.GONE);
        }

        holder.listView.setAdapter(lineListAdapter);
        // The listener gets the same lines list that built the maps, so a tapped index maps to the
        // same RouteModel.
        RouteModelClickListener itemClickListener = new RouteModelClickListener(this);
        itemClickListener.setModels(lines);
        itemClickListener.setTask(task);
        holder.listView.setOnItemClickListener(itemClickListener);

        // Runs after setAdapter on every bind, because the embedded list's rows change with the
        // task.
        ListHeightUtil.setListViewHeight(holder.listView);
        return convertView;
    }
}
