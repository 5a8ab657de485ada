/*
 * Mirrors a check box toggle into the device message screen's state: checked sets showFlag true
 * and chooseFlag "1", unchecked sets showFlag false and chooseFlag "2".
 */
package com.ixsarix.android.elec.activity;

import android.widget.CompoundButton;

class DeviceMessageCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
			final DeviceMessageActivity activity;
			DeviceMessageCheckedListener(DeviceMessageActivity activity){
				this.activity = activity;
			}
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					activity.showFlag = true;
					activity.checkBox.setChecked(activity.showFlag);
					// DeviceMessageHandler treats a stored record of "1" as the checked state when
					// restoring history.
					activity.chooseFlag = "1";
				}else{
					activity.showFlag = false;
					activity.checkBox.setChecked(activity.showFlag);
					activity.chooseFlag = "2";
				}

			}
		}
