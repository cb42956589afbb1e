package com.oblatra.waktusolattv.others;

import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

//validation
public class Validation {


	// Regular Expression
	// you can change the expression based on your need
	private static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	/**
	 * Pattern.matches needs the whole text to match: three digits, a hyphen, then seven digits, as
	 * in "012-3456789".
	 */
	private static final String PHONE_REGEX = "\\d{3}-\\d{7}";
	
	// Error Messages
	private static final String REQUIRED_MSG = "required";
	private static final String EMAIL_MSG = "invalid email";
	private static final String PHONE_MSG = "###-#######";
	private static final String REQUIRED_MSG_PWD = "password more than 7 characters";
	private static final String REQUIRED_MSG_USR = "text more than 4 characters";
	private static final String REQUIRED_MSG_LIMIT = "text not more than 30 characters";
	
	//username1 house rule
	private static final String USERNAME_REGEX = "[_a-z0-9]+";
	private static final String USERNAME_MSG = "a-z, A-Z and 1-0 only";
	
	// call this method when you need to check email validation
	public static boolean isEmailAddress(EditText editText, boolean required) {
		return isValid(editText, EMAIL_REGEX, EMAIL_MSG, required);
	}

	// call this method when you need to check phone number validation
	public static boolean isPhoneNumber(EditText editText, boolean required) {
		return isValid(editText, PHONE_REGEX, PHONE_MSG, required);
	}
	
	// call this method when you need to check username validation
	public static boolean isUsername(EditText editText, boolean required) {
		return isValidUsername(editText, USERNAME_REGEX, USERNAME_MSG, required);
	}
	
	// return true if the input field is valid, based on the parameter passed
	public static boolean isValid(EditText editText, String regex, String errMsg,
			boolean required) {
		// Leading and trailing spaces are dropped, so they count toward no length check and cannot
		// break a full-pattern match.
		String text = editText.getText().toString().trim();
		// clearing the error, if it was previously set by some other values
		editText.setError(null);

		// text required and editText is blank, so return false
		if (required && !hasText(editText))
			return false;

		// pattern doesn't match so returning false
		if (required && !Pattern.matches(regex, text)) {
			// Reached only when text is present but does not fully match, because the blank and
			// too-short cases already returned with the message hasText set.
			editText.setError(errMsg);
			return false;
		}
		;

		// When required is false, any content passes, including blank text, and no regex check is
		// made.
		return true;
	}
	
	/**
	 * Same flow as isValid, but the length gate is hasTextUsername, with a minimum of 5.
	 */
	public static boolean isValidUsername(EditText editText, String regex, String errMsg,
			boolean required) {
		String text = editText.getText().toString().trim();
		// clearing the error, if it was previously set by some other values
		editText.setError(null);

		// text required and editText is blank, so return false
		if (required && !hasTextUsername(editText))
			return false;

		// pattern doesn't match so returning false
		if (required && !Pattern.matches(regex, text)) {
			editText.setError(errMsg);
			return false;
		}
		;

		return true;
	}

	// check the input field has any text or not
	// return true if it contains text otherwise false
	public static boolean hasText(EditText editText) {

		String text = editText.getText().toString().trim();
		editText.setError(null);

		// length 0 means there is no text
		if (text.length() == 0) {
			// The empty check comes first so blank input gets "required" rather than the length
			// message.
			editText.setError(REQUIRED_MSG);
			return false;
		}else if (text.length() < 4) {
			// Trimmed lengths 1 to 3 fail. A length of 4 is the first one accepted.
			editText.setError(REQUIRED_MSG_USR);
			return false;
		}

		return true;
	}
	
	// check the input field has any text or not
	// return true if it contains text otherwise false
	public static boolean hasTextUsername(EditText editText) {

		String text = editText.getText().toString().trim();
		editText.setError(null);

		// length 0 means there is no text
		if (text.length() == 0) {
			editText.setError(REQUIRED_MSG);
			return false;
		}else if (text.length() < 5) {
			// Trimmed lengths 1 to 4 fail here, so a username needs at least 5 characters after
			// trimming, one more than hasText requires.
			editText.setError(REQUIRED_MSG_USR);
			return false;
		}

		return true;
	}
	
	public static boolean hasTextLimit(EditText editText) {

		String text = editText.getText().toString().trim();
		editText.setError(null);

		// length 0 means there is no text
		if (text.length() == 0) {
			editText.setError(REQUIRED_MSG);
			return false;
		}else if (text.length() < 4) {
			editText.setError(REQUIRED_MSG_USR);
			return false;
		}else if (text.length() > 60) {
			editText.setError(REQUIRED_MSG_LIMIT);
			return false;
		}

		return true;
	}
	
	public static boolean hasTextPassword(EditText editText) {

		String text = editText.getText().toString().trim();
		editText.setError(null);

		// length 0 means there is no text
		if (text.length() == 0) {
			editText.setError(REQUIRED_MSG);
			return false;
		}else if (text.length() < 7) {
			// Trimmed lengths 1 to 6 fail. A length of 7 is the first one accepted.
			editText.setError(REQUIRED_MSG_PWD);
			return false;
		}

		return true;
	}
	
	//Check if TextView is empty
	public static boolean hasTextTextView(TextView textView) {

		// Same bounds as hasText, applied to a TextView.
		String text = textView.getText().toString().trim();
		textView.setError(null);

		// length 0 means there is no text
		if (text.length() == 0) {
			textView.setError(REQUIRED_MSG);
			return false;
		}else if (text.length() < 4) {
			textView.setError(REQUIRED_MSG_USR);
			return false;
		}

		return true;
	}

}//end class
