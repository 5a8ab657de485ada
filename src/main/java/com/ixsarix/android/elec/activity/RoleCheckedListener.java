/*
 * Reacts to a change in the model radio group of CompanyManagerEditActivity. It checks the three
 * radio buttons in order, and the first one found checked sets modelType and prepares the form.
 * The first button sets type 3, shows all three extra rows and clears the name, rate and capacity
 * fields, with the value field set to 10. The second and third buttons set types 5 and 6, hide the
 * rows and put a fixed label into the name field.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.RadioGroup;

// Referenced classes of package com.ixsarix.android.elec.activity:
//            CompanyManagerEditActivity

class RoleCheckedListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    RoleCheckedListener(CompanyManagerEditActivity companyManagerEditActivity)
    {
        editActivity = companyManagerEditActivity;
    }

    /**
     * checkedId is not used; the activity's buttons are read directly. If none of the three is
     * checked, nothing changes.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        if(editActivity.modelRadioFirst.isChecked())
        {
            editActivity.modelType = 3;
            editActivity.firstRow.setVisibility(View.VISIBLE);
            editActivity.secondRow.setVisibility(View.VISIBLE);
            editActivity.thirdRow.setVisibility(View.VISIBLE);
            editActivity.subNameEdit.setText("");
            editActivity.subValueEdit.setText("10");
            editActivity.subRateEdit.setText("");
            editActivity.capacityEdit.setText("");
        } else
        if(editActivity.modelRadioSecond.isChecked())
        {
            editActivity.modelType = 5;
            editActivity.firstRow.setVisibility(View.GONE);
            editActivity.secondRow.setVisibility(View.GONE);
            editActivity.thirdRow.setVisibility(View.GONE);
            editActivity.subNameEdit.setText("\u76F4\u6D41\u5C4F");
        } else
        if(editActivity.modelRadioThird.isChecked())
        {
            editActivity.modelType = 6;
            editActivity.firstRow.setVisibility(View.GONE);
            editActivity.secondRow.setVisibility(View.GONE);
            editActivity.thirdRow.setVisibility(View.GONE);
            editActivity.subNameEdit.setText("\u4EA4\u6D41\u5C4F");
        }
    }

    final CompanyManagerEditActivity editActivity;

}
