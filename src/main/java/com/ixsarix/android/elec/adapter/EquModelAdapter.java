/*
 * Binds a list of model items to list rows and chooses each row's widgets from the item's data
 * type string and the adapter mode. Mode 1 shows editors: text and number fields, a checkbox, date
 * and time pickers, or a plain label. Any other mode shows read-only status text. Edits reach
 * storage through row listeners: ItemFocusListener when a field loses focus,
 * AbnormalDialogListener for checkbox rows, TaskTimeClickListener for picker rows, and
 * SaveButtonListener on the hosting activity's button. The type of the hosting activity, read from
 * context, decides which of these listeners are attached.
 */
package com.ixsarix.android.elec.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.RouteDailyActivity;
import com.ixsarix.android.elec.activity.RouteInfoActivity;
import com.ixsarix.android.elec.common.WrappedException;
import com.ixsarix.android.elec.dao.EquipmentDao;
import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;

import java.util.List;

public class EquModelAdapter extends BaseAdapter {
    /**
     * Backing list; rows are drawn from it by position, and null counts as empty.
     */
    List<EquModelItem> items;
    /**
     * Used to inflate rows, to build DAOs and listeners, and to check which activity hosts the
     * list.
     */
    Context context;
    /**
     * Layout inflated for each new row; it must contain every view id that the holder looks up.
     */
    int layoutRes;
    /**
     * 1 selects editable rows; any other value gives read-only rows.
     */
    int mode;
    /**
     * Stays 0 unless the five-argument constructor is used; TaskTimeClickListener passes it on to
     * RouteDailyActivity.
     */
    int parentPosition;

    public EquModelAdapter(List<EquModelItem> items, Context context, int layoutRes, int mode) {
        super();
        this.items = items;
        this.context = context;
        this.layoutRes = layoutRes;
        this.mode = mode;
    }

    public EquModelAdapter(List<EquModelItem> items, Context context, int layoutRes, int mode, int parentPosition) {
        super();
        this.items = items;
        this.context = context;
        this.layoutRes = layoutRes;
        this.mode = mode;
        this.parentPosition = parentPosition;
    }

