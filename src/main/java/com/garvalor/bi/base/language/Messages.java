/*
 * Base for message catalogs: a subclass names a resource bundle, and getMessage looks keys up in
 * it for a locale (the JVM default when omitted), optionally replacing %1, %2… with parameters.
 * Bundles are loaded once per locale and cached in BUNDLE_TABLE for each instance. A missing key
 * yields "!key!" instead of an exception, e.g. "title" gives "!title!".
 */
package com.garvalor.bi.base.language;

import com.garvalor.iufo.pub.tools.StringTools;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class Messages {				
	private Hashtable BUNDLE_TABLE = new Hashtable();
	
	public Messages(){		
	}
	
	public String getMessage(String key){	
		return getMessage(key, Locale.getDefault());
	}
	
	public String getMessage(String key, Locale locale){
		try {
			return getBundle(locale).getString(key);			
		}catch (MissingResourceException e){ 
			return '!' + key + '!';			
		}
	}
	
	public String getMessage(String key, String[] parameters){
		return getMessage(key, parameters, Locale.getDefault());
	}
	
	public String getMessage(String key, String[] parameters, Locale locale){
		try {
			// Null or empty parameters take the plain lookup, so any %n in the text is returned
			// untouched.
			if (parameters== null || parameters.length==0){
				return getMessage(key, locale);
			}else{
				String msg = getBundle(locale).getString(key);
				String parameter;
				// Placeholders are 1-based: "%1 of %2" with {"3","5"} becomes "3 of 5". The highest
				// index goes first, so %10 is not taken for %1 followed by 0.
				for (int i=parameters.length-1;i>=0;i--){
					parameter = "%" +(i+1);
					msg = StringTools.replaceAll(msg, parameter, parameters[i]);
				}
				return msg;
			}
		}catch (MissingResourceException e){ 
			return '!' + key + '!';			
		}
	}
	
	private ResourceBundle getBundle(Locale locale){
		// Hashtable rejects null keys, so a null locale fails here with NullPointerException.
		if (BUNDLE_TABLE.containsKey(locale)){
			return (ResourceBundle)BUNDLE_TABLE.get(locale);
		}else{
			ResourceBundle rb = ResourceBundle.getBundle(getBundleName(), locale);
			BUNDLE_TABLE.put(locale, rb);
			return rb;
		}						
	}
	
	public abstract String getBundleName();
}
