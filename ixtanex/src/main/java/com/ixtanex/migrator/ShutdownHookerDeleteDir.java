/*
 * Thread whose run deletes each given file or directory tree; if a deletion fails, it renames the
 * entry by appending ".bak" to its name in the same parent.
 */
package com.ixtanex.migrator;

import java.io.File;
import java.util.Collection;

final class ShutdownHookerDeleteDir extends Thread {

	private final Collection<File> dirsToDelete;
	
	ShutdownHookerDeleteDir(Collection<File> dirsToDelete) {
		this.dirsToDelete = dirsToDelete;
	}

	@Override
	public void run() {
		for( File dir : dirsToDelete )
			deleteDir(dir);
	}
	

	/**
	 * Deletes children first because File.delete fails on a non-empty directory; the result is
	 * false if any deletion in the tree failed, and a successful rename does not change it.
	 */
	private boolean deleteDir(File dir) {
		boolean success = true;
	    if (dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i=0; i<children.length; i++)
	            success &= deleteDir(new File(dir, children[i]));
	    } 
	    boolean result = dir.delete();
	    success &= result;
	    if( !result ) 
	    {
	    	File dstDir = new File(dir.getParentFile(), dir.getName() + ".bak");
	    	boolean renameSuccess = dir.renameTo(dstDir);
			System.out.println("SHUTDOWN HOOKER: Cannot delete dir: \"" +dir.getAbsolutePath()+ "\". Rename to \"" +dstDir.getAbsolutePath()+"\" : " + renameSuccess);
	    }
	    System.out.println("SHUTDOWN HOOKER: Delete dir: " +dir.getAbsolutePath()+ " : " + success);
	    
	    return success;
	}	
	
}
