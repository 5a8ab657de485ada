/*
 * Feeds an expandable list with groups of HontOutInfo, where each group's children come from its
 * getListHontout list and both levels show getTeachingName. The caller records the highlighted
 * group and child through two setters, and each bind compares positions with them to choose one of
 * two text colors, so a view only changes color when it is rebound. Group and child row views are
 * recycled through holders kept as their tags.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.HontOutInfo;

import java.util.List;

/**
 * 教鞭分组适配器
 */
public class HontOutExpandableAdapter extends BaseExpandableListAdapter {

    /** 分组栏字体颜色 */
    private static int[] groupTextColors = { Color.rgb(245, 106, 85), 
                                             Color.BLACK };
    
    /** 分组项字体颜色 */
    private static int[] childTextColors = { Color.rgb(245, 106, 85), 
                                             Color.GRAY };

    /** 分组列表 */
    private List<HontOutInfo> groups;

    private Context context;
    
    /** 选中分组的索引 */
    private int selectedGroup;

    /** 选中分组项的索引 */
    private int selectedChild;
    
    /**
     * Leaves groups and context null; getGroupCount then reports no groups.
     */
    public HontOutExpandableAdapter() {
    }

    public HontOutExpandableAdapter(List<HontOutInfo> gl, Context cxt) {
        groups = gl;
        context = cxt;
    }
    
    /**
     * Both selection indexes start at 0, so the first group and its first child are highlighted
     * until these setters are called; rows already on screen keep their colors until they are
     * rebound.
     */
    public void setSelectedGroup(int selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    public void setGroups(List<HontOutInfo> groups) {
        this.groups = groups;
    }

    public void setSelectedChild(int selectedChild) {
        this.selectedChild = selectedChild;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getGroupCount, these lookups assume groups is non-null and the indexes are in
        // range; an out-of-range index throws from List.get.
        return groups.get(groupPosition).getListHontout().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        HontOutChildViewHolder childViewHolder = null;

        if (convertView == null) {
            childViewHolder = new HontOutChildViewHolder(this);
            convertView = LinearLayout.inflate(context,
                    R.layout.child_hintyellow_listview_item, null);
            childViewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.taskPartProjectName);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (HontOutChildViewHolder) convertView.getTag();
        }
        HontOutInfo info = (HontOutInfo) (groups.get(groupPosition)
                .getListHontout().get(childPosition));
        childViewHolder.nameView.setText(info.getTeachingName());

        // 更改选中项的字体颜色
        boolean isFontChanged = childPosition == selectedChild 
                && groupPosition == selectedGroup;
        // A child is highlighted only when both indexes match: for example, selectedGroup 1 and
        // selectedChild 2 color only child 2 of group 1, while child 2 of other groups stays gray.
        childViewHolder.nameView.setTextColor(isFontChanged ? childTextColors[0]
                : childTextColors[1]);
        
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getListHontout().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
    	HontOutGroupViewHolder groupViewHolder = null;
        
        if (convertView == null) {
            groupViewHolder = new HontOutGroupViewHolder(this); 
            convertView = LinearLayout.inflate(context,
                    R.layout.group_hintyellow_listview_item, null);
            groupViewHolder.nameView = (TextView) convertView.findViewById(
                    R.id.taskCompanyName);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (HontOutGroupViewHolder) convertView.getTag();
        }
        HontOutInfo info = groups.get(groupPosition);
        groupViewHolder.nameView.setText(info.getTeachingName());
        
        // 更改选中项的字体颜色
        boolean isFontChanged = selectedGroup == groupPosition;
        // Index 0 of each color array is the highlight color and index 1 the normal color.
        groupViewHolder.nameView.setTextColor(isFontChanged ? 
        		groupTextColors[0] : groupTextColors[1]);
        
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are their positions, and this reports them as stable.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's child click listener.
        return true;
    }

}
