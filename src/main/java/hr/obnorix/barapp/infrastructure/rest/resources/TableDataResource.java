/*
 * Represents one row of up to five text columns plus a row number, a warning flag and a font
 * format, read from JSON by Gson. Besides the raw getters, it offers two views of the columns
 * keyed 1 to 5: the raw text as labels, or the text parsed as float weights. Each view reuses one
 * map per instance that every call refills, so a returned map reflects the columns as of the
 * latest call.
 */
package hr.obnorix.barapp.infrastructure.rest.resources;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TableDataResource {
	@Expose
	@SerializedName("rbr")
	private Integer rbr;
	@Expose
	@SerializedName("kolona1")
	private String kolona1;
	@Expose
	@SerializedName("kolona2")
	private String kolona2;
	@Expose
	@SerializedName("kolona3")
	private String kolona3;
	@Expose
	@SerializedName("kolona4")
	private String kolona4;
	@Expose
	@SerializedName("kolona5")
	private String kolona5;
	@SerializedName("upozorenje")
	private String warning;
	@SerializedName("font_format")
	private String fontFormat;

	/**
	 * Both maps are final and created in the constructor, so the map getters refill them without
	 * allocating. They are returned directly, so callers share and can modify them.
	 */
	private final Map<Integer, Float> tableWeightMap;
	private final Map<Integer, String> tableLabelMap;


	public TableDataResource() {
		this.tableWeightMap = new HashMap<>();
		this.tableLabelMap = new HashMap<>();
	}

	public Integer getRbr() {
		return rbr;
	}

	public void setRbr(Integer rbr) {
		this.rbr = rbr;
	}

	public String getKolona1() {
		return kolona1;
	}

	public void setKolona1(String kolona1) {
		this.kolona1 = kolona1;
	}

	public String getKolona2() {
		return kolona2;
	}

	public void setKolona2(String kolona2) {
		this.kolona2 = kolona2;
	}

	public String getKolona3() {
		return kolona3;
	}

	public void setKolona3(String kolona3) {
		this.kolona3 = kolona3;
	}

	public String getKolona4() {
		return kolona4;
	}

	public void setKolona4(String kolona4) {
		this.kolona4 = kolona4;
	}

	public String getKolona5() {
		return kolona5;
	}

	public void setKolona5(String kolona5) {
		this.kolona5 = kolona5;
	}

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}
	
	/**
	 * Makes a case-sensitive match on the exact text "DA". StringUtils.equals treats null as not
	 * equal, so a missing warning gives false.
	 */
	public boolean isWarning() {
		return StringUtils.equals(warning, "DA");
	}

	public String getFontFormat() {
		return fontFormat;
	}

	public void setFontFormat(String fontFormat) {
		this.fontFormat = fontFormat;
	}

	/**
	 * Each column goes through stringToFloat. With kolona1 = "2.5" and kolona2 = null, key 1 maps
	 * to 2.5 and key 2 maps to 0.0.
	 */
	public Map<Integer, Float> getWeightMap() {
		tableWeightMap.put(1,stringToFloat(getKolona1()));
		tableWeightMap.put(2,stringToFloat(getKolona2()));
		tableWeightMap.put(3,stringToFloat(getKolona3()));
		tableWeightMap.put(4,stringToFloat(getKolona4()));
		tableWeightMap.put(5,stringToFloat(getKolona5()));
		return tableWeightMap;
	}

	public Map<Integer, String> getLabelMap(){
		tableLabelMap.put(1,getKolona1());
		tableLabelMap.put(2,getKolona2());
		tableLabelMap.put(3,getKolona3());
		tableLabelMap.put(4,getKolona4());
		tableLabelMap.put(5,getKolona5());
		return tableLabelMap;
	}

	/**
	 * Returns 0.0 for null or unparseable text, and logs only the parse failure, at debug level.
	 * Float.parseFloat trims surrounding whitespace before parsing.
	 */
	private float stringToFloat(String value){
		float number = 0.0f;
		if(value != null) {
			try {
				number = Float.parseFloat(value);
			} catch (NumberFormatException e) {
				Log.d(this.getClass().getName(), "Error parsing string to float " + e.toString());
			}
		}
		return number;
    }
}
