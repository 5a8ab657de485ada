/*
 * Records a rating-bar change as a whole-number score string on one aspect of a pay detail's
 * appraisal. The adapter creates one listener per bar and gives it a score type from 1 to 5. Each
 * change writes back through the detail's appraisal, creating a new one first if the detail has
 * none.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.RatingBar;

import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.PayDeatilInfo;

import java.text.DecimalFormat;

class AppraiseRatingListener  implements RatingBar.OnRatingBarChangeListener{
	final PayDetailAdapter owner ;
	PayDeatilInfo payDetail;
	int scoreType;

	
	public AppraiseRatingListener(PayDetailAdapter owner , int scoreType, PayDeatilInfo payDetail) {
		super();
		this.owner = owner;
		this.scoreType = scoreType;
		this.payDetail = payDetail;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {

		float barRating = ratingBar.getRating();
		// Pattern "0" keeps no decimals and rounds with DecimalFormat's default half-even rule, so
		// a rating of 3.5 gives "4" and 2.5 gives "2".
		String score = new DecimalFormat("0").format(barRating);
		Appraise appraise = payDetail.getAppraise();
		if(appraise == null){
			appraise = new Appraise();
		}
		// Types 1 to 5 select the total, attitude, tec, quality or efficiency field; any other
		// type changes no field.
		if (scoreType == 1) {
			appraise.setTotal(score);
		} else if(scoreType == 2){
			appraise.setAttitude(score);
		} else if(scoreType == 3){
			appraise.setTec(score);
		} else if(scoreType == 4){
			appraise.setQuality(score);
		} else if(scoreType == 5){
			appraise.setEfficiency(score);
		} 
		// Storing the appraisal back is what keeps a score written into a newly created Appraise.
		payDetail.setAppraise(appraise);
		
	}
}
