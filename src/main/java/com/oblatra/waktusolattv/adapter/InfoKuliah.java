/*
 * Holds six strings that are set once by the constructor and exposed only through getters. It also
 * carries a checked flag that can be changed later through setChecked.
 */
package com.oblatra.waktusolattv.adapter;

public class InfoKuliah {
	
	private String jenis;
	private String tarikhInfo;
	private String masaInfo;
	private String infoPenceramah;
	private String info;
	private String tarikhMasa;

	/**
	 * Starts false, because the constructor does not set it, and changes only through setChecked.
	 */
	private boolean checked;
	
    public InfoKuliah(String jenis, String tarikhInfo, String masaInfo, String infoPenceramah, String info, String tarikhMasa) {
    	this.jenis= jenis;
    	this.tarikhInfo= tarikhInfo;
    	this.masaInfo= masaInfo;
    	this.infoPenceramah= infoPenceramah;
    	this.info= info;
    	this.tarikhMasa= tarikhMasa;
    }

	public String getInfo() {
		return info;
	}

	public String getInfoPenceramah() {
		return infoPenceramah;
	}

	public String getJenis() {
		return jenis;
	}

	public String getMasaInfo() {
		return masaInfo;
	}

	public String getTarikhInfo() {
		return tarikhInfo;
	}

	public String getTarikhMasa() {
		return tarikhMasa;
	}

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
