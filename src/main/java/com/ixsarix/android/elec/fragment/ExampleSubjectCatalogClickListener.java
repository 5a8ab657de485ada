/*
 * Opens TestCatalogDialogActivity over the subject screen so the user can pick a subject. It
 * passes the current index, test count, card type, subject kind, checked state, the literal type
 * "test" and the cached subject map. It waits for a result under request code 805, using a fade
 * transition.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.TestCatalogDialogActivity;

import java.io.Serializable;

class ExampleSubjectCatalogClickListener implements View.OnClickListener {
    final ExampleSubjectFragment fragment;

    ExampleSubjectCatalogClickListener(ExampleSubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.activity3.subjectIndex = 0;
        Intent localIntent = new Intent();
        localIntent.setClass(this.fragment.getActivity(), TestCatalogDialogActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putString("qtkey1", String.valueOf(this.fragment.currentIndex));
        localBundle.putString("count", this.fragment.testNum);
        localIntent.putExtra("cardType", this.fragment.activity3.cardType);
        localIntent.putExtra("testType", this.fragment.activity3.subjectKind);
        localIntent.putExtra("isChecked", this.fragment.currentSubject.getIsChecked());
        localIntent.putExtra("type", "test");
        // The cast is needed because putExtra needs a Serializable, so subjectMap must hold a
        // serializable map such as a HashMap or the cast throws ClassCastException.
        localIntent.putExtra("exampleSubjectMap", (Serializable) this.fragment.subjectMap);
        localIntent.putExtras(localBundle);
        this.fragment.startActivityForResult(localIntent, 805);
        this.fragment.activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
