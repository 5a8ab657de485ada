/*
 * Pairs a name with a pinyi string in public fields that the accessors also reach, so direct field
 * writes and setter calls are interchangeable.
 */
package com.ixsarix.android.elec.domain;

public class City {
	public City(){
		
	}
	
	/**
	 * The no-argument constructor leaves both fields null; this one sets both.
	 */
	public City(String name,String pinyi){
		this.name=name;
		this.pinyi=pinyi;
	}
	
public String name;
public String pinyi;//城市名对应的拼音

public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}
public String getPinyi() {
	return pinyi;
}
public void setPinyi(String pinyi) {
	this.pinyi = pinyi;
}

}
