/*
 * Opens ImageShowerActivity for one image URL, passed as the ImageUrl extra. The URL is fixed for
 * each listener instance.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.ImageShowerActivity;

class ExampleSubjectImageClickListener implements View.OnClickListener {
    final ExampleSubjectFragment fragment;
    /**
     * Set from the constructor's responseString argument and never changed.
     */
    final String imageUrl;

    ExampleSubjectImageClickListener(ExampleSubjectFragment fragment, String responseString) {
        this.fragment = fragment;
        this.imageUrl = responseString;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent = new Intent(this.fragment.getActivity(), ImageShowerActivity.class);
        localIntent.putExtra("ImageUrl", this.imageUrl);
        this.fragment.getActivity().startActivity(localIntent);
    }
}
