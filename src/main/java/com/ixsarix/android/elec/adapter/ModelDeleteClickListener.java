/*
 * On click, shows a confirmation dialog in the adapter's context. Its positive button runs
 * DeleteConfirmListener and its negative button runs DeleteCancelListener, and both receive this
 * listener. The confirm path reads the model id, type and position, so all three setters must be
 * called before a click.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.view.View;

class ModelDeleteClickListener implements View.OnClickListener {
	int modelType;
	String modelId;
	int position;

	final ModelAdapter adapter;

	ModelDeleteClickListener(ModelAdapter adapter) {
		this.adapter = adapter;
	}

	public void setModelType(int modelType) {
		this.modelType = modelType;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				adapter.context);
		alertDialogBuilder.setPositiveButton("忍痛删除",
				new DeleteConfirmListener(this));
		alertDialogBuilder.setNegativeButton("我再想想",
				new DeleteCancelListener(this));
		alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
		alertDialogBuilder.setMessage("请谨慎操作，删除进线会删除进线及进线下变压器的所有历史巡检数据！");
		alertDialogBuilder.show();
	}

}
