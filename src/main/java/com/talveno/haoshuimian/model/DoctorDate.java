/*
 * Holds three period strings (am, pm and wm) for one schedule entry, with checks that tell whether
 * each period is marked as the current one.
 */
package com.talveno.haoshuimian.model;

public class DoctorDate{
	/**
	 * 上下午
	 */
	private String am;//上下午
	private String pm;//上下午
	private String wm;

	public String getAm() {
		return am;
	}

	public void setAm(String am) {
		this.am = am;
	}

	public String getPm() {
		return pm;
	}

	public void setPm(String pm) {
		this.pm = pm;
	}

	public String getWm() {
		return wm;
	}

	public void setWm(String wm) {
		this.wm = wm;
	}

	/**
	 * Calling equals on the literal means a null field just gives false instead of throwing. For
	 * example, am "current" gives true, while am "Current" or null gives false.
	 */
	public boolean isAm(){
		return "current".equals(am);
	}
	public boolean isPm(){
		return "current".equals(pm);
	}

	public boolean isWm(){
		return "current".equals(wm);
	}

	@Override
	public String toString() {
		// A null period prints inside the quotes, as am='null'.
		return "DoctorDate{" +
				"am='" + am + '\'' +
				", pm='" + pm + '\'' +
				", wm='" + wm + '\'' +
				'}';
	}
}