    /**
     * Opens a new EquipmentDao on each call and passes the item to updateItem; a WrappedException
     * is printed and not rethrown.
     */
    final void saveItem(final EquModelItem item) {
        EquipmentDao dao = new EquipmentDaoImpl(this.context);
        try {
            dao.updateItem(item);
        } catch (WrappedException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for one.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only called for positions below getCount, so items is non-null here.
        final EquModelItem item = this.items.get(position);
        EquModelViewHolder holder = null;
        // Inflates the row and caches its child views once; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            holder = new EquModelViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(this.layoutRes, null);
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.row_layout);
            holder.nameText = (TextView) convertView.findViewById(R.id.row_name_text);
            holder.valueEdit = (EditText) convertView.findViewById(R.id.row_value_edit);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.row_checkbox);
            holder.statusText = (TextView) convertView.findViewById(R.id.row_status_text);
            holder.abnormalText = (TextView) convertView.findViewById(R.id.abnormal_text);
            holder.abnormalLayout = (LinearLayout) convertView.findViewById(R.id.abnormal_layout);
            convertView.setTag(holder);
        } else {
            holder = (EquModelViewHolder) convertView.getTag();
        }

        holder.nameText.setText(item.getItemName() + ":");

        // Each branch sets the visibility of every row part, because a recycled row may still show
        // the widgets of another type.
        if (this.mode == 1) {
            // Type "1": multi-line free text, six lines high, capped at 200 characters.
            if ("1".equals(item.getDataType())) {
                holder.valueEdit.setVisibility(View.VISIBLE);
                // setFilters replaces any filter left on this recycled row by an earlier binding.
                holder.valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)}); //最大200个字符
                EditText editText = holder.valueEdit;
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editText.setLines(6);
                editText.setText(item.getItemValue());
                editText.setFocusableInTouchMode(true);
                // Clears a picker click listener that a recycled row might still carry; the number
                // branches do the same reset.
                editText.setOnClickListener(null);

                holder.checkBox.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                holder.abnormalLayout.setVisibility(View.GONE);
                holder.abnormalText.setText("");
            } else if ("11".equals(item.getDataType())) {
                holder.valueEdit.setVisibility(View.VISIBLE);
                holder.valueEdit.setText(item.getItemValue());
                holder.valueEdit.setFocusableInTouchMode(true);
                holder.valueEdit.setOnClickListener(null);
                holder.valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                holder.checkBox.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                holder.abnormalLayout.setVisibility(View.GONE);
                holder.abnormalText.setText("");
                holder.valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}); //最大20个字符
            } else if ("12".equals(item.getDataType())) {
                holder.valueEdit.setVisibility(View.VISIBLE);
                holder.valueEdit.setText(item.getItemValue());
                holder.valueEdit.setFocusableInTouchMode(true);
                holder.valueEdit.setOnClickListener(null);
                holder.valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                holder.checkBox.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                holder.abnormalLayout.setVisibility(View.GONE);
                holder.abnormalText.setText("");
                holder.valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}); //最大20个字符
            } else if ("13".equals(item.getDataType())) {
                holder.valueEdit.setVisibility(View.VISIBLE);
                holder.valueEdit.setText(item.getItemValue());
                holder.valueEdit.setFocusableInTouchMode(true);
                holder.valueEdit.setOnClickListener(null);
                holder.valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                holder.valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)}); //最大10个字符
                holder.checkBox.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                holder.abnormalLayout.setVisibility(View.GONE);
                holder.abnormalText.setText("");
            } else if ("2".equals(item.getDataType())) {
                holder.valueEdit.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                if ("1".equals(item.getItemValue())) {
                    holder.checkBox.setChecked(true);
                } else if ("2".equals(item.getItemValue())) {
                    holder.checkBox.setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                }
                holder.statusText.setVisibility(View.GONE);

                // Only RouteDailyActivity gets the abnormal flow; each binding makes a new
                // AbnormalDialogListener holding this row's item, text view and id.
                if (this.context instanceof RouteDailyActivity) {
                    AbnormalDialogListener listener = new AbnormalDialogListener(this);
                    listener.setItem(item);
                    listener.setAbnormalView(holder.abnormalText);
                    listener.setItemId(item.getItemId());

                    holder.checkBox.setOnClickListener(listener);
                    holder.abnormalText.setOnClickListener(listener);
                    // The checkbox and the abnormal text share one listener, which tells them
                    // apart by view id.
                    holder.abnormalText.setText(item.getAbnormalContent());
                    holder.abnormalLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.abnormalLayout.setVisibility(View.GONE);
                }
            } else if ("3".equals(item.getDataType())) {
                holder.valueEdit.setVisibility(View.VISIBLE);
                TaskTimeClickListener clkListener = new TaskTimeClickListener(this);
                holder.valueEdit.setText(item.getItemValue());
                clkListener.setInType("dateTime");
                // selIndex is the row position in this adapter, not an item id.
                clkListener.setSelIndex(position);
                holder.valueEdit.setFocusable(false);
                holder.valueEdit.setOnClickListener(clkListener);
                holder.checkBox.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                holder.abnormalLayout.setVisibility(View.GONE);
                holder.abnormalText.setText("");
                holder.valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}); //最大20个字符
            } else if ("31".equals(item.getDataType())) {
                holder.valueEdit.setVisibility(View.VISIBLE);
                TaskTimeClickListener clkListener = new TaskTimeClickListener(this);
                holder.valueEdit.setText(item.getItemValue());
                clkListener.setInType("date");
                clkListener.setSelIndex(position);
                holder.valueEdit.setFocusable(false);
                holder.valueEdit.setOnClickListener(clkListener);
                holder.checkBox.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                holder.abnormalLayout.setVisibility(View.GONE);
                holder.abnormalText.setText("");
                holder.valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}); //最大20个字符
            } else if ("32".equals(item.getDataType())) {
                holder.valueEdit.setVisibility(View.VISIBLE);
                TaskTimeClickListener clkListener = new TaskTimeClickListener(this);
                holder.valueEdit.setText(item.getItemValue());
                clkListener.setInType("time");
                clkListener.setSelIndex(position);
                holder.valueEdit.setFocusable(false);
                holder.valueEdit.setOnClickListener(clkListener);
                holder.checkBox.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.GONE);
                holder.abnormalLayout.setVisibility(View.GONE);
                holder.abnormalText.setText("");
                holder.valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}); //最大20个字符
            } else if ("0".equals(item.getDataType())) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(item.getItemValue());
                holder.statusText.setFocusable(false);

                holder.checkBox.setVisibility(View.GONE);
                holder.valueEdit.setVisibility(View.GONE);
                holder.abnormalLayout.setVisibility(View.GONE);
            }
        } else {
            holder.valueEdit.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.abnormalLayout.setVisibility(View.VISIBLE);

            if ("2".equals(item.getDataType())) {
                if ("1".equals(item.getItemValue())) {
                    holder.statusText.setText("正常");
                    holder.abnormalText.setText("");
                    holder.abnormalLayout.setVisibility(View.GONE);
                } else if ("2".equals(item.getItemValue())) {
                    holder.statusText.setText("异常");
                    holder.abnormalText.setText(item.getAbnormalContent());
                    holder.abnormalLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Types other than checkbox show their raw value.
                holder.statusText.setText(item.getItemValue());
            }
        }

        // Every binding makes a new focus listener for the row field and replaces the activity's
        // save-button listener, so the button keeps the listener from the row bound last.
        if (this.context instanceof RouteInfoActivity) {
            RouteInfoActivity activity = (RouteInfoActivity) this.context;
            // The activity's current search field and title become the field and id that the focus
            // listener saves on losing focus, until this row's field first gains focus.
            ItemFocusListener listener = new ItemFocusListener(this, holder.valueEdit.getText()
                    .toString(), item.getItemId(), holder.valueEdit, item, activity.searchEdit, activity.title);
            holder.valueEdit.setOnFocusChangeListener(listener);
            activity.backButton.setOnClickListener(new SaveButtonListener(
                    this, activity.searchEdit, activity.title, activity.backButton));
        } else if (this.context instanceof RouteDailyActivity) {
            // Same wiring for RouteDailyActivity, using its valueEdit, inputText and leftButton.
            RouteDailyActivity activity = (RouteDailyActivity) this.context;
            ItemFocusListener listener = new ItemFocusListener(this, holder.valueEdit.getText()
                    .toString(), item.getItemId(), holder.valueEdit, item, activity.valueEdit, activity.inputText);
            holder.valueEdit.setOnFocusChangeListener(listener);
            activity.leftButton.setOnClickListener(new SaveButtonListener(
                    this, activity.valueEdit, activity.inputText, activity.leftButton));
        }

        return convertView;
    }
}
