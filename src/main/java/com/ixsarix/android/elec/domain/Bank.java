/*
 * Serializable bean holding bank and account strings plus the boolean isChoose. Fields are reached
 * only through getters and setters with no checks.
 */
package com.ixsarix.android.elec.domain;

import java.io.Serializable;

/**
 * The annotation only silences the missing serialVersionUID warning. The JVM still computes one
 * from the class shape, so changing fields changes the serialized form.
 */
@SuppressWarnings("serial")
public class Bank implements Serializable {

	public Bank(){
		
	}
	/**
	 * Fills only bankName and pinyi; every other string stays null and isChoose false, as with the
	 * no-argument constructor.
	 */
	public Bank(String name,String pinyi){
		this.bankName=name;
		this.pinyi=pinyi;
	}
	
	private String  accountNamt;
    private String  accountType;
    private String  bankId;
    private String  bankInfo;
    private String  bankNo;
    private String  bankType;
    /**
     * Primitive, so it defaults to false and can't be null; the isChoose/setChoose pair gives it
     * the bean property name choose.
     */
    private boolean isChoose;
    private String bankName;
    private String pinyi;
    
    

    public String getPinyi() {
		return pinyi;
	}
	public void setPinyi(String pinyi) {
		this.pinyi = pinyi;
	}
	/**
     * get accountNamt
     */
    public String getAccountNamt(){
        return accountNamt;
    }
    
    /**
     * set accountNamt
     */
    public void  setAccountNamt(String  accountNamt){
        this.accountNamt = accountNamt;
    }
    
    /**
     * get accountType
     */
    public String getAccountType(){
        return accountType;
    }
    
    /**
     * set accountType
     */
    public void  setAccountType(String  accountType){
        this.accountType = accountType;
    }
    
    /**
     * get bankId
     */
    public String getBankId(){
        return bankId;
    }
    
    /**
     * set bankId
     */
    public void  setBankId(String  bankId){
        this.bankId = bankId;
    }
    
    /**
     * get bankInfo
     */
    public String getBankInfo(){
        return bankInfo;
    }
    
    /**
     * set bankInfo
     */
    public void  setBankInfo(String  bankInfo){
        this.bankInfo = bankInfo;
    }
    
    /**
     * get bankName
     */
    public String getBankName(){
        return bankName;
    }
    
    /**
     * set bankName
     */
    public void  setBankName(String  bankName){
        this.bankName = bankName;
    }
    
    /**
     * get bankNo
     */
    public String getBankNo(){
        return bankNo;
    }
    
    /**
     * set bankNo
     */
    public void  setBankNo(String  bankNo){
        this.bankNo = bankNo;
    }
    
    /**
     * get bankType
     */
    public String getBankType(){
        return bankType;
    }
    
    /**
     * set bankType
     */
    public void  setBankType(String  bankType){
        this.bankType = bankType;
    }
    
	public boolean isChoose() {
		return isChoose;
	}
	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}
	
}
