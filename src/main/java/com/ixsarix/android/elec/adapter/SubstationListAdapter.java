/*
 * Lists transformer rooms by name; a tap on a name or its edit icon renames the room on the
 * server. The edit flow is split across helper classes that share this adapter's package fields.
 * SubstationEditClickListener fills selectedRoom and the dialog views. SubstationSaveClickListener
 * calls validateInput and starts SubstationSaveThread, which calls submitSubName and messages
 * handler. SubmitResultHandler then applies or reports the result. Only one edit can be in flight
 * at a time.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.CusEquipmentApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.TransformerRoom;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class SubstationListAdapter extends BaseAdapter {

    List<TransformerRoom> rooms;

    private int layoutId;

    Context context;

    private LayoutInflater inflater;

    private TransformerRoom currentRoom;

    TransformerRoom selectedRoom;

    /**
     * Loaded once when the adapter is built, so saves from this adapter do not see a later login
     * change.
     */
    private LoginInfo loginInfo;

    AlertDialog editDialog;

    TextView titleView;

    ImageView closeButton;

    EditText nameEdit;

    Button saveButton;

    ProgressDialog progressDialog;

    /**
     * Starts at 1 and is overwritten by each submitSubName; SubmitResultHandler applies the edit
     * only when it is 1.
     */
    Integer resultCode = 1;

    String message;

    /**
     * Created with the adapter, so its messages are handled on the thread that built the adapter,
     * which must have a Looper.
     */
    Handler handler = new SubmitResultHandler(this);

    public SubstationListAdapter(List<TransformerRoom> pRooms, int pLayoutId, Context pContext) {
        this.rooms = pRooms;
        this.layoutId = pLayoutId;
        this.context = pContext;
        this.inflater = LayoutInflater.from(this.context);
        this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this.context);
    }

    /**
     * 提交修改变电站名称.
     */
    final void submitSubName() {

        /*
         * 修改变电站名称.
         */
        String oldSubName = selectedRoom.getSubName();
        // The old name is kept first so any failure can undo the in-place rename of selectedRoom,
        // which is the same object held in rooms.
        try {
            selectedRoom.setSubName(nameEdit.getText().toString());
            Map<String, String> result =
                    CusEquipmentApi.saveTransformerRoom(loginInfo, selectedRoom);
            // String.valueOf turns a missing result into "null", which fails to parse and is
            // caught by the general catch as code 500.
            resultCode = Integer.parseInt(String.valueOf(result.get("result")));
            message = String.valueOf(result.get("remark"));
        } catch (HttpHostConnectException hre) {
            selectedRoom.setSubName(oldSubName);
            // Neither -10 nor 500 equals 1, so the handler leaves the list and the edit dialog as
            // they are.
            resultCode = -10;
            message = context.getResources().getString(R.string.network_error);
            hre.printStackTrace();
        } catch (Exception e) {
            selectedRoom.setSubName(oldSubName);
            resultCode = 500;
            message = context.getResources().getString(R.string.server_exception);
            e.printStackTrace();
        }
    }

    /**
     * 校验数据
     */
    final boolean validateInput() {
        // Checks run in order and stop at the first failure, leaving its text in message for the
        // caller to show. For example, an empty cpId reports the first message even when the name
        // is empty too.
        boolean ret = false;
        if (StringUtils.isEmpty(selectedRoom.getCpId())) {
            this.message = context.getResources().getString(R.string.variable_select_a_owner);
        } else if (StringUtils.isEmpty(selectedRoom.getSiteId())) {
            this.message = context.getResources().getString(R.string.variable_select_a_site);
        } else if (StringUtils.isEmpty(selectedRoom.getSubID())) {
            this.message = context.getResources().getString(R.string.variable_select_a_room);
        } else if (StringUtils.isEmpty(nameEdit.getText().toString())) {
            this.message = context.getResources().getString(R.string.variable_common_bugname);
        } else {
            ret = true;
        }

        return ret;
    }

    @Override
    public int getCount() {
        return (rooms == null) ? 0 : rooms.size();
    }

    @Override
    public Object getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SubstationViewHolder viewHolder;
        // 判断缓存viewHolder是否为空
        if (convertView == null) {
            viewHolder = new SubstationViewHolder(this);
            convertView = inflater.inflate(this.layoutId, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.substationName);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.substationEditIcon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SubstationViewHolder) convertView.getTag();

        }

        this.currentRoom = rooms.get(position);
        viewHolder.nameView.setText(currentRoom.getSubName());

        viewHolder.nameView.setOnClickListener(new SubstationEditClickListener(this, position));
        viewHolder.iconView.setOnClickListener(new SubstationEditClickListener(this, position));
        return convertView;
    }
}
