/*
 * Parses property-list bytes into a dictionary, loads its "venues" list as rows through the base
 * class while leaving out address and contact keys, and then limits image entries to the default
 * size.
 */
package com.zalralor.app_32670.locations;

import com.zalralor.app_32670.R;
import com.zalralor.framework.AbstractDataRowModel;
import com.zalralor.helpers.UrlUtils;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;

import java.util.Arrays;
import java.util.List;

public class VenuesModel extends AbstractDataRowModel {

	private static final long serialVersionUID = 1L;
	public static final String TAG = VenuesModel.class.getName();
	
	public static final int ID = R.string.K_ID;
	public static final int NAME = R.string.K_NAME;
	public static final int IMAGE = R.string.K_IMAGE;
	public static final int LAT = R.string.K_GEOLAT;
	public static final int LON = R.string.K_GEOLONG;

	private List<String> omittedKeys = Arrays.asList("address", "city", "state", "zip", "phone");
	
	public VenuesModel(byte[] jsonPList) throws Exception {
		
		// If the root is not a dictionary, this cast throws and construction fails.
		NSDictionary dict = (NSDictionary) PropertyListParser.parse(jsonPList);
		parseSimpleList(dict, "venues", omittedKeys);
		ensureMaxImageSize(IMAGE, UrlUtils.DEFAULT_SIZE_LIMIT);
	}

}
