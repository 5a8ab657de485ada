/*
 * Shows a list of certificates passed in by the caller. The list must be given through
 * setCertificates before the view is created, since setupList reads it only once, in onCreateView;
 * a null list leaves the list view with no adapter. The "index" argument is read from the fragment
 * arguments, so they must be set before the fragment is shown.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CertificateAdapter2;
import com.ixsarix.android.elec.domain.Certificate;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;

/**
 * 技能认证列表Fragment
 * 
 */
public class SkillListFragment extends Fragment {

	private View rootView;
	
	private HeighListView listView;

	String title;
	/**
	 * Read from the arguments on each onCreateView; it is not used anywhere else here.
	 */
	private int index;
	List<Certificate> certificates;
	private CertificateAdapter2 certificateAdapter;

	private void findViews() {
		listView = (HeighListView) rootView.findViewById(R.id.certificate_listview);
	}

	private void bindAdapter() {
		setupList();
	}
	
	private void setupList(){
		// With no certificates, no adapter or click listener is attached and the list stays empty.
		if (certificates!=null) {
			certificateAdapter = new CertificateAdapter2(certificates, this.getActivity(), R.layout.adapter_certificate);
			listView.setAdapter(certificateAdapter);
			listView.setOnItemClickListener(new SkillItemClickListener(SkillListFragment.this));
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setCertificates(List<Certificate> certificates){
		this.certificates = certificates;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view is inflated again on each call, unlike the cached root views used by other
		// fragments.
		rootView = inflater.inflate(R.layout.fragment_skill_list, container, false);
		Bundle args = getArguments();
		index = args.getInt("index");
	    findViews();
	    bindAdapter();
		return rootView;
	}
}
