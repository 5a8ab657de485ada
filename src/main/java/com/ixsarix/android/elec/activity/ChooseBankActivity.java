/*
 * Lets the user pick a bank from a list with a letter side bar and a floating letter overlay.
 * onCreate adds the overlay window and builds allBanks from a header entry, eight full bank names
 * and four short major-bank names. It sorts the whole list with BankPinyinComparator and hands
 * that same list to BankListAdapter. While the list scrolls, onScroll writes the top item's label
 * into the overlay and restarts a one-second HideViewRunnable timer on hideHandler. Item clicks,
 * side-bar touches and the back bar go to separate listener classes that receive this activity.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.domain.Bank;
import com.ixsarix.android.elec.widget.BankLetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定银行账号
 */
public class ChooseBankActivity extends Activity implements AbsListView.OnScrollListener{

    private ListView bankListView;
    private BaseAdapter bankAdapter;
    private BankLetterListView letterListView;
    private LinearLayout backLayout;
    private TextView titleView;
  
    @SuppressWarnings("rawtypes")
	HashMap<String, Integer> letterIndex= new HashMap<String, Integer>(); 
    String[] letters;
    private ArrayList<Bank> bankList;
    private Bank currentBank;
    
    @SuppressWarnings("rawtypes")
	private boolean overlayShown;
	private Handler hideHandler = new Handler();
	private HideViewRunnable hideOverlayTask = new HideViewRunnable(this);
	TextView letterOverlay;
	
	/**
	 * Maps a string to its section label. Null or blank gives "#", and a leading ASCII letter
	 * gives that letter upper-cased. The exact string "0" gives the hot-banks label, and anything
	 * else gives "#". For example "zhaoshang" returns "Z", "中国银行" returns "#", and " 0" returns
	 * "#" because the "0" test uses the untrimmed string.
	 */
	String getFirstLetter(String str) { 
        String replaceAll = null;  
        if (str == null) {  
            str = "#";  
        } else if (str.trim().length() == 0) { 
            str = "#";
        } else {  
            // get first character  
            replaceAll = str.trim().substring(0, 1);// 获得首字符  
            char carsNames = replaceAll.charAt(0);// 得到首字符对应的char类型  
            String valueOf = carsNames + "";// char类型转换为String类型  
            Pattern p = Pattern.compile("^[A-Za-z]+$");// 正则表达式，判断首字母是否是英文字母  
            Matcher m = p.matcher(valueOf);// 进行判断  
            if (m.matches()) {//如果是英文  
                str = valueOf.toUpperCase();//讲小写字母转换成大写字母  
            } else {//如果不是英文  
            	if(str.equals("0")) //热门银行
            		str = "热门银行";
            	else //特殊字符
            		str = "#";
            }  
        }  
		return str;  
    }  
	
	/**
	 * 初始化银行列表
	 */
	private void initBankList() {
		// The first entry holds "热" with code "0"; onScroll shows this name itself, not a pinyin
		// letter, whenever index 0 is the top visible row.
		currentBank = new Bank("热", "0");
		allBanks.add(currentBank);
		
		bankList = createBankList();
		allBanks.addAll(bankList);
	}
	
	/**
	 * 初始化Adapter
	 */
	private void initAdapter(List<Bank> banks) {
		// The adapter is given the same list that onScroll indexes by position, so both must stay
		// in the same order.
		bankAdapter = new BankListAdapter(this, this,banks);
		bankListView.setAdapter(bankAdapter);		
	}
	
	ArrayList<Bank> allBanks = new ArrayList<Bank>();
	Comparator pinyinComparator = new BankPinyinComparator(this); 
	/**
	 * 添加主要银行  工商银行  农业银行  建设银行 中国银行
	 */
	private void addMajorBanks() {
		currentBank = new Bank("农业银行", "0");
		allBanks.add(currentBank);
		currentBank = new Bank("工商银行", "0");
		allBanks.add(currentBank);
		currentBank = new Bank("建设银行", "0");
		allBanks.add(currentBank);
		currentBank = new Bank("中国银行", "0");
		allBanks.add(currentBank);
		
		// Sorting runs here, after initBankList has filled the list, so the header, the eight
		// banks and these four entries are ordered together.
		Collections.sort(allBanks, pinyinComparator);
	}
	
