/*
 * Prunes a plugins or features directory so that each bundle keeps only its highest version. A
 * bundle is identified by the text before the last underscore in its file name, and entries whose
 * name is in the obsolete collection are deleted outright. cleanPluginsDirectory scans the
 * directory once, tracks the current newest file per name and collects the losers for a single
 * delete at the end. Version strings are split on dots into integers and compared component by
 * component.
 */
package com.ixtanex.migrator;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class PluginsCleaner {

	public static void cleanPluginsDirectory(File dest, Collection<String> obsolete)
	{
		Collection<File> deleteFiles = new LinkedList<File>(); 
		Map<String, File> lastVersionExcludes = new HashMap<String, File>();
		
		
		File files[] = dest.listFiles();
		for(int i=0; i<files.length; i++)
		{
			File file = files[i];
			if( isObsolete(file, obsolete) )
			{
				deleteFiles.add(file);
				continue;
			}
			
			// For "a_b_1.0.63" the name is "a_b" and the version is [1, 0, 63]; entries with no
			// underscore, or nothing after it, get a null version and are kept.
			String name = extractName(file.getName());		
			File oldFile = lastVersionExcludes.get(name);
			
			Collection<Integer> checkedVersion = extractVersion(file.getName());
			if( checkedVersion == null )
				continue;
			
			// keep only the newest version of each name, delete the others
			if( oldFile != null )
			{
				Collection<Integer> oldVersion = extractVersion(oldFile.getName());
				// Equal versions fall to the else branch, so the file later in the listing wins;
				// for old [1,0,59] and new [1,0,63] the result is -1 and the old file is deleted.
				if( compareVersions(oldVersion, checkedVersion) > 0 )
				{
					deleteFiles.add(file);
				} else {
					deleteFiles.add(oldFile);
					lastVersionExcludes.put(name, file);
				}
			} else {
				lastVersionExcludes.put(name, file);
			}
		}
		
		IOUtils.deleteDir(deleteFiles);
	}
	
	
	/**
	 * Compares component by component; when one version runs out first the longer one wins, so
	 * [1,0] is less than [1,0,1].
	 */
	private static int compareVersions(Collection<Integer> firstVersion, Collection<Integer> secondVersion)
	{
		Iterator<Integer> firstIterator = firstVersion.iterator();
		Iterator<Integer> secondIterator = secondVersion.iterator();
		
		while(firstIterator.hasNext() && secondIterator.hasNext())
		{
			Integer firstNumber = firstIterator.next();
			Integer secondNumber = secondIterator.next();
			
			int result = firstNumber.compareTo(secondNumber); 
			if( result != 0 )
				return result;
		}
		if( firstIterator.hasNext() )
			return 1;
		
		if( secondIterator.hasNext() )
			return -1;
		
		return 0;
	}
	
	
	/**
	 * A non-numeric component such as "beta" counts as 0.
	 */
	private static Integer extractInteger(String version) {
		Integer integer;
		try{
			integer = new Integer(version);
		} catch( NumberFormatException ignored)	{
			integer = new Integer(0);
		}
		return integer;
	}
	
		
	private static String extractName(String name)
	{
		int delimiterIndex = lastIndexOf(name, '_');
		if( delimiterIndex < 0 )
			return null;
		
		return name.substring(0, delimiterIndex);
	}
	
	
	private static Collection<Integer> extractVersion(String name)
	{
		int delimiterIndex = lastIndexOf(name, '_');
		if( delimiterIndex < 0 || delimiterIndex + 1 == name.length())
			return null;
		
		String version = name.substring(delimiterIndex+1);
		Collection<Integer> result = new LinkedList<Integer>();
		
		int dotIndex;
		while( (dotIndex = version.indexOf('.')) >= 0 && dotIndex+1 != name.length() )
		{
			result.add( extractInteger( version.substring(0, dotIndex) ) );
			version = version.substring(dotIndex+1);
		}
		result.add( extractInteger(version) );
		return result;
	}
	
	
	private static boolean isObsolete(File file, Collection<String> exclude) {
		String name = extractName(file.getName());
		if( name == null )
			return false;

		if( exclude.contains(name) )
			return true;

		return false;
	}
	
	
	/**
	 * Gives the same result as String.lastIndexOf(char), scanning from the end.
	 */
	private static int lastIndexOf(String name, char c) {
		for(int i=name.length()-1; i>=0; i--) {
			if( name.charAt(i) == c )
				return i;
		}
		return -1;
	}	
	
}
