/*
 * Static holders for an image Uri, a flag, and screen width and height.
 */
package com.oblatra.waktusolattv.others;

import android.net.Uri;

public class iReference {

	public static Uri imageUri;
	public static boolean CAMER_FLAG;
	
	public static int scWidth;
	public static int scHeight;

}//end class