	private ArrayList<Bank> createBankList() {
		ArrayList<Bank> items = new ArrayList<Bank>();
		
		Bank item1 = new Bank("中国农业银行", "nongyeyinghang");
		Bank item2 = new Bank("中国建设银行", "jiansheyinghang");
		Bank item3 = new Bank("中国工商银行", "gongshangyinghang");
		Bank item4 = new Bank("中国银行", "zhongguoyinghang");
		Bank item5 = new Bank("上海浦发银行", "shanghaipufayinghang");
		Bank item6 = new Bank("杭州银行", "hangzhouyinghang");
		Bank item7 = new Bank("招商银行", "zhaoshangyinghang");
		Bank item8 = new Bank("广发银行", "guangfayinghang");
		
		items.add(item1);
		items.add(item2);
		items.add(item3);
		items.add(item4);
		items.add(item5);
		items.add(item6);
		items.add(item7);
		items.add(item8);
		
		return items;
	}
	
	private void showLetterOverlay() {
		overlayShown = true;
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent because it is attached straight to the window manager below,
		// starting invisible until the first scroll.
		letterOverlay = (TextView) inflater.inflate(R.layout.sidebar_overlay, null);
		letterOverlay.setVisibility(View.INVISIBLE);
		// Not focusable and not touchable, so the overlay never takes input and touches fall
		// through to the list beneath it.
		int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 
				WindowManager.LayoutParams.TYPE_APPLICATION, 
				flags, PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		windowManager.addView(letterOverlay, lp);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bankcard);
        ActivityHelper.addActivity(this);
        
        bankListView = (ListView) findViewById(R.id.bank_list_view);
	    letterListView = (BankLetterListView)findViewById(R.id.bank_letter_list_view);  
	    letterListView.setOnTouchingLetterChangedListener(new ChooseBankTextListener(this));
	    
	    bankListView.setOnItemClickListener(new ChooseBankItemClickListener(this));
	    bankListView.setOnScrollListener(this);
        
        // The overlay is added before the list is filled and scrolled, since onScroll writes to
        // letterOverlay.
        showLetterOverlay();
        
        initBankList();
        
        addMajorBanks();
        
        initAdapter(allBanks);

		titleView = (TextView) findViewById(R.id.activity_title_text);
		titleView.setText("选择开户银行");

		backLayout = (LinearLayout) findViewById(R.id.activity_title_back);
		backLayout.setOnClickListener(new ChooseBankBackListener(this));
    }
	
	private boolean scrolling = false;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	// Only finger scrolls and flings set the flag; nothing in this class clears it, so after
    	// the first user scroll every onScroll call updates the overlay.
    	if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
    		scrolling = true;
    	}
    }
    @Override
    public void onScroll(AbsListView view,
    		int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    	
    	if (scrolling) {
    		if (overlayShown) {
    			// firstVisibleItem indexes allBanks directly, which matches the rows because the
    			// adapter was built from allBanks.
    			String GroupName = allBanks.get(firstVisibleItem).getBankName(); 
				String Groupcode = allBanks.get(firstVisibleItem).getPinyi();
                String firstword;
                if(firstVisibleItem < 1){
                	firstword = GroupName;
                }else{
                	// Other rows show the first character of PinyinHelper.toPinyin applied to the
                	// entry's code, upper-cased.
                	firstword = com.ixsarix.android.elec.common.PinyinHelper.toPinyin(Groupcode).substring(0, 1).toUpperCase();
                }
    			letterOverlay.setText(firstword);
                letterOverlay.setVisibility(View.VISIBLE);
                // Removing the pending hide before reposting it keeps the overlay visible until
                // one second after the last scroll update.
                hideHandler.removeCallbacks(hideOverlayTask);
                hideHandler.postDelayed(hideOverlayTask, 1000);
            } 	
    	}
         
    }
}
