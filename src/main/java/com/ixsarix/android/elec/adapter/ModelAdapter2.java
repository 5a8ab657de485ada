/*
 * Binds Model tree nodes to rows with a name and a type icon, and adds editing only when the
 * context is CompanyManagerEditActivity. The constructor derives the context's simple class name
 * and keeps a typed reference to that activity. getView then attaches a ModelDeleteListener for
 * nodes not of type 4 and a ModelClickListener on the container, both of which call back into that
 * activity; the parentId passed in is forwarded with delete requests.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.CompanyManagerEditActivity;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Model;

import java.util.List;

public class ModelAdapter2 extends BaseAdapter {

    private List<Model> models;
    Context context;
    private int layoutId;
    private String activityName;
    /**
     * Set only when the context class name matches; otherwise it stays null, and no listener that
     * reads it is attached.
     */
    CompanyManagerEditActivity activity;
    Integer parentId;

    public ModelAdapter2(List<Model> model, Context context, int layoutId, Integer parentId) {
        this.models = model;
        this.context = context;
        this.layoutId = layoutId;
        this.parentId = parentId;
        // Keeps the text after the last dot, so
        // "com.ixsarix.android.elec.activity.CompanyManagerEditActivity" becomes
        // "CompanyManagerEditActivity"; with no dot, lastIndexOf gives -1 and the whole name is
        // kept.
        this.activityName = context.getClass().getName().substring(context.getClass().getName().lastIndexOf(".") + 1);
        if (activityName.equals("CompanyManagerEditActivity")) {
            activity = (CompanyManagerEditActivity) context;
        }
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ModelViewHolder3 holder;
        if (convertView == null) {
            holder = new ModelViewHolder3();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.model_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.model_icon);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.editCiumpanyBtn);
            holder.container = (LinearLayout) convertView.findViewById(R.id.container);
            convertView.setTag(holder);

        } else {
            holder = (ModelViewHolder3) convertView.getTag();
        }
        Model company = models.get(position);
        holder.nameView.setText(StringUtils.nullToEmpty(company.getSubName()));
        //根据树结点的不同类型，设置相应的图标
        if (5 == Integer.parseInt(company.getModelType())) {
            holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.branch_icon));
        } else if (6 == Integer.parseInt(company.getModelType())) {
            holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.company_icon));
        } else if (3 == Integer.parseInt(company.getModelType())) {
            holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bu_icon));
        } else if (4 == Integer.parseInt(company.getModelType())) {
            holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.team_icon));
        }
        // Type 4 nodes never get a delete button; the listener is rebuilt on each bind with this
        // row's id, type and position.
        if ("CompanyManagerEditActivity".equals(activityName) && 4 != Integer.parseInt(company.getModelType())) {
            holder.deleteView.setVisibility(View.VISIBLE);
            ModelDeleteListener deletelistener = new ModelDeleteListener(this);
            deletelistener.setModelId(company.getModelId());
            deletelistener.setModelType(Integer.parseInt(company.getModelType()));
            deletelistener.setPosition(position);
            holder.deleteView.setOnClickListener(deletelistener);
        } else {
            // Hidden explicitly, so a recycled row that last showed a deletable node does not keep
            // the button.
            holder.deleteView.setVisibility(View.GONE);
        }
        //对容器加监听时间,修改分组名称或增加分组
        if (activityName.equals("CompanyManagerEditActivity")) {
            ModelClickListener listener = new ModelClickListener(this);
            listener.setModel(company);
            holder.container.setOnClickListener(listener);
        }
        return convertView;
    }
}
